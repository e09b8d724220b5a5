/*
 * Response of getBankData: a list of cards with bank, id and name; both levels implement
 * Serializable for Java serialization.
 */
package com.elrenor.ghej.model.usercenter;

import java.io.Serializable;
import java.util.List;

public class BankCardData implements Serializable {

    public List<BankCardData.BankCardItem> dataList;

    public static class BankCardItem implements Serializable {
        public String cardBank;
        public String cardId;
        public String name;
    }
}
