/*
 * Response payload of changeAvatar in ApiService, carrying one image string.
 */
package com.elrenor.ghej.model.usercenter;

public class AvatarData {
    public String image;
}
