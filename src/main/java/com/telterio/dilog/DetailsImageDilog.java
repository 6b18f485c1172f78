/*
 * Shows the details of the image the ViewPager is currently showing, taken from the list entry at
 * the pager's current index. The file data comes from the hidden copy: its last-modified date,
 * size in readable units, EXIF capture time and pixel dimensions. The name and the shown path come
 * from the entry's original path. Each value is shown after a localized label, and both buttons
 * only dismiss.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telterio.allarrylist.HidendataStore;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DetailsImageDilog extends Dialog implements
        android.view.View.OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView canceltext,imagenameText,datetakenText,lastmodiText,sizeText,dimensionText,orignalpathText,unhidetext;
    ViewPager viewPager;
    String imagename="",takentime="",lastmodife="",imagesize="",resolution="",orignalpath="";
    ArrayList<HidendataStore> image_hide_path;
    /**
     * The list must be indexed the same way as the pager's pages, because getCurrentItem picks the
     * entry.
     */
    public DetailsImageDilog(Activity a,ViewPager viewP,ArrayList<HidendataStore> image_hide_path) {
        super(a);
         activity=a;
         viewPager=viewP;
         this.image_hide_path=image_hide_path;
    }
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailsimagedilog);
         // The hidden copy is the file actually read; the original path is only used for the
         // displayed name and path.
         String path= image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
         File imagefile = new File(path);
         imagename=new File(image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path()).getName();
         // File.lastModified returns 0 for a missing file, which formats as a date at the epoch.
         lastmodife=    lastmodifardate(imagefile.lastModified());
         // A missing file has length 0, which getFileSize shows as "0".
         imagesize=getFileSize( imagefile.length());
         orignalpath= image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path();
         ExifInterface intf=null;
         // If EXIF cannot be read, takentime and resolution stay empty strings.
         try {
			 intf=new ExifInterface(path); 
		} catch (IOException e) {
			e.printStackTrace();
		}
         if(intf!=null){
        	 
        	  takentime=intf.getAttribute(ExifInterface.TAG_DATETIME);
            // A file without a DATETIME tag shows "00:00:00".
            if(takentime==null){
            	takentime="00:00:00";
            }
            // Dimensions are computed only when the EXIF reader was created, so they stay empty
            // when it fails.
            resolution=getIMGSize(Uri.fromFile(new File(path)));
         }
       
         canceltext=(TextView) findViewById(R.id.ctext);
         unhidetext=(TextView) findViewById(R.id.utext);
         imagenameText=(TextView) findViewById(R.id.name);
         datetakenText=(TextView) findViewById(R.id.namedatetaken);
         lastmodiText=(TextView) findViewById(R.id.lastmodifi);
         sizeText=(TextView) findViewById(R.id.size);
         dimensionText=(TextView) findViewById(R.id.dimension);
         orignalpathText=(TextView) findViewById(R.id.orignalpath);
         
         String name=activity.getResources().getString(R.string.Name_V);
 		  String datetkn=activity.getResources().getString(R.string.Date_taken_V);
 		  String Last_Modified=activity.getResources().getString(R.string.Last_Modified_V);
 		  String Size=activity.getResources().getString(R.string.Size_V);
 		  String Dimension=activity.getResources().getString(R.string.Dimension_V);
 		  String OriginalPath=activity.getResources().getString(R.string.Orignal_Path_V);
         
         imagenameText.setText(name+" : "+imagename);
         datetakenText.setText(datetkn+" : "+takentime);
         lastmodiText.setText(Last_Modified+" : "+lastmodife);
         sizeText.setText(Size+" : "+imagesize);
         dimensionText.setText(Dimension+" : "+resolution);
         orignalpathText.setText(OriginalPath+" : "+orignalpath);
         canceltext.setOnClickListener(this);
         unhidetext.setOnClickListener(this);
    }
	@Override
    public void onClick(View v)
	{
				switch (v.getId()) {
				case R.id.ctext:
						   dismiss();
						   break;
			   case R.id.utext:
				     
				   dismiss();
				break;
				}
				 
				 
		}
	/**
	 * Scales bytes by powers of 1024: 1536 gives log10(1536)/log10(1024) ≈ 1.06, so group 1, and
	 * 1536/1024 = 1.5 gives "1.5 KB". Zero or negative sizes give "0" with no unit.
	 */
	public static String getFileSize(long size) {
	    String hrSize;

	    if (size <= 0) {
	        hrSize = "0";
	    } else {
	        String[] units = {"B", "KB", "MB", "GB", "TB"};
	        // index of the unit: number of 1024 steps in the size
	        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
	        // Groups thousands and keeps at most one decimal, so 1234.56 becomes "1,234.6".
	        DecimalFormat dec = new DecimalFormat("#,##0.#");
	        hrSize = dec.format(size / Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
	    }

	    return hrSize;
	}

	private String lastmodifardate(long lastModified)
	{
	    // Day/month/year pattern, formatted in the device's default time zone and locale.
	    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

	    Calendar calendar = Calendar.getInstance();
	    calendar.setTimeInMillis(lastModified);
	    System.out.println(formatter.format(calendar.getTime()));
	    return formatter.format(calendar.getTime());
	}
	/**
	 * inJustDecodeBounds reads only the header, so no pixel memory is allocated. BitmapFactory
	 * sets both sizes to -1 if decoding fails. The result puts height first: a 4000-wide,
	 * 3000-high image gives "3000x4000", and it is also stored in the resolution field.
	 */
	private String getIMGSize(Uri uri){
		 BitmapFactory.Options options = new BitmapFactory.Options();
		 options.inJustDecodeBounds = true;
		 BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), options); 
		 
		 int imageHeight = options.outHeight;
		 int imageWidth = options.outWidth;
		 resolution=imageHeight+"x"+imageWidth;

		return resolution;
		
	}
 
}
