package com.telterio.applock;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one app row. Status 2 marks a locked app in DataBaseUnlockapp's queries.
 */
public class Applications {
	// Name of the APP
	private String a_name;
	// Package name of the APP
	private String a_pakagename;
	// Status of the APP
	private int status;

	public Applications() {
	}

	/**
	 * The icon argument is not kept; only name, package and status are stored.
	 */
	public Applications(Drawable icon, String a_name, String pakagename,
			int statusapp) {
		this.a_name = a_name;
		this.a_pakagename = pakagename;
		this.status = statusapp;
	}

	public String getName() {
		return this.a_name;
	}

	public void setName(String name) {
		this.a_name = name;
	}

	public String getA_pakagename() {
		return a_pakagename;
	}

	public void setA_pakagename(String a_pakagename) {
		this.a_pakagename = a_pakagename;
	}

	// lock status of the app
	public int isStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
