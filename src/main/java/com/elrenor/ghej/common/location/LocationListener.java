/*
 * A callback that receives a success flag and the resulting LocationModel.
 */
package com.elrenor.ghej.common.location;

public interface LocationListener {
    void onLocationFinished(boolean isSuccess, LocationModel location);
}
