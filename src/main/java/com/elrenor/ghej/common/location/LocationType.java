/*
 * Selects the positioning source that is passed to LocationManager.locate.
 */
package com.elrenor.ghej.common.location;

public enum  LocationType {
    GPS_ONLY,
    NETWORK_ONLY,
    MULTY
}
