/*
 * Wraps one City so that it can be passed along as a single object.
 */
package com.elrenor.ghej.common.event;

import com.elrenor.ghej.database.model.City;

public class LocationCityEvent {
    public City city;

    public LocationCityEvent(City city) {
        this.city = city;
    }
}
