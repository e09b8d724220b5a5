/*
 * News list: a total count string, plus entries with an id, title, content text, time and read
 * count. Every field is private with a getter and no setter, so code cannot change an instance,
 * and all numeric values stay strings.
 */
package com.elrenor.ghej.model.info;

import java.util.List;

/**
 * 资讯列表
 */
public class ConsultationList {

    private String total;
    private List<DataListBean> dataList;

    public String getTotal() {
        return total;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String consultationId;
        private String consultationTitle;
        private String content;
        private String time;
        // 阅读数
        private String count;

        public String getConsultationId() {
            return consultationId;
        }

        public String getConsultationTitle() {
            return consultationTitle;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }
    }
}
