/*
 * Carries one boolean reporting whether a share attempt succeeded.
 */
package com.elrenor.ghej.common.event;

public class ShareEvent {
    public boolean success = false;

    public ShareEvent(boolean success) {
        this.success = success;
    }
}
