/*
 * List of union activities: a total count as a string, plus entries with a title, time, address
 * and picture address. Each entry has the same fields as UnionActivityBean.DataInfoBean, minus the
 * content text and plus articleUrl. Every field is private and read only through its getter.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

/**
 * 联盟活动列表
 */
public class UnionListActivityBean {

    private String total;
    private List<DataListBean> dataList;

    public String getTotal() {
        return total;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        // 活动文章id
        private String articleUrl;
        private String activityTitle;
        private String activityTime;
        private String activityAddr;
        private String activityPicAddr;

        public String getArticleUrl() {
            return articleUrl;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public String getActivityAddr() {
            return activityAddr;
        }

        public String getActivityPicAddr() {
            return activityPicAddr;
        }
    }
}
