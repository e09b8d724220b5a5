/*
 * Article list for one category: a total count string, plus entries holding an id, a title and a
 * time. Fields are read only through getters. Several models declare a nested class called
 * DataListBean, so refer to this one as TypeListBean.DataListBean.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

/**
 * 分类文章列表
 */
public class TypeListBean {

    private String total;
    private List<DataListBean> dataList;

    public String getTotal() {
        return total;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String articleId;
        private String articleTitle;
        private String articleTime;

        public String getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleTime() {
            return articleTime;
        }
    }
}
