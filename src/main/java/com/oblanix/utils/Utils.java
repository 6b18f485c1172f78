/*
 * Holds a static helper that turns a media store cursor into a list of MediaObject rows.
 */
package com.oblanix.utils;

import android.database.Cursor;
import android.provider.MediaStore;

import com.telterio.model.MediaObject;

import java.util.ArrayList;

public class Utils {

    /**
     * Reads every row of a media store cursor (images or videos) as a MediaObject. The cursor is
     * left open.
     */
    public static ArrayList<MediaObject> extractMediaList(Cursor cursor, MediaType mediaType) {
        ArrayList<MediaObject> list = new ArrayList<>();
        // Column indexes are looked up once; a missing width or height column gives -1 and is read
        // as 0, while the data column is read with no such check.
        int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        int widthColumn = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
        int heightColumn = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
        // An empty cursor gives an empty list; otherwise the cursor is left past its last row.
        if (cursor.moveToFirst()) {
            do {
                list.add(new MediaObject(cursor.getString(dataColumn),
                        widthColumn < 0 ? 0 : cursor.getInt(widthColumn),
                        heightColumn < 0 ? 0 : cursor.getInt(heightColumn)));
            } while (cursor.moveToNext());
        }
        return list;
    }
}
