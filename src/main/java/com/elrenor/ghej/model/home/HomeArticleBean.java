/*
 * Groups three home-page article sections in one object: a single headline, one union introduction
 * entry and a list of notices. Each section is a nested class with private fields and getters
 * only. articleId is the value that identifies an article in both the headline and the notices.
 * Nothing here initializes the fields, so any section may be null.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

/**
 * 首页资讯：头条、关于联盟、通知公告
 */
public class HomeArticleBean {

    private NewsEntity news;
    private AboutUnionEntity aboutUnion;
    private List<NoticeListEntity> noticeList;

    public NewsEntity getNews() {
        return news;
    }

    public AboutUnionEntity getAboutUnion() {
        return aboutUnion;
    }

    public List<NoticeListEntity> getNoticeList() {
        return noticeList;
    }

    public static class NewsEntity {
        private String articleTitle;
        private String articleTime;
        private String articleId;

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleTime() {
            return articleTime;
        }

        public String getArticleId() {
            return articleId;
        }
    }

    /**
     * Holds only a title and an id for the introduction entry.
     */
    public static class AboutUnionEntity {
        private String orgTitle;
        private String orgId;

        public String getOrgTitle() {
            return orgTitle;
        }

        public String getOrgId() {
            return orgId;
        }
    }

    /**
     * Same shape as NewsEntity, except the time field is named createTime.
     */
    public static class NoticeListEntity {
        private String articleTitle;
        private String createTime;
        private String articleId;

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getArticleId() {
            return articleId;
        }
    }
}
