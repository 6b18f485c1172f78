/*
 * Shows an options menu for one folder from a list of folder rows, and hands each choice (delete,
 * rename, move, set cover) to another dialog or activity. The constructor reads row po from the
 * list, where index 0 is the displayed name and index 1 is the key passed to the database and
 * child dialogs. onCreate loads that folder's hidden files for its type and uses the count, plus
 * the list size, to hide options that cannot apply. Each child-dialog helper requests no title
 * before show(), blocks closing on outside touch, and sets a transparent background.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.otherfiles.OtherFilesUtility;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

/**
 * folder rename move delete
 */

public class FolderOption extends Dialog implements View.OnClickListener
{

	public Activity activity;
	public Dialog d;
	public TextView foldertitletext,deletText,renameText,moveText,setascText,albumsettingText;
	public RelativeLayout Clickdelet,Clickrename,Clickmove,setascoverpic,albumsetting;
	ViewPager viewPager;
	ArrayList<HidendataStore> hideimagepath;
	ArrayList<HidendataStore> image_hide_path;
	ArrayList<String[]> folder_list;
	String folder_name,name_no_name,foldertype;
	int folderpo;
	FolderNmaeDatabase folderNmaeDatabase;
	/**
	 * Lowercase type key sent to Cover_pic_Activity; it differs from foldertype, which keeps the
	 * caller's label such as "VIDEO".
	 */
	String folderType="";
	// intilaize the folder data
	public FolderOption(Activity a,String type,ArrayList<String[]> list_data,int po) {
		super(a);
		this.activity = a;
		foldertype=type;
		folder_list=list_data;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
		folderpo=po;
		// po must be a valid index into list_data, or this throws IndexOutOfBoundsException.
		folder_name=folder_list.get(po)[0];
		name_no_name=folder_list.get(po)[1];
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderoption);
		Hide_and_Unhide_DB hide_and_Unhide_DB=new Hide_and_Unhide_DB(activity);
		// Matching ignores case; any type other than VIDEO or IMAGE is treated as other files and
		// uses OtherFilesUtility.Hiden_path_Type.
		if(foldertype.equalsIgnoreCase("VIDEO"))
		{
			hideimagepath= hide_and_Unhide_DB.get_hidefiles("video", name_no_name);
			folderType="video";
		}
		else if(foldertype.equalsIgnoreCase("IMAGE"))
		{
			hideimagepath= hide_and_Unhide_DB.get_hidefiles("image", name_no_name);
			folderType="image";

		}
		else
		{
			hideimagepath= hide_and_Unhide_DB.get_hidefiles(OtherFilesUtility.Hiden_path_Type, name_no_name);
			folderType=OtherFilesUtility.Hiden_path_Type;
		}
		foldertitletext= (TextView) findViewById(R.id.foldername);
		deletText= (TextView) findViewById(R.id.Deletefolder);
		renameText= (TextView) findViewById(R.id.renamefolder);
		moveText= (TextView) findViewById(R.id.movefolder);
		setascText = (TextView) findViewById(R.id.setascoverpictext);
		albumsettingText = (TextView) findViewById(R.id.albumsettingsText);
		Clickdelet= (RelativeLayout) findViewById(R.id.deletelayout);
		Clickrename= (RelativeLayout) findViewById(R.id.renamelayout);
		Clickmove= (RelativeLayout) findViewById(R.id.movelayout);
		setascoverpic = (RelativeLayout) findViewById(R.id.setascover);
		albumsetting = (RelativeLayout) findViewById(R.id.albumsettings);
		// The album settings row is hidden here every time, so its click case only dismisses.
		albumsetting.setVisibility(View.GONE);
		Clickdelet.setOnClickListener(this);
		Clickrename.setOnClickListener(this);
		Clickmove.setOnClickListener(this);
		setascoverpic.setOnClickListener(this);
		albumsetting.setOnClickListener(this);
		foldertitletext.setText(folder_name+"");
		// An empty folder has nothing to move or to use as a cover, so those rows are hidden.
		if(hideimagepath.size() == 0){
			Clickmove.setVisibility(View.GONE);
			setascoverpic.setVisibility(View.GONE);
		}
		// With a single folder there is no other folder to move into, and delete is hidden too;
		// for example, a one-row list whose folder is empty shows only rename.
		if(folder_list.size()==1){
			Clickdelet.setVisibility(View.GONE);
			Clickmove.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.deletelayout:
				// Dismisses before opening the delete dialog, while rename and move show the child
				// first and dismiss afterwards.
				dismiss();
				deleteimage_dilog_Call();
				break;

			case R.id.renamelayout:
				if(foldertype.equalsIgnoreCase("VIDEO"))
				{
					rename_video_dilog_Call();
					dismiss();
				}
				else if(foldertype.equalsIgnoreCase("IMAGE"))
				{
					renamedilog_dilog_Call();
					dismiss();
				}
				else
				{
					rename_Otherfiles_dilog_Call();
					dismiss();
				}
				break;
			case R.id.movelayout:
				// The type string given to AllFolderListDilog differs in case for each kind:
				// "VIDEO", "image" or "OtherFilesMove".
				if(foldertype.equalsIgnoreCase("VIDEO"))
				{
					movefolder_dilog_Call("VIDEO");
					dismiss();
				}
				else if(foldertype.equalsIgnoreCase("IMAGE"))
				{
					movefolder_dilog_Call("image");
					dismiss();
				}
				else
				{
					movefolder_dilog_Call("OtherFilesMove");
					dismiss();
				}
				break;
			case R.id.setascover:
				// Sends the key (FOLDERNAME), the display name (FOLDERENAME) and the lowercase
				// type.
				Intent intent = new Intent(activity,Cover_pic_Activity.class);
				intent.putExtra("FOLDERNAME",name_no_name);
				intent.putExtra("FOLDERENAME",folder_name);
				intent.putExtra("FOLDERTYPE",folderType);
				activity.startActivity(intent);
				dismiss();
				break;
			case R.id.albumsettings:
				dismiss();
				break;
			default:
				break;
		}

	}
	// rename image folder
	private void renamedilog_dilog_Call()
	{
		FolderDilog folderDilog=new FolderDilog(activity,folder_name,name_no_name);
		// requestFeature has to run before show(), because show() triggers onCreate, which sets
		// the content view, and requesting a feature after that throws.
		folderDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		folderDilog.show();
		folderDilog.setCanceledOnTouchOutside(false);
		folderDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	// rename viedeo folder
	private void rename_video_dilog_Call()
	{
		VideoFolderMakerDilog folderDilog=new VideoFolderMakerDilog(activity,folder_name,name_no_name);
		folderDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		folderDilog.show();
		folderDilog.setCanceledOnTouchOutside(false);
		folderDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	//rename otherfiles folder dilog
	private void rename_Otherfiles_dilog_Call()
	{
		OtherFilesFolderDialog folderDilog=new OtherFilesFolderDialog(activity,folder_name,name_no_name);
		folderDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		folderDilog.show();
		folderDilog.setCanceledOnTouchOutside(false);
		folderDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}
	// move files to folder
	private void movefolder_dilog_Call(String dilogtype)
	{

		AllFolderListDilog moveDilog=new AllFolderListDilog(activity,name_no_name,folderpo,dilogtype);
		moveDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		moveDilog.show();
		moveDilog.setCanceledOnTouchOutside(false);
		moveDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	private void deleteimage_dilog_Call()
	{
		// The delete dialog gets the row position in the folder list rather than the folder key.
		DeleteFolderDilog deleteDilog=new DeleteFolderDilog(activity,foldertype,folderpo);
		deleteDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		deleteDilog.show();
		deleteDilog.setCanceledOnTouchOutside(false);
		deleteDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

}
