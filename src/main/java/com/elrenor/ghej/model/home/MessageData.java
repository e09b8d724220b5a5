/*
 * A total count and a list of messages, each holding its title, content and creation time as
 * strings.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

/**
 * 我的消息
 */
public class MessageData {

    public String total;
    public List<MessageItem> dataList;

    public static class MessageItem {
        public String title;
        public String content;
        public String createTime;
    }
}
