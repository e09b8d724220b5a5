/*
 * Holds feedback text and a contact string, neither checked here.
 */
package com.elrenor.ghej.model.request;

public class FeedbackInput {
    public String content;
    public String contact;
}
