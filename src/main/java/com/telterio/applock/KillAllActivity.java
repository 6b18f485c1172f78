/*
 * Finishes every tracked screen of the app when the Home key is pressed or long-pressed.
 * kill_activity creates a HomeWatcher for the given activity, and both of its callbacks lead to
 * chake_and_kill_activity. That method reads each screen's static instance field and calls
 * finish() on those that are not null. A single try block covers the whole sequence, so the first
 * RuntimeException silently stops every check after it.
 */
package com.telterio.applock;

import android.app.Activity;

import com.evvalin.Get_Email_Id;
import com.evvalin.HelpMainActivity;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.Show_h_video.Videoplayer_Activity;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.settings.Aboutapplock;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.PrivacyPolicy;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.telterio.settings.UnlockAllFolderLock;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.telterio.theam.Theamemain;
import com.telterio.video.Show_All_Album_Video;
import com.telterio.video.Videoes_Album_Activity;
import com.mivino.IntruderSelfe.HowtoWork;
import com.mivino.IntruderSelfe.IntrudurSettings;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.proiteams.UpGread_Pro;
import com.renbeza.galleryview.GalleryExample;
import com.renbeza.language.LanguageList;
import com.renbeza.recyleview.Recyleviewmain;

import me.zhanghai.android.patternlock.PatternScreen;

/**
 * Holds only static methods and keeps no state of its own.
 */
public class KillAllActivity {

	
	// Closes all open screens whenever the Home key is pressed or long-pressed
	public static void kill_activity(Activity activity) {
		
		// A new watcher is made and started on every call, and nothing here stops one started by
		// an earlier call.
		HomeWatcher mHomeWatcher=new HomeWatcher(activity);
        // Short and long presses are treated alike; both close the same set of screens.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            
            @Override
            public void onHomePressed() {
                chake_and_kill_activity();
            }
            
            @Override
            public void onHomeLongPressed() {
                chake_and_kill_activity();
           }
        });
        // Starts the watch only after the listener is attached, so the first press is not missed.
        mHomeWatcher.startWatch();
		
	}

	/**
	 * May be called directly as well as from the Home callbacks. Each check relies on the screen's
	 * static field being set while it is open; a screen without such a field is left running.
	 */
	public static void chake_and_kill_activity() {
		// Because the whole list shares one try, the order below decides which screens still close
		// if an earlier finish() throws.
		try {
			if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null){
				Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
			}
			if(All_Album_Image.all_Album_Image!=null){
				All_Album_Image.all_Album_Image.finish();
			}
			if(Show_All_Album_Image.show_All_Album_Image!=null){
				Show_All_Album_Image.show_All_Album_Image.finish();
			}
			if(Hide_video_AlbumActivity.hide_video_AlbumActivity!=null){
				Hide_video_AlbumActivity.hide_video_AlbumActivity.finish();
			}
			if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null){
				Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
			}
			if(Videoes_Album_Activity.videoes_Album_Activity!=null){
				Videoes_Album_Activity.videoes_Album_Activity.finish();
			}
			if(Show_All_Album_Video.show_All_Album_Video!=null){
				Show_All_Album_Video.show_All_Album_Video.finish();
			}
			if(Settings.setting!=null){
				Settings.setting.finish();
			}
			if(Changepincode.changepincode!=null){
				Changepincode.changepincode.finish();
			}
			if(PatternScreen.basePatternActivity!=null){
				PatternScreen.basePatternActivity.finish();
			}
			if(Change_Emial_id.change_Emial_id!=null){
				Change_Emial_id.change_Emial_id.finish();
			}
			if(PrivacyPolicy.privacyPolicy!=null){
				PrivacyPolicy.privacyPolicy.finish();
			}
			if(Aboutapplock.aboutapplock!=null){
				Aboutapplock.aboutapplock.finish();
			}
			if(HelpMainActivity.helpMainActivity!=null){
				HelpMainActivity.helpMainActivity.finish();
			}
			if(MustReadActivity.mustReadActivity!=null){
				MustReadActivity.mustReadActivity.finish();
			}
			if(LauncherHide.launcherHide!=null){
				LauncherHide.launcherHide.finish();
			}
			if(GalleryExample.galleryExample!=null){
				GalleryExample.galleryExample.finish();
			}
			if(Videoplayer_Activity.videoplayer_Activity!=null){
				Videoplayer_Activity.videoplayer_Activity.finish();
			}
			if(Cover_pic_Activity.cover_pic_Activity!=null){
				Cover_pic_Activity.cover_pic_Activity.finish();
			}
			// The main screen is closed partway through the list; the screens after it are still
			// checked and closed.
			if(MainActivity.mainActivity!=null){
				MainActivity.mainActivity.finish();
			}
			if(Theamemain.theamemain!=null){
				Theamemain.theamemain.finish();
			}
			if(SplashScreen.splashScreen!=null){
				SplashScreen.splashScreen.finish();
			}
			if(Launcheractivity.launcheractivity!=null){
				Launcheractivity.launcheractivity.finish();
			}
			if(UnlockAllFolderLock.unlockAllFolderLock!=null){
				UnlockAllFolderLock.unlockAllFolderLock.finish();
			}
			if(LanguageList.languageList!=null){
				LanguageList.languageList.finish();
			}
			if(UpGread_Pro.upGread_Pro!=null){
				UpGread_Pro.upGread_Pro.finish();
			}

			// Fully qualified to tell this GalleryExample apart from the imported
			// com.renbeza.galleryview.GalleryExample.
			if(com.mivino.IntruderSelfe.GalleryExample.galleryExample!=null){
				com.mivino.IntruderSelfe.GalleryExample.galleryExample.finish();
			}
			if(HowtoWork.howtoWork!=null){
				HowtoWork.howtoWork.finish();
			}
			if(IntrudurSettings.intrudurSettings!=null){
				IntrudurSettings.intrudurSettings.finish();
			}
			if(PhotoListActivity.photoListActivity!=null){
				PhotoListActivity.photoListActivity.finish();
			}
			if(OthersFiles_AlbumActivity.othersFiles_AlbumActivity!=null){
				OthersFiles_AlbumActivity.othersFiles_AlbumActivity.finish();
			}
			if(Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview!=null){
				Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
			}
			if(Recyleviewmain.tabbarActivityMain!=null){
				Recyleviewmain.tabbarActivityMain.finish();
			}
			// Last in the list, so it is skipped if any earlier finish() throws.
			if(Get_Email_Id.setLoginGmail!=null){
				Get_Email_Id.setLoginGmail.finish();
			}
		} catch (RuntimeException e) {
			
		}

	}

}
