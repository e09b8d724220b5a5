/*
 * An empty marker whose type alone distinguishes it from other events.
 */
package com.elrenor.ghej.common.event;

public class ChangeCityEvent {
    public ChangeCityEvent() {
    }
}
