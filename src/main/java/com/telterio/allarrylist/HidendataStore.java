/*
 * Holds one hidden file's two paths, hidden and original, as filled from a row by
 * Hide_and_Unhide_DB.get_hidefiles. Both fields start as empty strings.
 */
package com.telterio.allarrylist;

public class HidendataStore {
    private String hiden_folder_path = "";
    private String image_orignal_path = "";

    public String getHiden_folder_path() {
        return hiden_folder_path;
    }

    public void setHiden_folder_path(String hiden_folder_path) {
        this.hiden_folder_path = hiden_folder_path;
    }

    public String getImage_orignal_path() {
        return image_orignal_path;
    }

    public void setImage_orignal_path(String image_orignal_path) {
        this.image_orignal_path = image_orignal_path;
    }
}
