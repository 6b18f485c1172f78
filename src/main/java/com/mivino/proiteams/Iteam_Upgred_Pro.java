/*
 * Holds one feature row for the upgrade screen: a title, a description exposed through the genre
 * getter and setter, and a flag that the list adapter turns into one of two tick images.
 */
package com.mivino.proiteams;

public class Iteam_Upgred_Pro
{
    private String title;
    private String discpr;


    boolean isfree =false;


    public Iteam_Upgred_Pro(String title, String disc, boolean isrp) {
        this.title = title;
        this.discpr = disc;
        this.isfree= isrp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String name) {
        this.title = name;
    }

    public String getGenre() {
        return discpr;
    }

    public void setGenre(String genre) {
        this.discpr = genre;
    }

    public boolean isIsfree() {
        return isfree;
    }

    public void setIsfree(boolean isfree) {
        this.isfree = isfree;
    }
}
