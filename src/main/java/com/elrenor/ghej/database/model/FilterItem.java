/*
 * Id and name pair read from the local database; toString yields only the name.
 */
package com.elrenor.ghej.database.model;

/**
 * 筛选项：区域或分类
 */
public class FilterItem {

    public int id;
    public String name;

    public FilterItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
