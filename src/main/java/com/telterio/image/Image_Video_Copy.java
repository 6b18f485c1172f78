/*
 * Moves files between their public location and hidden app storage, keeping a Hide_and_Unhide_DB
 * row that links each original path to its hidden path. Hiding copies the file under
 * Utility.pathdata into a timestamped folder with a dot-prefixed timestamp name, writes the row,
 * removes the media store entry and deletes the original. Unhiding copies the hidden file back,
 * hands it to SingleMediaScanner, removes the row and deletes the hidden copy. When the first copy
 * throws, unhiding falls back to a fixed folder on external storage.
 */
package com.telterio.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.otherfiles.OtherFilesUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class Image_Video_Copy {

	/**
	 * Each public hide and unhide call rebuilds this helper from that call's context.
	 */
	Hide_and_Unhide_DB hide_and_Unhide_DB;


	public void Hide_Image(String img_path, Context mcon, String foldername) throws IOException
	{
		try
		{
			hide_and_Unhide_DB =new Hide_and_Unhide_DB(mcon);

			File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".Image/");
			myDir.mkdirs();

			File f_Image=new File(img_path);




			// Creates several timestamped folders; on pass 5 the file is stored in a timestamped folder too
			for(int i=0;i<10;i++)
			{
				// The folder name is the current time in milliseconds. Passes that run in the same
				// millisecond get the same name, and mkdir then returns false without an error.
				File folder = new File(Utility.pathdata + "/" + Utility.fldername + ".Image/"+System.currentTimeMillis());
				folder.mkdir();

				if(i==5)
				{

					// currentTimeMillis is read again here, so this folder can differ from the one
					// made just above. FileUtils.copyFile creates any missing parent folders.
					String path = Utility.pathdata +"/"+ Utility.fldername + ".Image/"+System.currentTimeMillis()+"/." +System.currentTimeMillis();

					FileUtils.copyFile(f_Image, new File(path));

					// The row is written only after the copy returns, so a failed copy leaves no
					// row and keeps the original file.
					hide_and_Unhide_DB.insertApp_Data(img_path, path,"image", foldername);

					// The media store entry is matched on its _data column, which holds the file
					// path.
					mcon.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[] {f_Image.getPath()});

					if(f_Image.exists())
					{
						f_Image.delete();

					}


				}

			}

		} catch (Exception e) {
		}



	}

	public void Hide_videoe(String img_path, Context mcon, String foldername) throws IOException
	{
		try {

			hide_and_Unhide_DB =new Hide_and_Unhide_DB(mcon);

			File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".VIDEO/");
			myDir.mkdirs();

			File f_Image=new File(img_path);

			// Sizes are reduced by integer division. For example, 3,221,225,472 bytes gives
			// 3,145,728 KB and then 3072 MB, which is over 2048 and takes the stream branch.
			// Exactly 2048 MB uses FileUtils.
			long fileSizeInBytes = f_Image.length();


			long fileSizeInKB = fileSizeInBytes / 1024;

			long fileSizeInMB = fileSizeInKB / 1024;





			for(int i=0;i<10;i++)
			{
				File folder = new File(Utility.pathdata + "/" + Utility.fldername + ".VIDEO/"+System.currentTimeMillis());
				folder.mkdir();


				if(i==5)
				{
					String path = Utility.pathdata +"/"+ Utility.fldername + ".VIDEO/"+System.currentTimeMillis()+"/." +System.currentTimeMillis();

					// Files over 2 GB are copied with a plain stream
					if(fileSizeInMB>2048){

						copy(f_Image, new File(path));
						hide_and_Unhide_DB.insertApp_Data(img_path, path,"video", foldername);

					}
					else
					{
						FileUtils.copyFile(f_Image, new File(path));
						hide_and_Unhide_DB.insertApp_Data(img_path, path,"video", foldername);

					}



					mcon.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[] {f_Image.getPath()});

					if(f_Image.exists())
					{
						f_Image.delete();

					}


				}


			}

		} catch (RuntimeException e) {

		}
		catch (Exception e) {
			System.out.println();
		}




	}



	/**
	 * Copies in 1 KB chunks until read returns -1. Errors are passed on, so the caller keeps the
	 * original; both streams are closed either way.
	 */
	public void copy(File src, File dst) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try
		{
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
		}
		finally
		{
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}



	public void Unhide_Image(String hide_path, String unhidepath,Context mcon, boolean isorignal) throws IOException
	{

		hide_and_Unhide_DB =new Hide_and_Unhide_DB(mcon);

		try
		{

			// When isorignal is true, the file goes back to its stored original path. Otherwise it
			// goes to the fixed external folder under its original file name.
			if(isorignal)
			{

				FileUtils.copyFile(new File(hide_path), new File(unhidepath));

				new SingleMediaScanner(mcon, new File(unhidepath));
				// The row and the hidden file are removed only after the copy and the scan
				// request. If the copy throws, both remain for the fallback to use.
				hide_and_Unhide_DB.remove(hide_path);

				new File(hide_path).delete();



			}
			else
			{
				File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Vault");
				myDir.mkdirs();
				// Only the file name is kept. For example, /sdcard/DCIM/a.jpg ends up as a.jpg in
				// the fixed folder, and FileUtils.copyFile overwrites any file with that name.
				String path =myDir.getPath()+"/"+ new File(unhidepath).getName();

				FileUtils.copyFile(new File(hide_path), new File(path));

				new SingleMediaScanner(mcon,new File(path));
				hide_and_Unhide_DB.remove(hide_path);
				new File(hide_path).delete();

			}
		}
		catch (Exception e)
		{

				// Fall back to the app's public folder when the original location fails
				try {
					File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Vault");
					myDir.mkdirs();
					String path =myDir.getPath()+"/"+ new File(unhidepath).getName();

					FileUtils.copyFile(new File(hide_path), new File(path));

					new SingleMediaScanner(mcon,new File(path));
					hide_and_Unhide_DB.remove(hide_path);
					new File(hide_path).delete();

				} catch (Exception e1) {
					// Neither place took the file: the caller is told, and the hidden file stays.
					throw new IOException(e1);
				}


			}




	}

	public void Unhide_video(String hide_path, String unhidepath,Context mcon) throws IOException
	{

		hide_and_Unhide_DB =new Hide_and_Unhide_DB(mcon);


		try
		{
			// The original path is tried first, and any exception moves the restore to the fixed
			// folder.
			FileUtils.copyFile(new File(hide_path), new File(unhidepath));

			new SingleMediaScanner(mcon,new File(unhidepath));

			hide_and_Unhide_DB.remove(hide_path);
			new File(hide_path).delete();

		}
		catch (Exception e)
		{


				// Unlike Unhide_Image, a failure here is not reported to the caller. The hidden
				// file and its row stay in place.
				try {
					File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Vault");
					myDir.mkdirs();
					String path =myDir.getPath()+"/"+ new File(unhidepath).getName();

					FileUtils.copyFile(new File(hide_path), new File(path));

					new SingleMediaScanner(mcon,new File(path));
					hide_and_Unhide_DB.remove(hide_path);
					new File(hide_path).delete();

				} catch (Exception e1) {
				}


			}




	}

	public void Unhide_otherfiles(String hide_path, String unhidepath,Context mcon) throws IOException
	{

		hide_and_Unhide_DB =new Hide_and_Unhide_DB(mcon);


		try
		{
			// This follows the same path as Unhide_video: the original location first, then the
			// fixed folder, and a second failure is not reported.
			FileUtils.copyFile(new File(hide_path), new File(unhidepath));

			new SingleMediaScanner(mcon,new File(unhidepath));

			hide_and_Unhide_DB.remove(hide_path);
			new File(hide_path).delete();

		}catch (Exception e){

			try {
				File myDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Vault");
				myDir.mkdirs();
				String path =myDir.getPath()+"/"+ new File(unhidepath).getName();

				FileUtils.copyFile(new File(hide_path), new File(path));

				new SingleMediaScanner(mcon,new File(path));
				hide_and_Unhide_DB.remove(hide_path);
				new File(hide_path).delete();

			} catch (Exception e1) {
			}
		}


	}



	/**
	 * Copies the whole source in one FileChannel.transferTo call sized from the source channel.
	 */
	public static void copyFile(File sourceFile, File destFile) throws IOException {

		FileChannel source = null;
		FileChannel destination = null;

		// The source is opened before the try, so if opening fails there is nothing to close.
		// FileOutputStream creates or truncates the target file.
		source = new FileInputStream(sourceFile).getChannel();
		try {
			destination = new FileOutputStream(destFile).getChannel();
			source.transferTo(0, source.size(), destination);
		}
		finally {
			if (source != null) {
				source.close();
			}
			if (destination != null) {
				destination.close();
			}
		}
	}


	public void Hide_OtherFiles(String img_path, Context mcon, String foldername) throws IOException
	{
		try
		{
			hide_and_Unhide_DB =new Hide_and_Unhide_DB(mcon);

			File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".OtherFiles/");
			myDir.mkdirs();

			File f_Image=new File(img_path);




			for(int i=0;i<10;i++)
			{
				File folder = new File(Utility.pathdata + "/" + Utility.fldername + ".OtherFiles/"+System.currentTimeMillis());
				folder.mkdir();

				if(i==5)
				{

					String path="";
					int type=OtherFilesUtility.getFileType(img_path);

					// File types 4 and 8 keep their extension in the hidden name
					if(type==4 || type==8)
					{

						// FilenameUtils.getExtension returns the text after the last dot, so
						// a.b.txt gives txt. A name with no dot gives an empty extension, and the
						// path then ends in a bare dot.
						path =Utility.pathdata +"/"+ Utility.fldername + ".OtherFiles/"+System.currentTimeMillis()+"/." +System.currentTimeMillis()+"."+FilenameUtils.getExtension(img_path);
					}
					else
					{

						path =Utility.pathdata +"/"+ Utility.fldername + ".OtherFiles/"+System.currentTimeMillis()+"/." +System.currentTimeMillis();
					}




					FileUtils.copyFile(f_Image, new File(path));

					// The stored type is OtherFilesUtility.Hiden_path_Type, not a fixed string as
					// in the image and video methods.
					hide_and_Unhide_DB.insertApp_Data(img_path, path,OtherFilesUtility.Hiden_path_Type, foldername);


					// Other files are removed from the general Files table, not from the image or
					// video tables.
					deleteFileFromMediaStore(mcon.getContentResolver(),f_Image);

					if(f_Image.exists())
					{
						f_Image.delete();

					}


					// This hide method also passes the new hidden file to the media scanner, which
					// the image and video hide methods do not do.
					new SingleMediaScanner(mcon,new File(path));

				}

			}

		} catch (Exception e) {
		}

	}


	/**
	 * Deletes the media store row whose data column equals the file's canonical path. If no row
	 * matched and the absolute path differs, for example through a symbolic link, it retries with
	 * the absolute path.
	 */
	public static void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
		String canonicalPath;
		try {
			canonicalPath = file.getCanonicalPath();
		} catch (IOException e) {
			// When resolving fails, the absolute path is used instead, and the retry below is
			// skipped because both strings match.
			canonicalPath = file.getAbsolutePath();
		}
		final Uri uri = MediaStore.Files.getContentUri("external");
		final int result = contentResolver.delete(uri,
				MediaStore.Files.FileColumns.DATA + "=?", new String[] {canonicalPath});
		if (result == 0) {
			final String absolutePath = file.getAbsolutePath();
			if (!absolutePath.equals(canonicalPath)) {
				contentResolver.delete(uri,
						MediaStore.Files.FileColumns.DATA + "=?", new String[] {absolutePath});
			}
		}
	}

	/**
	 * Asks for external storage to be rescanned. On API 14 and above this goes through
	 * MediaScannerConnection with an empty callback; below that it broadcasts ACTION_MEDIA_MOUNTED
	 * for the storage root.
	 */
	public void callBroadCast(final Context con) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			MediaScannerConnection.scanFile(con, new String[] { Environment.getExternalStorageDirectory().toString() }, null, new MediaScannerConnection.OnScanCompletedListener() {
				public void onScanCompleted(String path, Uri uri) {
				}
			});
		}
		else
		{

			con.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
		}
	}
}
