/*
 * Persists the app's settings in Android SharedPreferences through static getter and setter pairs
 * that reopen the named preferences file on every call, so the class itself holds no state. Most
 * values live in the "PROJECT_NAME" file, but the relock timer lives in "SplashScreen_sportGuru"
 * and two timestamps in "ChatFullAdd". A getter therefore only sees what its matching setter wrote
 * to the same file and key. Every setter writes with commit(), which saves synchronously on the
 * calling thread. Boolean flags share one pair, getbooleandata and savebooleandata, where the
 * reader supplies a per-key default; every other setting has its own key and default.
 */
package com.telterio.applock;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrera.com.JsonParsing;
import com.zalronia.gallerylock.games2play.R;

import org.json.JSONObject;

/**
 * All members are static except get_relocktimer, so a caller reading the relock timer must first
 * create an instance, as ScreenReceiver does.
 */
public class Saveboolean {
	



	/**
	 * Returns the stored flag for one of a fixed set of keys, each with its own default when
	 * nothing was saved. A key outside the set is never read and always yields false, even if
	 * savebooleandata stored true under it, so a new flag needs its own branch here.
	 */
	public static boolean getbooleandata(Context activity,String Checkevalue)
	{
		// Stays false when the key matches no branch below.
		boolean value=false; 
		SharedPreferences preferences = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// Keys are matched ignoring case, but the lookup uses the caller's spelling, and
		// preference keys are case-sensitive. After savebooleandata(ctx, "Lock_new_App", false), a
		// read of "lock_new_app" finds no entry and returns the default true.
		if (Checkevalue.equalsIgnoreCase("APP_LOCK_SERVICS"))
		{
			// Flags that read true until first saved are APP_LOCK_SERVICS, Lock_new_App,
			// ASSIBILITY_POUP, DILOG, RATE_DILOG, CHARGINGTIMEING, INTRUDERSELFE, VIDEOTETROIAL
			// and FORGETPASSWORD_HELP; every other listed key reads false until saved.
			value=preferences.getBoolean(Checkevalue,true);
		} else if (Checkevalue.equalsIgnoreCase("Lock_new_App")) {
			value=preferences.getBoolean(Checkevalue,true);
		} else if(Checkevalue.equalsIgnoreCase("NOTIFACTION")) {
			value=preferences.getBoolean(Checkevalue, false);
		} else if (Checkevalue.equalsIgnoreCase("LOCKTYPE"))
		{
			value=preferences.getBoolean(Checkevalue, false);
		}else if (Checkevalue.equalsIgnoreCase("PREVENTINSTALLER"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("SAVERMADE"))
		{
			value=preferences.getBoolean(Checkevalue, false);
		}else if (Checkevalue.equalsIgnoreCase("ASSIBILITY_POUP"))
		{
			value=preferences.getBoolean(Checkevalue,true);
		}else if (Checkevalue.equalsIgnoreCase("VISIBLE_PTNER"))
		{
			value=preferences.getBoolean(Checkevalue, false);
		}else if (Checkevalue.equalsIgnoreCase("VIBRATION_ON_OFF"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("FINGERPRINT"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		} else if (Checkevalue.equalsIgnoreCase("DILOG"))
		{
			value=preferences.getBoolean(Checkevalue,true);
		}else if (Checkevalue.equalsIgnoreCase("RATE_DILOG"))
		{
			value=preferences.getBoolean(Checkevalue,true);
		}else if (Checkevalue.equalsIgnoreCase("RANDOM_KEYBOARD"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("CHARGINGTIMEING"))
		{
			value=preferences.getBoolean(Checkevalue,true);
		}else if (Checkevalue.equalsIgnoreCase("DONT_ASK_AGAIN"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("CLICKSOUND"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("INTRUDERSELFE"))
		{
			value=preferences.getBoolean(Checkevalue,true);
		}else if (Checkevalue.equalsIgnoreCase("SELFE"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("VIDEOTETROIAL"))
		{
			value=preferences.getBoolean(Checkevalue,true);
		}else if (Checkevalue.equalsIgnoreCase("ISTC"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("DONT_ASK_AGAIN_ICON_HIDE_PERMATION"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("DONT_ASK_AGAIN_ACCOUNT_PERMATION"))
		{
			value=preferences.getBoolean(Checkevalue,false);
		}else if (Checkevalue.equalsIgnoreCase("FORGETPASSWORD_HELP"))
		{
			value=preferences.getBoolean(Checkevalue,true);
		}
		return value;
	}
	
	
	/**
	 * Stores under any key without checking it against the list in getbooleandata, so the value
	 * can only be read back through that method when the key has a branch there.
	 */
	public static void savebooleandata(Context activity,String Checkeyecodevale,boolean datacode)
	{
		SharedPreferences preferences = activity.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(Checkeyecodevale,datacode);
	
		// commit() blocks until the write finishes and returns a success flag, which is not used
		// here.
		editor.commit();
		
	}
	
	
	
	
	
	
	/**
	 * Reads from its own preferences file and returns 0 when no timer was saved. ScreenReceiver
	 * compares the result with 86400000*6 and rewrites that value to 0.
	 */
	public int get_relocktimer(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
		return preferences.getInt("RELOCK_TIMER",0);
	}
	
	public static void save_relocktimer(Context context,int relocktimer)
	{
		// Goes through the application context, but uses the same file name and key as
		// get_relocktimer, so both reach the same stored entry.
		SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("RELOCK_TIMER", relocktimer);
		editor.commit();
	}
	
	/**
	 *@return if cliecked icon hide 
	 */
	public static boolean get_iconhideboolan(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// Reads false until saveiconhidebollan has written the HIDE key.
		return preferences.getBoolean("HIDE",false);
	}
	/**
	 * @para lock true if user cliecked on icon hide or if hide click then return true
	 */
	public static void saveiconhidebollan(Context context,boolean lock)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("HIDE", lock);
		editor.commit();
	}
	
	/**
	 * 
	 *@return return possition of non themes
	 */
	public static int get_classic_no_theam(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// CT here and COLORNOTHEAM below both read 0 until saveclassic_no_theam or
		// savecolor_no_theam writes them.
		return preferences.getInt("CT",0);
	}
	
	public static void saveclassic_no_theam(Context context,int CT)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CT", CT);
        editor.commit();
     
	}
	/**
	 *@return possition of color theam on non locker
	 */
	public static int get_color_no_theam(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		return preferences.getInt("COLORNOTHEAM",0);
	}
	
	public static void savecolor_no_theam(Context context,int CT)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COLORNOTHEAM", CT);
        editor.commit();
     
	}


	public static long getLast_time_showpoup(Context context)
	{
		// Kept in "ChatFullAdd" together with SERVERCALL rather than in PROJECT_NAME; reads 0
		// until first saved.
		SharedPreferences preferences = context.getSharedPreferences("ChatFullAdd", Context.MODE_PRIVATE);
		return preferences.getLong("lastTime",0);
	}

	public static void saveLast_time_showpoup(Context activity,long loc_dat)
	{
		SharedPreferences sharedpreferences = activity.getSharedPreferences("ChatFullAdd",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putLong("lastTime", loc_dat);
		editor.commit();
		getLast_time_showpoup(activity);

	}

	public static void savecolor(Context context,int posstition) {

		// Stores the position under COLOR, which getcolor reads back as 0 until it is saved.
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("COLOR", posstition);
		editor.commit();

	}

	public static int getcolor(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		return preferences.getInt("COLOR",0);
	}


	public static boolean get_untilscreenoff(Context context)
	{
		// ScreenReceiver examines the relock timer only while this reads false. It sets the flag
		// true when the timer holds its six-day value and false otherwise.
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		return preferences.getBoolean("untilscreen",false);
	}

	/**
	 * @param lock true if the lock stays until the screen goes off
	 */
	public static void saveuntilscreenoff(Context context,boolean lock)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("untilscreen", lock);
		editor.commit();
	}



	public static void savesettingpossition(Context context,int Checkeyecodevale)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// SETTING holds a single int that getsetting_position reads back, with 0 when unsaved.
		editor.putInt("SETTING",Checkeyecodevale);
		editor.commit();

	}
	
	public static int getsetting_position(Context activity)
	{
		SharedPreferences preferences = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		return preferences.getInt("SETTING",0);
		
	}

	

	public static int get_diy_no_of_thema(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// Reads 1000 when no value was saved, unlike the classic and color positions above, which
		// read 0.
		return preferences.getInt("DIYTHEAM",1000);
	}
	public static void save_Diy_no_theam(Context context,int THEMANO)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("DIYTHEAM",THEMANO);
		editor.commit();
	}
	//apptheam
	public static int get_apptheme(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// Reads 1 until save_Apptheme writes APPTHEMAENUMBER.
		return preferences.getInt("APPTHEMAENUMBER",1);
	}
	public static void save_Apptheme(Context context,int THEMANO)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("APPTHEMAENUMBER",THEMANO);
		editor.commit();
	}


	public static void save_nativeadd(Context context,long time)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Stores a long under NATIVEADD in PROJECT_NAME; getnative_add reads it back as 0 when
		// unsaved.
		editor.putLong("NATIVEADD",time);
		editor.commit();
	}
	public static long getnative_add(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		return preferences.getLong("NATIVEADD",0);
	}

	public static String get_language(Context context)
	{

		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);

		// Falls back to "en" here and to "US" in get_Contury when nothing is saved; the method
		// named Language writes this same LANGUAGE_CODE key.
		return preferences.getString("LANGUAGE_CODE","en");
	}


	public static void Language(Context context,String lanuagename)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("LANGUAGE_CODE", lanuagename);
		editor.commit();

	}

