/*
 * Carries only a favorite status, held as a string.
 */
package com.elrenor.ghej.model.product;

public class CollectActivityData {

    public String status; // 收藏状态，"0" 为已收藏
}
