/*
 * Holds an immutable pair of strings, a title and a genre, set once in the constructor and read
 * back through getters.
 */
package com.mivino.IntruderSelfe;

/**
 * Row of the intruder settings list.
 */
public class Movie {

    private String title, genre;

    public Movie(String title, String genre) {
        this.title = title;
        this.genre = genre;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }
}
