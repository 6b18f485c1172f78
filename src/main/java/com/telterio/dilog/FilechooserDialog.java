/*
 * Lists the apps given as ResolveInfo entries, each row showing the app's label and icon, and
 * starts a multi-select ACTION_GET_CONTENT pick with request code 0 on the host activity when a
 * row is tapped. The dialog is dismissed first, so the result reaches the host activity's
 * onActivityResult. An app labelled "Documents" gets a system chooser limited to openable content.
 * Every other app gets an intent aimed at its package. Labels are resolved through get_appName
 * both when rows are drawn and when one is tapped.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telterio.applock.ApplockUtility;
import com.zalronia.gallerylock.games2play.R;

import java.util.List;

public class FilechooserDialog extends Dialog {
Activity mcContext;
List<ResolveInfo> Applist;
ListView listview;
Alldolderadpter alldolderadpter;

/**
 * The list order fixes the row order, and the tapped position indexes straight into it.
 */
public FilechooserDialog(Activity context,  List<ResolveInfo> Applist ) {
super(context);
this.Applist=Applist;
this.mcContext = context;

}

protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);

setContentView(R.layout.filechoserlistview);
getfirstlistviewid();
}

private void getfirstlistviewid() {
	listview=(ListView) findViewById(R.id.listView1);
	
	
	alldolderadpter= new Alldolderadpter(Applist,mcContext);
	listview.setAdapter(
			alldolderadpter
			 );
	listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// Element 0 is the package and element 1 the label; an unknown package leaves the
			// label empty, so it takes the direct-package branch.
			final String[] apname_pkgname= get_appName(Applist, position);
			if(!apname_pkgname[1].equalsIgnoreCase("Documents")){
				Intent intent=new Intent();

				// Any MIME type, with multiple selection allowed; setPackage sends the pick only
				// to the tapped app.
				intent.setType("*/*");
				intent.setPackage(apname_pkgname[0]);
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
				dismiss();
	  			// If that app cannot handle the intent, the exception is swallowed and the dialog
	  			// stays dismissed.
	  			try {
	  				mcContext.startActivityForResult(intent, 0);
					 
		 		} catch (ActivityNotFoundException e) {
		 			
		 			dismiss();
		 			
		 		}
			}else{
				dismiss();
				    	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				        intent.setType("*/*");
				        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
				        // CATEGORY_OPENABLE limits the choice to content that can be opened as a
				        // stream.
				        intent.addCategory(Intent.CATEGORY_OPENABLE);
				        try {
				        	mcContext.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"),0);

				        } catch (android.content.ActivityNotFoundException ex1) {
				        	dismiss();
				            
				        }
			}

		
		}
	});
	
	
}
 
 

/**
 * Resolves a row's package name and user-visible label; if PackageManager does not know the
 * package, the label stays an empty string.
 */
private String[] get_appName(List<ResolveInfo> appslist, int position){
	String[] apname_pkgname={"",""};
	PackageManager pm = mcContext.getPackageManager();
	ResolveInfo recentInfo = appslist.get(position);
	apname_pkgname[0]= recentInfo.activityInfo.packageName;
	try {
		apname_pkgname[1] = (String) pm.getApplicationLabel(pm.getApplicationInfo(apname_pkgname[0], PackageManager.GET_META_DATA));
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return apname_pkgname;
}

	public  class Alldolderadpter extends BaseAdapter {
		
		
		private LayoutInflater l_Inflater;
		 ApplockUtility applockUtility;
		List<ResolveInfo> Applist;
		String []apname_pkgname;
		
		public Alldolderadpter(List<ResolveInfo> Applist,
				Activity mcContext) {

			this.Applist=Applist;
			l_Inflater = LayoutInflater.from(mcContext);
			applockUtility=new ApplockUtility(mcContext);
			
			
			
		}

		public int getCount() {
			return Applist.size();
		}

		public Object getItem(int position) {
			return Applist.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses recycled rows through a ViewHolder, but looks up the label and icon again on
		 * every bind; the apname_pkgname field is overwritten for each row drawn.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			  ViewHolder holder;
				if (convertView == null) {
					convertView = l_Inflater.inflate(R.layout.filechoset_list_adpter, parent,false);
					holder = new ViewHolder();
					holder.appname= (TextView) convertView .findViewById(R.id.appname);	
					 holder.appicon = (ImageView) convertView .findViewById(R.id.appicon);
					 
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				apname_pkgname= get_appName(Applist, position);
				holder.appname.setText(apname_pkgname[1]);
				// The icon is looked up by package name through ApplockUtility.
				holder.appicon.setImageDrawable(applockUtility.geticonfrompakagename(apname_pkgname[0]));
			return convertView;
		}
		class ViewHolder {
			TextView appname;
			ImageView appicon;
		}
		

	}	

}
