/*
 * Entry grid screen: it collects image paths with Utils.getCameraImages, wraps each as an
 * unselected SampleModel, and gives them to DetailAdapter along with the button and the horizontal
 * strip. The same setup runs from one of three places: straight away on API 22 and below, on newer
 * APIs when read permission is already held, or in onRequestPermissionsResult once the user grants
 * it. A denial finishes the activity. The button opens SelectedImages only when DetailAdapter
 * reports more than two selected images.
 */
package com.example.videom;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.videom.adapter.DetailAdapter;
import com.example.videom.utils.SampleModel;
import com.example.videom.utils.Utils;
import com.selnetro.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity{
	
	private DetailAdapter adapter; 
	private GridView gridView;
	private Button button1;
	private List<SampleModel> sampleList;
	private ArrayList<String>Gallery_allimages;
	/**
	 * Static, so it outlives the instance; it is reassigned each time init runs.
	 */
	private static LinearLayout linear_layout;
	/**
	 * Public and static, so it can be reached from outside this activity; init assigns it.
	 */
	public static ImageView Animation_imageview;
	boolean hasPermission , hasPermission1;
	/**
	 * Request code that onRequestPermissionsResult matches to tell this request apart.
	 */
	public static final int PERMISSION_STORAGE = 28;
	private StartAppAd startAppAd = new StartAppAd(this);
	Banner banner;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.activity_main);
		banner = (Banner) findViewById(R.id.startAppBanner);
		startAppAd.loadAd();
		hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
		// Only this read-permission result chooses the branch below.
		hasPermission1 = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);


		// On API 22 and below, permissions are granted at install time, so no runtime check is
		// made.
		if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1) {

			// init must come first, because it creates sampleList and Gallery_allimages, which the
			// loop reads from and fills.
			init();
			for(int i=0; i< Gallery_allimages.size(); i++) {
				sampleList.add(new SampleModel(Gallery_allimages.get(i), false));
			}
			adapter = new DetailAdapter(MainActivity.this, R.layout.grid_items, sampleList,button1,linear_layout);
			gridView.setAdapter(adapter);
			button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With 2 selected, the toast is shown; with 3, SelectedImages opens.
					if(DetailAdapter.getsize()<=2){
						button1.setBackgroundResource(R.drawable.chooseselector);
						Toast.makeText(getApplicationContext(), "Select more than two images",1000).show();
					}
					else{
						Intent intent = new Intent(MainActivity.this, SelectedImages.class);
						startActivity(intent);	
					}
				}
			});
		}
		else{

			if(hasPermission1) {
				// Since read access was just found granted, this re-check returns true; if it were
				// not granted, the method would request it and return false.
				boolean permission =CheckStoragePermission();
				Log.e("permission "+ permission, "hai");
				if (permission) {
					Log.e("permission", "hai");
					init();
					for (int i = 0; i < Gallery_allimages.size(); i++) {
						sampleList.add(new SampleModel(Gallery_allimages.get(i), false));
					}
					adapter = new DetailAdapter(MainActivity.this, R.layout.grid_items, sampleList, button1, linear_layout);
					gridView.setAdapter(adapter);
					button1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (DetailAdapter.getsize() <= 2) {
								button1.setBackgroundResource(R.drawable.chooseselector);
								Toast.makeText(getApplicationContext(), "Select more than two images", 1000).show();
							} else {
								Intent intent = new Intent(MainActivity.this, SelectedImages.class);
								startActivity(intent);
							}
						}
					});
				}
			}
			else {
				Log.e("permission naa", "hai");
				// The answer arrives in onRequestPermissionsResult with code PERMISSION_STORAGE.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
			}
		}

	}

	@TargetApi(Build.VERSION_CODES.M)
	public boolean CheckStoragePermission() {
		int permissionCheck1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.READ_EXTERNAL_STORAGE)) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
			} else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
			}
			Log.e("return false", "");
			return false;
		} else {
			Log.e("return true", "");
			return true;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {

			case PERMISSION_STORAGE: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
					// Builds the same grid that onCreate builds when access is already held.
					init();
					for(int i=0; i< Gallery_allimages.size(); i++) {
						sampleList.add(new SampleModel(Gallery_allimages.get(i), false));
					}
					adapter = new DetailAdapter(MainActivity.this, R.layout.grid_items, sampleList,button1,linear_layout);
					gridView.setAdapter(adapter);
					button1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(DetailAdapter.getsize()<=2){
								button1.setBackgroundResource(R.drawable.chooseselector);
								Toast.makeText(getApplicationContext(), "Select more than two images",1000).show();
							}
							else{
								Intent intent = new Intent(MainActivity.this, SelectedImages.class);
								startActivity(intent);
							}
						}
					});
				}
				else {
					Log.e("permission nichirey", "hai");
					// Covers both a denial and a cancelled request, which gives empty arrays.
					finish();
				}
				return;
			}
		}
	}

	private void init() {

		button1 = (Button) findViewById(R.id.button1);
		// From here on, the button's id is 1 rather than R.id.button1.
		button1.setId(1);
		button1.setBackgroundResource(R.drawable.chooseselector);
		gridView = (GridView) findViewById(R.id.gridView1);
		// The full path list that sampleList is built from, one model per path.
		Gallery_allimages=Utils.getCameraImages(getApplicationContext());
		sampleList = new ArrayList<SampleModel>();
		Animation_imageview =(ImageView) findViewById(R.id.Animation_imageview);
		linear_layout = (LinearLayout) findViewById(R.id.inhorizontalscrollview);
		
		
	}
	
	@Override
	public  void onBackPressed() {
		// Finishing before the default back handling closes this screen.
		finish();
		super.onBackPressed();
	}
	

}
