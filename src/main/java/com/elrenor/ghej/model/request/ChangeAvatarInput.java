/*
 * Carries a single image URL string for an avatar change.
 */
package com.elrenor.ghej.model.request;

public class ChangeAvatarInput {
    public String imgUrl;
}
