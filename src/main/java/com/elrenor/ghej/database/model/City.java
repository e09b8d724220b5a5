/*
 * City record whose equality and hash use only city_id; name and pinyin are ignored when
 * comparing.
 */
package com.elrenor.ghej.database.model;

/**
 * 城市
 */
public class City {

    public int city_id;
    public String city_name;
    public String pinyin;

    @Override
    public boolean equals(Object o) {
        return o instanceof City && ((City) o).city_id == city_id;
    }

    @Override
    public int hashCode() {
        return city_id;
    }
}
