/*
 * Pairs an activity id with a type string; neither is interpreted here.
 */
package com.elrenor.ghej.model.request;

public class CollectActivityInput {
    public String activityId;
    public String type;
}
