/*
 * One page of activity items, with the total count held as a string.
 */
package com.elrenor.ghej.model.home;

import java.util.List;

public class HomeGuessLikeData {

    public String total;
    public List<HomeGuessLikeItem> dataList;
}
