/*
 * Holds a single union activity in dataInfo rather than a list. It carries the title, time,
 * address, content text and picture address, each through a getter. getDataInfo returns null when
 * no object was set.
 */
package com.elrenor.ghej.model.home;

/**
 * 首页联盟活动
 */
public class UnionActivityBean {

    private DataInfoBean dataInfo;

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    /**
     * All five fields are strings, the time included, so any date handling must parse them.
     */
    public static class DataInfoBean {
        private String activityTitle;
        private String activityTime;
        private String activityAddr;
        private String activityContent;
        private String activityPicAddr;

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public String getActivityAddr() {
            return activityAddr;
        }

        public String getActivityContent() {
            return activityContent;
        }

        public String getActivityPicAddr() {
            return activityPicAddr;
        }
    }
}