	public static String get_Contury(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		return preferences.getString("LANGUAGE_COUNTERY","US");
	}
	public static void saveContury(Context context,String lanuagename)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("LANGUAGE_COUNTERY", lanuagename);
		editor.commit();
	}


	public static int get_lan_possition(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// lanpo holds an int position that reads 0 until savelan_possition writes it.
		return preferences.getInt("lanpo",0);
	}
	public static void savelan_possition(Context context,int possition)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("lanpo", possition);
		editor.commit();
	}


	public static String get_language_Fullname(Context context)
	{

		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// The fallback string resource is looked up on every call, even when LNAME holds a value,
		// because Java evaluates the argument before getString runs.
		return preferences.getString("LNAME",context.getResources().getString(R.string.SyatamLanguage));
	}

	public static void SaveFullLanguageName(Context context,String Language_fullname)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("LNAME", Language_fullname);
		editor.commit();
	}


	public static void save_incorrectpass(Context context,int value)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Holds a plain int that callers overwrite as a whole; nothing here increments or resets
		// it.
		editor.putInt("IPASS", value);
		editor.commit();

	}

	public static int get_incorrectpass(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		return preferences.getInt("IPASS",0);
	}

	public static int get_rate_count(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// RC is overwritten as a whole by Save_rate_Count and reads 0 until then.
		return preferences.getInt("RC",0);
	}

	public static void Save_rate_Count(Context context,int count)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("RC",count);
		editor.commit();
	}



	public static String get_AdsJson(Context context)
	{
		SharedPreferences sharedpreferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// The fallback from JsonParsing.parser_json_From_assect is built and turned into text on
		// every call, even when ADJSON is stored, since the argument is evaluated before
		// getString. Either way the result is JSON text, not an object.
		return sharedpreferences.getString("ADJSON",JsonParsing.parser_json_From_assect(context).toString());
	}

	public static void Save_AdsJson(Context context,JSONObject jso)
	{
		SharedPreferences sharedpreferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		// Stores the object's toString() form, a single-line JSON string.
		editor.putString("ADJSON",jso.toString());
		editor.commit();
	}


	public static long getLastServerCall(Context context)
	{
		// Shares the "ChatFullAdd" file with lastTime; reads 0 until saveLastServerCall writes it.
		SharedPreferences preferences = context.getSharedPreferences("ChatFullAdd",Context.MODE_PRIVATE);
		return preferences.getLong("SERVERCALL", 0);
	}

	public static void saveLastServerCall(Context activity,long loc_dat)
	{
		SharedPreferences sharedpreferences = activity.getSharedPreferences("ChatFullAdd",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putLong("SERVERCALL", loc_dat);
		editor.commit();
		getLastServerCall(activity);
	}

	public static int get_update_count(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// UPDATECOUNT reads 0 until saveUpdateCount writes it.
		return preferences.getInt("UPDATECOUNT", 0);
	}

	public static void saveUpdateCount(Context context,int posstition) {

		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("UPDATECOUNT", posstition);
		editor.commit();

	}

	public static int get_forgot_pass_help_count(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// FH reads 0 until Save_forgot_pass_help_count writes it.
		return preferences.getInt("FH",0);
	}

	public static void Save_forgot_pass_help_count(Context context,int count)
	{
		SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("FH",count);
		editor.commit();
	}

}
