/*
 * Turns the rule and remark lists of activity details into plain lists of their content strings,
 * for display as text.
 */
package com.elrenor.ghej.utils;

import com.elrenor.ghej.model.product.ShopActivityData;

import java.util.ArrayList;
import java.util.List;

/**
 * 把活动详情的规则、说明转换为文字列表
 */
public class DataStructureConvertUtil {

    /**
     * A null list gives an empty list, so callers never get null; each item's content is copied in
     * order, including a null content.
     */
    public static List<String> convertRuleToString(List<ShopActivityData.Rule> rules) {
        List<String> list = new ArrayList<>();
        if (rules != null) {
            for (ShopActivityData.Rule rule : rules) {
                list.add(rule.content);
            }
        }
        return list;
    }

    /**
     * Works the same as convertRuleToString: a null input gives an empty list, and otherwise one
     * entry per remark in order.
     */
    public static List<String> convertRemarkToString(List<ShopActivityData.Remark> remarks) {
        List<String> list = new ArrayList<>();
        if (remarks != null) {
            for (ShopActivityData.Remark remark : remarks) {
                list.add(remark.content);
            }
        }
        return list;
    }
}
