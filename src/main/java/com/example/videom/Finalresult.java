/*
 * Result screen: it reads the saved video path from SharedPreferences and shows a thumbnail of the
 * first selected image with Universal Image Loader. Three views (the thumbnail, play and
 * playclick) each open the path as video/mp4 with ACTION_VIEW, and show a toast when starting that
 * fails. Share registers the path in MediaStore and sends the returned content URI through a
 * chooser. The StartApp ad follows onPause and onResume, and back returns to MainActivity after
 * clearing the shared image selection.
 */
package com.example.videom;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.videom.adapter.DetailAdapter;
import com.example.videom.utils.PoJo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selnetro.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Finalresult extends Activity {



	private ImageView firstImage_;
	private ImageLoader imageLoader ;
	private DisplayImageOptions options;
	private Button share,play,playclick;
	/**
	 * Loaded in init from the prefs key "path"; it is an empty string when nothing was saved.
	 */
	private String vediopath;
	private SharedPreferences prefs;
	/**
	 * Fades each image in only the first time its URI is displayed.
	 */
	private ImageLoadingListener  animateFirstListener = new AnimateFirstDisplayListener();
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finalresult);
		// Must run before the listeners below, because it looks up the views they attach to.
		init();

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		firstImage_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					// setDataAndType replaces the data given to the constructor and adds the MIME
					// type used to match a player. If startActivity throws, the exception is
					// caught and a toast is shown.
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(vediopath));
					intent.setDataAndType(Uri.parse(vediopath), "video/mp4");
					startActivity(intent);
				}catch(Exception e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"Player is not supported please install mx player",Toast.LENGTH_LONG).show();

				}
			}
		});

		// Same behaviour as the thumbnail click.
		playclick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(vediopath));
					intent.setDataAndType(Uri.parse(vediopath), "video/mp4");
					startActivity(intent);
				}catch(Exception e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"Player is not supported please install mx player",Toast.LENGTH_LONG).show();

				}
			}
		});

		// Same behaviour as the thumbnail click.
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(vediopath));
					intent.setDataAndType(Uri.parse(vediopath), "video/mp4");
					startActivity(intent);
				}catch(Exception e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"Player is not supported please install mx player",Toast.LENGTH_LONG).show();

				}
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Covers both null and the empty-string default read in init.
				if(vediopath==null || vediopath.equals("")){

					Toast.makeText(getApplicationContext(), "Select vedio first", 1000).show();
				}
				else{
					// Builds a MediaStore row that points at the file path. DATE_ADDED is stored
					// in seconds, so the milliseconds are divided by 1000; for example, 5000 ms
					// becomes 5.
					ContentValues content = new ContentValues(4);
					content.put(MediaStore.Video.VideoColumns.DATE_ADDED,System.currentTimeMillis() / 1000);
					content.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
					content.put(MediaStore.Video.Media.DATA, vediopath);
					ContentResolver resolver = getBaseContext().getContentResolver();
					// The URI returned here is what EXTRA_STREAM hands to the receiving app.
					Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
					Intent shareIntent =new Intent(Intent.ACTION_SEND);
					shareIntent.setType("video/*");
					shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Title");
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(shareIntent, "share:"));
				}
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwards the pause to the ad object so it tracks the activity lifecycle.
		startAppAd.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	
	private void init() {
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// One loading drawable covers the loading, empty-URI and failure cases. Images are cached
		// in memory and on disk, and EXIF orientation is applied.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loadin) 
		.showImageForEmptyUri(R.drawable.loadin) 
		.showImageOnFail(R.drawable.loadin) 
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true) 
		.build(); 
		firstImage_ = (ImageView) findViewById(R.id.firstImage_);
		
		share =(Button) findViewById(R.id.vediov);
		play =(Button) findViewById(R.id.play);
		playclick =(Button) findViewById(R.id.playclick);
		
		prefs = getSharedPreferences("Path_of_vedio", MODE_PRIVATE);
		vediopath =prefs.getString("path", "");
		imageLoader.displayImage("file://"+DetailAdapter.getfirstImage(), firstImage_, options, animateFirstListener);
		
	}
	

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Being static, this list remembers shown URIs across activity instances; the synchronized
		 * wrapper keeps the contains-then-add calls on it consistent.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// Fade duration in milliseconds.
					FadeInBitmapDisplayer.animate(imageView, 400);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	@Override
	public  void onBackPressed() {
		
		Intent i = new Intent(this, MainActivity.class);
		
		startActivity(i);
		// Empties the shared selection in PoJo so the grid starts with nothing selected.
		PoJo.getSelectedimages().clear();
		// Shows the current ad, then loads the next one.
		startAppAd.showAd(); 
		 startAppAd.loadAd();
		super.onBackPressed();
	}
}
