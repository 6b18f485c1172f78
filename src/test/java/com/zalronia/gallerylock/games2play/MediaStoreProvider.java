/*
 * Serves content URIs in tests from an in-memory SQLite database that onCreate fills with three
 * tables, images, video and file, all with the same columns. Every call takes its table from the
 * URI's second path segment. query also limits the result to one row when the last segment is all
 * digits, and insert returns the URI with the new row id appended. update and getType do nothing.
 */
package com.zalronia.gallerylock.games2play;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/** The phone's media store for the tests: one in-memory table per kind (images, video, file), queried and deleted as the app does. */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Set only in onCreate, so the other methods rely on onCreate having run first.
     */
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video", "file"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, datetaken INTEGER, width INTEGER, height INTEGER)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Takes the second path segment as the table name; for a path like /external/images/media,
        // index 1 selects images.
        builder.setTables(uri.getPathSegments().get(1));
        // A trailing all-digit segment such as 7 adds _id = 7, which is combined with any
        // selection the caller passes.
        if (uri.getLastPathSegment().matches("\\d+")) builder.appendWhere("_id = " + uri.getLastPathSegment());
        return builder.query(db, projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, and that -1 then becomes the appended id.
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(uri.getPathSegments().get(1), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
