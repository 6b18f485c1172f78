/*
 * Shows the device's launcher apps in a RecyclerView so each can be locked or unlocked, backed by
 * a DataBaseUnlockapp table. When the table is empty, GetCategoryTask scans launcher activities on
 * a worker thread, stores each as a row, then rebuilds the adapter from the table; otherwise the
 * stored rows are sorted by name and shown at once. A search bar opened from the options menu
 * drives serchlist_loakapp, which swaps the adapter between a name-prefix filter and the full
 * list. The static MainActivity.arrlist is reassigned by loading, scanning and searching, so code
 * holding it must expect a new list object after any of these.
 */
package com.telterio.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.navation.MainActivity;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Installapplication extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	ProgressBarCircularIndeterminate pbar;
	View rootView;
	public RecyclerView recyclerView;
	All_app_Recycler_Adapter adapter;
	String version="";
	DataBaseUnlockapp dtaBaseUnlockapp;
	TextView totallockapp, textinco;
	ImageView iconinfo;
	SerchListView serchListView;

	ImageView backserch, cleartext;
	EditText sertext;
	LinearLayout layout;
	/**
	 * Result of the latest getFilterList call; serchlist_loakapp reads its size to decide on the
	 * empty-state message, and it stays null until the first search.
	 */
	ArrayList<Applications> aaList;
	/**
	 * Set by the constructor, so it always points at the most recently constructed instance.
	 */
	public static Installapplication installapplication;
	/**
	 * Dialog created and shown by assibility_poup, kept static so other code can reach it.
	 */
	public static AssibilityServicsDilog onbackpress_Add;
	/**
	 * Each new instance overwrites the static installapplication reference.
	 */
	public Installapplication() {
		installapplication = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.lockapp, container, false);
		recyclerView = (RecyclerView) rootView
				.findViewById(R.id.recyclerview);

		Display display = getActivity().getWindowManager().getDefaultDisplay();

		dtaBaseUnlockapp = new DataBaseUnlockapp(getActivity());
		// Needs rootView, so it must follow the inflate above; it fills the search bar fields used
		// by onOptionsItemSelected.
		get_id_serch_layout();

		display.getHeight();
		// Registers a home-key watcher each time the view is created; a Home press then finishes
		// the tracked screens listed in KillAllActivity.
		KillAllActivity.kill_activity(getActivity());

		textinco = (TextView) rootView.findViewById(R.id.infotextlock);
		iconinfo = (ImageView) rootView.findViewById(R.id.iconlockunlok);
		totallockapp = (TextView) rootView.findViewById(R.id.appinfo);
		// The empty-state icon, text and spinner stay hidden until a search or the first scan
		// needs them.
		iconinfo.setVisibility(View.INVISIBLE);
		textinco.setVisibility(View.INVISIBLE);
		pbar = (ProgressBarCircularIndeterminate) rootView.findViewById(R.id.progressBarCircularIndetermininate);
		pbar.setVisibility(View.INVISIBLE);

		// First launch: the app list is built from the installed launcher apps
		if (dtaBaseUnlockapp.getAllapps_lock_unlock().size()==0) {
			// Starts as an empty list that GetInstalledAppList fills in the background;
			// onPostExecute later replaces it with the rows read back from the database.
			MainActivity.arrlist = new ArrayList<Applications>();
			
			GetCategoryTask getCategoryTask = new GetCategoryTask();
			getCategoryTask.execute();
		} else {

			MainActivity.arrlist = dtaBaseUnlockapp.getAllapps_lock_unlock();

			// Case-insensitive ordering, so "apple" sorts before "Browser" even though 'B' comes
			// before 'a' in plain string order.
			Collections.sort(MainActivity.arrlist, new Comparator<Applications>() {
				public int compare(Applications lhs, Applications rhs) {
					return lhs.getName().compareToIgnoreCase(rhs.getName());
				}
			});
			// The adapter needs a live activity for its context; without one the list is loaded
			// but nothing is shown.
			if (getActivity() != null) {
				adapter = new All_app_Recycler_Adapter(MainActivity.arrlist, getActivity(),
						recyclerView, true, totallockapp);
				recyclerView.setAdapter(adapter);
				recyclerView.setLayoutManager(new LinearLayoutManager(
						getActivity()));
			}

		}
		return rootView;

	}

	/**
	 * Runs on the worker thread from doInBackground. One entry is made per resolved launcher
	 * activity, so a package with two launcher activities produces two rows with the same package
	 * name.
	 */
	private void GetInstalledAppList() {
		// The list made for this scan and the view's context: a search may replace
		// MainActivity.arrlist meanwhile, and getActivity() is null once the fragment is gone.
		ArrayList<Applications> arrlist = MainActivity.arrlist;
		PackageManager packageManager = rootView.getContext().getPackageManager();

		// MAIN plus LAUNCHER matches the activities that appear in the home screen app drawer.
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> mApps = packageManager
				.queryIntentActivities(mainIntent, 0);
		int length = mApps.size();
		System.out.println("length=" + length);
		for (int i = 0; i < length; i++) {
			Applications applications = null;
			ResolveInfo info = mApps.get(i);
			String paString = info.activityInfo.packageName;
			String name = info.activityInfo.loadLabel(packageManager).toString();
			applications = new Applications();
			applications.setA_pakagename(paString);
			applications.setName(name);
			// The system Settings package gets status 2 and every other app gets status 1 as its
			// starting value.
			if(paString.equalsIgnoreCase("com.android.settings")){
				applications.setStatus(2);
			}else{
				applications.setStatus(1);
			}	
			arrlist.add(applications);
			// Writing each row is what makes getAllapps_lock_unlock non-empty afterwards, so later
			// visits take the stored-list branch in onCreateView instead of rescanning.
			dtaBaseUnlockapp.Unlockapp_insertApp(applications);
		}

		// Sorts the scan's local list with the same case-insensitive name order used in
		// onCreateView.
		Collections.sort(arrlist, new Comparator<Applications>() {
			public int compare(Applications lhs, Applications rhs) {
				return lhs.getName().compareToIgnoreCase(rhs.getName());
			}
		});
	}

	/**
	 * Posts a second notifyDataSetChanged 3000 ms later on the handler of the calling thread, so
	 * changes made to the list shortly after resume are also drawn; it does nothing if no adapter
	 * exists yet.
	 */
	private  void refresh() {
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(adapter!=null){
					adapter.notifyDataSetChanged();
				}
				
			}
		}, 3000);
	}
	@Override
	public void onResume() {
		// Redraws right away with the current data, then refresh() repeats this after the delay.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		refresh();
		super.onResume();
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		// The Up/home item is consumed with no action.
		case android.R.id.home:
			return true;
		case R.id.serchview:
			// The keyboard is forced open and focus moved to the search field 400 ms after the
			// search animation below is started.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					((InputMethodManager) getActivity()
							.getSystemService(
									getActivity().INPUT_METHOD_SERVICE))
							.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
					sertext.requestFocus();
				}
			}, 400);

			serchListView.serchanimation(layout, backserch, sertext, cleartext,
					"ALLAPP");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Gathers the search bar views from rootView; serchListView uses them for its open animation.
	 */
	private void get_id_serch_layout() {
		layout = (LinearLayout) rootView.findViewById(R.id.linearLayout_search);
		serchListView = new SerchListView(getActivity());
		backserch = (ImageView) rootView.findViewById(R.id.image_search_back);
		sertext = (EditText) rootView.findViewById(R.id.editText1);
		cleartext = (ImageView) rootView.findViewById(R.id.clearSearch);

	}

	/**
	 * Non-empty text shows only apps whose names start with it; empty text restores the full
	 * stored list. For "ca", "Calculator" and "Camera" match but "Google Calendar" does not,
	 * because the whole uppercased name must start with "CA". Any NullPointerException along
	 * either path is swallowed, leaving the previous list on screen.
	 */
	public void serchlist_loakapp(String newText) {
		try {
			if (dtaBaseUnlockapp == null) {
				dtaBaseUnlockapp = new DataBaseUnlockapp(getActivity());
			}
			// An empty query is how a cleared search field returns to the full list.
			if (!newText.equalsIgnoreCase("")) {
				if (getActivity() != null) {
					adapter = new All_app_Recycler_Adapter(getFilterList(newText,
							dtaBaseUnlockapp), getActivity(), recyclerView,true,totallockapp);
					recyclerView.setAdapter(adapter);
					recyclerView.setLayoutManager(new LinearLayoutManager(
							getActivity()));
					RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
					itemAnimator.setAddDuration(1000);
					itemAnimator.setRemoveDuration(300);
					recyclerView.setItemAnimator(itemAnimator);
				}
				// Zero matches shows the icon and "No apps found"; otherwise both are hidden while
				// the text is reset for next time.
				if (aaList.size() == 0) {
					iconinfo.setVisibility(View.VISIBLE);
					textinco.setVisibility(View.VISIBLE);
					iconinfo.setImageResource(R.drawable.unlockicon);
					textinco.setText("No apps found");
				} else {

					iconinfo.setVisibility(View.INVISIBLE);
					textinco.setVisibility(View.INVISIBLE);
					iconinfo.setImageResource(R.drawable.unlockicon);
					textinco.setText("No apps found");

				}

			} else {

				if (dtaBaseUnlockapp != null) {

					// The full list is used in the order the database returns it, with no sort in
					// this path.
					MainActivity.arrlist = new ArrayList<Applications>();
					MainActivity.arrlist = dtaBaseUnlockapp.getAllapps_lock_unlock();
					if (getActivity() != null) {
						// This local view, looked up again from rootView, shadows the recyclerView
						// field inside this block.
						final RecyclerView recyclerView = (RecyclerView) rootView
								.findViewById(R.id.recyclerview);
						adapter = new All_app_Recycler_Adapter(MainActivity.arrlist,
								getActivity(), recyclerView,true,totallockapp);
						recyclerView.setAdapter(adapter);
						recyclerView.setLayoutManager(new LinearLayoutManager(
								getActivity()));
						RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
						itemAnimator.setAddDuration(1000);
						itemAnimator.setRemoveDuration(300);
						recyclerView.setItemAnimator(itemAnimator);
					}
					// Same empty-state rule as the filtered branch, applied to the full list.
					if (MainActivity.arrlist.size() == 0) {
						iconinfo.setVisibility(View.VISIBLE);
						textinco.setVisibility(View.VISIBLE);
						iconinfo.setImageResource(R.drawable.unlockicon);
						textinco.setText("No apps found");
					} else {

						iconinfo.setVisibility(View.INVISIBLE);
						textinco.setVisibility(View.INVISIBLE);
						iconinfo.setImageResource(R.drawable.unlockicon);
						textinco.setText("No apps found");

					}

				}

			}
		} catch (NullPointerException e) {

		}

	}

	/**
	 * Reloads every stored row into MainActivity.arrlist as a side effect, then keeps those whose
	 * uppercased name starts with the uppercased search text; the result is both stored in aaList
	 * and returned. If a NullPointerException occurs, whatever aaList holds at that moment is
	 * returned: the partial matches, or the previous result if it happened before aaList was
	 * reset.
	 */
	public ArrayList<Applications> getFilterList(String searchtext,
			DataBaseUnlockapp dtaBaseUnlockapp) {
		try {
			MainActivity.arrlist = new ArrayList<Applications>();
			MainActivity.arrlist = dtaBaseUnlockapp.getAllapps_lock_unlock();

			int size = MainActivity.arrlist.size();
			aaList = new ArrayList<>();
			for (int i = 0; i < size; i++) {
				Applications application = MainActivity.arrlist.get(i);
				String serchname = application.getName();
				String s1 = serchname.toUpperCase();
				String s = searchtext.toUpperCase();
				System.out.println("S1=" + s1 + " s " + s);
				if (s1.startsWith(s)) {
					aaList.add(application);
				}

			}

		} catch (NullPointerException e) {
		}

		return aaList;
	}

	/**
	 * Shows a dialog only while AppCheckServices.IsservicesRunning is false; any
	 * NullPointerException is swallowed, so no dialog appears in that case.
	 */
	public void assibility_poup() {
		try {
			if(!AppCheckServices.IsservicesRunning){
				onbackpress_Add = new AssibilityServicsDilog(
						MainActivity.mainActivity);
				// Window features must be requested before the dialog's content is set, which is
				// why this comes before show().
				onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				onbackpress_Add.show();
				
				onbackpress_Add.setCanceledOnTouchOutside(false);
				// "#00000000" is a fully transparent ARGB colour, so only the dialog's own layout
				// is visible.
				ColorDrawable colorDrawable = new ColorDrawable(
						Color.parseColor("#00000000"));
				onbackpress_Add.getWindow().setBackgroundDrawable(
						colorDrawable);
			}
			
		} catch (NullPointerException e) {

		}
	}
	

	
	 /**
	  * Inner class, so it reads and writes the fragment's fields directly. onPreExecute and
	  * onPostExecute run on the main thread around the background scan.
	  */
	 class GetCategoryTask extends AsyncTask<String, String, String> {

		 
			public  GetCategoryTask() {
					
			
			} 
			 @Override
				protected void onPreExecute() {
				 super.onPreExecute();
				 // The spinner stays visible for the whole scan and is hidden in the posted
				 // runnable below.
				 pbar.setVisibility(View.VISIBLE);
				}

			@Override
			protected String doInBackground(String... params) {

				GetInstalledAppList();
				return null;
			}

			 @Override
				protected void onPostExecute(String result) {
				 
				super.onPostExecute(result);
				 // The rebuild is posted 10 ms later rather than run inline.
				 new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						// The adapter is built from the database rows, not from the list the scan
						// sorted, so the display order is whatever order the table returns.
						MainActivity.arrlist = new ArrayList<Applications>();
						MainActivity.arrlist = dtaBaseUnlockapp.getAllapps_lock_unlock();

						adapter = new All_app_Recycler_Adapter(MainActivity.arrlist,
								getActivity(), recyclerView,true,totallockapp);
						recyclerView.setAdapter(adapter);
						recyclerView.setLayoutManager(new LinearLayoutManager(
								getActivity()));
						pbar.setVisibility(View.INVISIBLE);
						
					}
				}, 10);
			}

	 }
	 

		@Override
		public void onRefresh() {
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
				}
			}, 3000);
		}
/**
 * Resolves the user-visible label through PackageManager and returns an empty name when the
 * package is not installed.
 */
private String getAppNameFromPakagename(String pakagename){
	String appname="";

    try
    {
        PackageManager pm = getActivity().getPackageManager();
        appname = (String) pm.getApplicationLabel(pm.getApplicationInfo(pakagename, PackageManager.GET_META_DATA));
    }
    catch (PackageManager.NameNotFoundException e)
    {
    	appname="";
    }
    return appname;
}
	

}
