/*
 * Response of postPay; its one field is named prepay_Id exactly.
 */
package com.elrenor.ghej.model.usercenter;

public class PayData {
    public String prepay_Id;
}
