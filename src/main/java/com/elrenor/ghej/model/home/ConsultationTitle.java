/*
 * List of news navigation tabs, each with an id and a display name. The fields have getters only,
 * and getDataList returns null if no list was set.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

/**
 * 资讯分类（资讯页的标签）
 */
public class ConsultationTitle {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String navId;
        private String navName;

        public String getNavId() {
            return navId;
        }

        public String getNavName() {
            return navName;
        }
    }
}
