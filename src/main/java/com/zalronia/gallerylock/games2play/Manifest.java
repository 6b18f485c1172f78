/*
 * Holds this app's custom C2D_MESSAGE permission name as a constant.
 */
package com.zalronia.gallerylock.games2play;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.zalronia.gallerylock.games2play.permission.C2D_MESSAGE";
    }
}
