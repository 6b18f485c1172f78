/*
 * Holds the title and description text of one list row, both null until set, with plain getters
 * and setters.
 */
package com.telterio.settings;

/**
 * Row of the settings and menu lists.
 */
public class Weather {

    private String title;
    private String discpration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscpration() {
        return discpration;
    }

    public void setDiscpration(String discpration) {
        this.discpration = discpration;
    }
}
