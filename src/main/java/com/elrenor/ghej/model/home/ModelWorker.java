/*
 * List of model workers: a total count as a string, plus entries with a name, a picture address
 * and info text. All fields are private with getters only, and nothing here initializes them, so
 * getDataList can return null.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

/**
 * 劳模风采
 */
public class ModelWorker {

    private String total;
    private List<DataListBean> dataList;

    public String getTotal() {
        return total;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String name;
        private String picAddr;
        private String info;

        public String getName() {
            return name;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public String getInfo() {
            return info;
        }
    }
}
