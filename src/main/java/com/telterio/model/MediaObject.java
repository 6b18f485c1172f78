package com.telterio.model;

/**
 * One picture or video row of the media store: its file path and its size in pixels.
 */
public class MediaObject {

    private String path;
    private int width;
    private int height;

    public MediaObject(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    /**
     * The width in pixels.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
