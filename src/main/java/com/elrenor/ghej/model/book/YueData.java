/*
 * Holds a single balance value, stored as a string.
 */
package com.elrenor.ghej.model.book;

public class YueData {

    public String balance;
}
