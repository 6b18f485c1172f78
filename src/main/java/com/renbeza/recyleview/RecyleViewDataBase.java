/*
 * Stores entries for the recycle-bin screens in one SQLite table, each row holding a stored file
 * path, a folder type such as image or video, and the file's original path. Rows are added with
 * insertApp_Data, removed by exact stored path or all at once, and read per folder type by
 * get_allImagePath. That method's list is filled on a background thread and is complete only after
 * the caller's Handler receives message 0. The database file lives in a folder built from Utility
 * paths rather than the app's default database directory.
 */
package com.renbeza.recyleview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.telterio.allarrylist.Utility;

import java.io.File;
import java.util.ArrayList;

public class RecyleViewDataBase extends SQLiteOpenHelper {

    Context mcon;

    private static final String TABLE_NAME = "MALLOW_VALUT_RECYLEVIEWIMAGE";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "VAULT_HIDE_RECYLEVIEW";
    private static final String IMAGEPATH = "imagepath";
    private static final String IMAGEPATH_ORG_PATH = "imageorignlpath";
    private static final String APP_ID = "id";
    private static final String TYPE_IM_V = "CLICK_POSS";

    private static final String FOLDER_TYPE = "foldertype";

    public RecyleViewDataBase(Context context) {
        // setDatbasePath is static because it runs inside the super call, before the instance
        // exists; it also creates the folder so SQLite can open the file there.
        super(context, setDatbasePath(), null, DATABASE_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out; CLICK_POSS
        // is not set by the insert here and stays null.
        String CREATE_APP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ,"
                + IMAGEPATH + " TEXT,"
                + FOLDER_TYPE + " TEXT,"
                + IMAGEPATH_ORG_PATH + " TEXT,"
                + TYPE_IM_V + " INTEGER" + ")";

        db.execSQL(CREATE_APP_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump drops the table with all its rows and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public static String clickpo = "-1";


    public void insertApp_Data(String imagepath, String foldertype, String imageorignal) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(IMAGEPATH, imagepath);
        values.put(FOLDER_TYPE, foldertype);
        values.put(IMAGEPATH_ORG_PATH, imageorignal);
        db.insert(TABLE_NAME, null, values);
    }


    /**
     * Matches rows on the imagepath column, removing every row with that exact path.
     */
    public void Delete_file(String imagepath) {

        SQLiteDatabase db = this.getWritableDatabase();

        String whereclause = IMAGEPATH + " = ?";
        db.delete(TABLE_NAME, whereclause, new String[]{String.valueOf(imagepath)});
        db.close();

    }

    public void clear_all() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    // fills the list on a background thread and notifies the handler when done
    public ArrayList<String[]> get_allImagePath(String f_type, final Handler handler) {

        final ArrayList<String[]> imagepathlist = new ArrayList<String[]>();

        final SQLiteDatabase db = this.getWritableDatabase();
        // The query runs on the calling thread; only the walk over the cursor happens on the
        // worker thread.
        final Cursor cursor = db.rawQuery("select * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?", new String[]{String.valueOf(f_type)});
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (cursor.moveToFirst()) {

                        do {
                            // Columns 1 to 3 in creation order give entry[0] = imagepath, entry[1]
                            // = foldertype and entry[2] = imageorignlpath, the layout
                            // Recyleview_ImageAdapter reads.
                            String[] entry = {cursor.getString(1), cursor.getString(2), cursor.getString(3)};
                            imagepathlist.add(entry);
                            System.out.println("" + imagepathlist);
                        }
                        while (cursor.moveToNext());
                    }

                    cursor.close();
                    db.close();
                } catch (Exception e) {
                    return;
                } finally {
                    // Sent from finally, so the handler hears back even when reading throws; the
                    // list then holds only the rows read before the failure.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread.start();
        // Returned at once and usually still empty; read it only after the handler message.
        return imagepathlist;
    }

    private static String setDatbasePath() {

        File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");

        myDir.mkdirs();

        return myDir.getAbsolutePath() + "/" + DATABASE_NAME;

    }

}
