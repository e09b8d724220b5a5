/*
 * Response of getCheckUser; one volidStatus string behind a getter and setter, spelled as shown.
 */
package com.elrenor.ghej.model.usercenter;

public class UnionCheckResult {

    private String volidStatus;

    public String getVolidStatus() {
        return volidStatus;
    }

    public void setVolidStatus(String volidStatus) {
        this.volidStatus = volidStatus;
    }
}
