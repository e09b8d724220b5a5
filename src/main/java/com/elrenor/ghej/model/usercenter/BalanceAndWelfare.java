/*
 * Response payload of getMyBalanceAndWelfare: balance and welfare count as strings, exposed
 * through getters and setters rather than public fields, unlike most sibling models.
 */
package com.elrenor.ghej.model.usercenter;

public class BalanceAndWelfare {

    private String balance;
    private String welfareNum;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWelfareNum() {
        return welfareNum;
    }

    public void setWelfareNum(String welfareNum) {
        this.welfareNum = welfareNum;
    }
}
