/*
 * Keeps three ad and update settings as static strings, filled by jsonparser from JSON text stored
 * through Saveboolean under keys "F", "N" and "U". parser_json_From_assect reads the bundled asset
 * add.txt and returns the first object of its "Ads" array, or null when the text fails to parse.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.Context;

import com.telterio.applock.Saveboolean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsing {

	/**
	 * Each of the three fields stays empty until jsonparser reads its key.
	 */
	public static String NativeAddType = "";
	public static String FullAddType = "";
	public static String UpdateApp = "";


	public static String getNativeAddType(){
		return NativeAddType;
	}
	public static String getFullAddType(){
		return FullAddType;
	}
	public static String getUpdateApp(){
		return UpdateApp;
	}

	public static void setNativeAddType(String nAddType){
		JsonParsing.NativeAddType = nAddType;
	}
	public static void setFullAddType(String fAddType){
		JsonParsing.FullAddType = fAddType;
	}
	public static void setUpdateApp(String uApp){
	UpdateApp = uApp;
	}

	public static void jsonparser(Activity ac){
		JSONObject jsonData = null;

		String stringJosn = Saveboolean.get_AdsJson(ac);
		try {

			if (stringJosn != null) {
				jsonData = new JSONObject(stringJosn);
				// Read in order F, N, U. A missing key throws and stops there, so later fields keep
				// their previous values; with no stored text all three keep them.
				setFullAddType(jsonData.getString("F"));
				setNativeAddType(jsonData.getString("N"));
				setUpdateApp(jsonData.getString("U"));
			}

		} catch (JSONException ignored) {

		}
	}

	public static JSONObject parser_json_From_assect(Context ac) {
		// Lines are joined with no separator. JSON still parses because newlines between tokens
		// are only whitespace.
		StringBuffer sb = new StringBuffer();
		String myjsonstring = null;
		JSONObject jsonObject = null;
		BufferedReader br = null;

		try {
			br = new BufferedReader(
					new InputStreamReader(ac.getAssets().open("add.txt")));
			String temp;
			while ((temp = br.readLine()) != null)
				sb.append(temp);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close(); // stop reading
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		myjsonstring = sb.toString();
		try {
			jsonObject = new JSONObject(myjsonstring);
			// For {"Ads":[{"F":"x"}]} this returns {"F":"x"}. A missing or empty array throws and
			// leaves the full parsed object in jsonObject.
			jsonObject = jsonObject.getJSONArray("Ads").getJSONObject(0);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// Null only when the joined text is not valid JSON.
		return jsonObject;
	}
}
