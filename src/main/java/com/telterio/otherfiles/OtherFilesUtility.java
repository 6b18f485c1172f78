/*
 * Turns a file name into a type code from 0 to 9 by asking URLConnection for a MIME type guessed
 * from the name alone, and holds the keys and shared list used for the "others" category of hidden
 * files.
 */
package com.telterio.otherfiles;

import com.telterio.allarrylist.HidendataStore;

import java.net.URLConnection;
import java.util.ArrayList;

public class OtherFilesUtility {
    public static String Other_Album_type = "OthersFolder";
    public static ArrayList<HidendataStore> hide_otherfiles_path;
    public static String Hiden_path_Type = "others";
    
    public static String Unhide_seected_file_possition = "positionsave_otherfilesunhide";
    
    /**
     * Tests run in order and the first match wins; "report.pdf" guesses "application/pdf", which
     * contains no "image" or "video" but does contain "pdf", giving 2, and a name with no
     * recognised extension gets null and 9.
     */
    public static int getFileType(String name1) {
        
        int fileType = 9;
        String mimeType = URLConnection.guessContentTypeFromName(name1);
        if (mimeType == null) {
            fileType = 9;
        } else if (mimeType.contains("image")) {
            fileType = 0;
            
        } else if (mimeType.contains("video")) {
            fileType = 1;
            
        } else if (mimeType.contains("pdf")) {
            fileType = 2;
            
        } else if (mimeType.contains("audio") || mimeType.contains("application/ogg")
                || mimeType.contains("application/x-fla")) {
            fileType = 3;
            
        } else if (mimeType.contains("text")) {
            fileType = 4;
            
        } else if (mimeType.contains("vnd.android.package-archive")) {
            fileType = 5;
            
        } else if (mimeType.contains("zip")) {
            fileType = 6;
            
        } else if (mimeType.contains("rar")) {
            fileType = 7;
            
        } else if (mimeType.contains("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            fileType = 8;
        } else {
            // Others file
            fileType = 9;
        }
        
        return fileType;
        
    }
}
