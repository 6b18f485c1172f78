/*
 * Names the two kinds of media: video and photo.
 */
package com.oblanix.utils;

public enum MediaType{
    VIDEO, PHOTO
}
