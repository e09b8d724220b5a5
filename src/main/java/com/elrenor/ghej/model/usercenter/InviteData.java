/*
 * Response of both getInviteData and getIndirectInviteData: total and page, a list of invitees,
 * and two contact strings kept outside the list.
 */
package com.elrenor.ghej.model.usercenter;

import java.util.List;

public class InviteData {

    public String total;// 总数
    public String page;// 页面
    public List<InviteItem> dataList;
    public String oneContact; // 直接联系人
    public String twoContact; // 间接联系人

    public static class InviteItem {
        public String name;
        public String phone;
        public String time;
        public String imgUrl;
        public String num;
    }
}
