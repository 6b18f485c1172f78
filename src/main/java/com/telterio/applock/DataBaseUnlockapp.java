/*
 * Keeps one SQLite table of apps, each with a display name, a package name and an integer status;
 * every query here that filters for locked apps tests status 2. Inserts skip packages already
 * stored, the Google search app and this app itself, so each package is stored at most once.
 * is_applocked records the package it checks in the static pakagename, which the PIN screen puts
 * into its unlock broadcast. getAllapps_lock_unlock fills the shared
 * MainActivity.arrlist_totalapps list once and then returns it, so later table changes are not
 * seen while that list is non-empty.
 */
package com.telterio.applock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telterio.navation.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class DataBaseUnlockapp extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "ApplockRenbeza";

	// apps table name
	private static final String TABLE_NAME = "unlockappdatabase";

	// apps Table Columns names
	private static final String APP_ID = "id";
	private static final String APP_NAME = "a_name";
	private static final String PACKAGE_NAME = "p_name";
	private static final String STATUS = "status";

	Context mContext;
	/**
	 * Last package passed to is_applocked; it is static, so all instances share it.
	 */
	public static String pakagename="";

	public DataBaseUnlockapp(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// The column order id, a_name, p_name, status is what the reads by index depend on:
		// getString(1), getString(2) and getInt(3). SQLite assigns id on insert because it is an
		// INTEGER PRIMARY KEY.
		String CREATE_APP_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID
				+ " INTEGER PRIMARY KEY ," + APP_NAME + " TEXT," + PACKAGE_NAME
				+ " TEXT," + STATUS + " INTEGER )";
		db.execSQL(CREATE_APP_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and loses every stored app before the table is
		// recreated.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		// Create tables again
		onCreate(db);
	}

	// Adding new App
	public void Unlockapp_insertApp(Applications unlockAppData) {

		// Each empty branch skips the insert, whether for a duplicate package, the Google search
		// app or this app's own package.
		if (is_already(unlockAppData.getA_pakagename())) {
		} else if (unlockAppData.getA_pakagename().equalsIgnoreCase(
				"com.google.android.googlequicksearchbox")) {
		} else if (unlockAppData.getA_pakagename().equalsIgnoreCase(
				mContext.getPackageName())) {
		} else {

			System.out.println("unlockAppData" + unlockAppData.getName());
			// Create a new map of values, where column names are the keys
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues valuesa = new ContentValues();
			valuesa.put(APP_NAME, unlockAppData.getName());
			valuesa.put(PACKAGE_NAME, unlockAppData.getA_pakagename());
			valuesa.put(STATUS, unlockAppData.isStatus());
			// Insert the new row, returning the primary key value of the new
			// row
			db.insert(TABLE_NAME, null, valuesa);

		}

	}

	// Deleting locked App from database of uninstalled app or selected
	public void remove(String pakagename) {
		SQLiteDatabase db = this.getWritableDatabase();
		String where = PACKAGE_NAME + " = ?";
		// Deletes every row with that package name; if none match, nothing is deleted.
		db.delete(TABLE_NAME, where, new String[] { String.valueOf(pakagename) });
		Log.i("Deleted", "Uninstalled App deleted from DataBase - "
				+ pakagename);
		db.close();
	}

	public List<String> getSelectedApps() {
		List<String> apps = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Returns the display names, not the packages, of rows with status 2.
		String selectQuery = "SELECT " + APP_NAME + " FROM " + TABLE_NAME
				+ " WHERE " + STATUS + " = 2";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				apps.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();
		return apps;
	}

	public List<Integer> getStatus() {
		List<Integer> status = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Only status-1 rows are read, so every element is 1 and the list size is the number of
		// such rows.
		String selectQuery = "SELECT " + STATUS + " FROM " + TABLE_NAME
				+ " WHERE status = 1";

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				status.add(cursor.getInt(0));
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();
		return status;
	}

	// for updating when app is lock or unlock
	public void update_lock_unlock_app(String appname, String pakeString,
			int status) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(APP_NAME, appname);
		values.put(PACKAGE_NAME, pakeString);
		values.put(STATUS, status);
		// The row is matched by package name; if no row has that package, nothing is written,
		// because update never inserts.
		db.update(TABLE_NAME, values, PACKAGE_NAME + " = ?",
				new String[] { String.valueOf(pakeString) });

	}

	// check if the appname is already exists in the database or not
	public boolean is_already(String pakename) {
		boolean check = false;
		SQLiteDatabase db = this.getWritableDatabase();
		String query1 = "select " + PACKAGE_NAME + " from " + TABLE_NAME
				+ " where " + PACKAGE_NAME + " = ?";
		Cursor resultSet1 = db.rawQuery(query1,
				new String[] { String.valueOf(pakename) });
		if (resultSet1.moveToFirst()) {
			check = true;

		} else {
			// close the db connection
			db.close();
		}
		resultSet1.close();
		return check;

	}

	// check is app locked or not
	public boolean is_applocked(String pakename) {
		boolean check = false;
		// The package is recorded before the lookup, so pakagename changes even when the app is
		// not in the table.
		pakagename = pakename;
		// Select All query
		SQLiteDatabase db = this.getWritableDatabase();
		String query1 = "select * FROM " + TABLE_NAME + " where "
				+ PACKAGE_NAME + " = ?";
		Cursor resultSet1 = db.rawQuery(query1,
				new String[] { String.valueOf(pakename) });
		if (resultSet1.moveToFirst()) {
			// Column 3 is status. Only 2 counts as locked; any other value, or a missing row,
			// gives false.
			if (resultSet1.getInt(3) == 2) {
				check = true;
			}
		} else {
			db.close();
		}
		resultSet1.close();
		return check;

	}

	public int is_Totallockedapp() {
		int total = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		// The text '2' is compared with an INTEGER column, and SQLite's affinity converts it, so
		// this counts the same rows as status = 2.
		String query1 = "select " + STATUS + " from " + TABLE_NAME + " where "
				+ STATUS + " = '2'";
		Cursor resultSet1 = db.rawQuery(query1, null);
		total = resultSet1.getCount();
		resultSet1.close();

		return total;
	}

	// Getting All apps
	// if app has lock status is 2
	public ArrayList<Applications> getAllapps_lock_unlock() {
		ArrayList<Applications> arrlist;
		// The query runs only while the shared list is empty. Each row goes into both lists, so
		// later calls return the shared list itself, in the a_name order of the first load.
		if (MainActivity.arrlist_totalapps.size() == 0) {
			arrlist = new ArrayList<Applications>();
			String selectQuery = "SELECT  * FROM " + TABLE_NAME
					+ " ORDER BY a_name";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					// new app Object
					Applications app = new Applications();
					app.setName(cursor.getString(1));
					app.setA_pakagename(cursor.getString(2));
					app.setStatus(cursor.getInt(3));
					arrlist.add(app);
					MainActivity.arrlist_totalapps.add(app);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} else {
			arrlist = MainActivity.arrlist_totalapps;
		}

		return arrlist;
	}

	public void clear_allunlockapp() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes all rows but keeps the table.
		db.delete(TABLE_NAME, null, null);
	}

}
