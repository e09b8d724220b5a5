/*
 * Contract for registering a listener, starting a lookup for a LocationType, and unregistering.
 */
package com.elrenor.ghej.common.location;

public interface LocationManager {

    void register(LocationListener locationListener);

    void register(LocationListener locationListener, boolean useLastLocation);

    void unregister();

    void locate(LocationType type);
}
