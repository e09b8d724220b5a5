/*
 * A total count and a list of user reviews.
 */
package com.elrenor.ghej.model.product;

import java.util.List;

public class ProductRemarkData {

    public String total;
    public List<UserRemarkItem> dataList;
}
