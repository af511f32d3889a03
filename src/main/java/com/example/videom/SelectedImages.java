/*
 * Shows the images held in PoJo's selected-image list in a drag-and-drop grid, takes a soundtrack
 * from the user, and turns the images and audio into an MP4 with FFmpeg. A soundtrack comes either
 * from the system ringtone picker, whose resolved file path is read in place, or from an audio
 * file chooser, whose file is copied to Audio_song/11.mp3 on external storage; flagmusic records
 * which of the two the commands read. Each of the three style buttons starts an AsyncTask that
 * rescales every selected image into a freshly emptied Maker_images folder as IMG0.jpg, IMG1.jpg
 * and so on, loads the FFmpeg binary, and runs one of three command builders. All builders target
 * the one output file chosen in init and save its path under "path" in the Path_of_vedio
 * preferences. When FFmpeg reports it has finished, the busy dialog closes, Finalresult starts and
 * an ad is shown.
 */
package com.example.videom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.videom.utils.PoJo;
import com.example.videom.utils.Uri2path;
import com.example.videom.utils.Utils;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpegLoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selnetro.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;

import sun.bob.dndgridview.DNDAdapter;
import sun.bob.dndgridview.DNDGridView;

/**
 * Holds the views, the soundtrack choice and the job state that the click handlers,
 * onActivityResult and the three background tasks share; the tasks all write folder, image and
 * renameimage, and each replaces blackBoxDialog with its own.
 */
public class SelectedImages extends Activity {
	// BlackBoxDialog *******
	private BlackBoxDialog blackBoxDialog;

	private Animation bottomUp, bottomdown;
	/**
	 * Fixed copy destination Audio_song/11.mp3, set by either song button; the commands use it as
	 * the audio input whenever flagmusic is false.
	 */
	private File targetsongsfolder;
	private String path;
	/**
	 * File resolved from the picked ringtone URI, read by the commands only while flagmusic is
	 * true.
	 */
	private File origiinalpath;
	private Uri chosenRingtone;
	/**
	 * Request code for the audio file chooser; the ringtone picker uses SYSTEM_RINGTONE_CODE (5),
	 * and onActivityResult tells the two results apart by these values.
	 */
	private int REQ_CODE_PICK_SOUNDFILE = 202;
	private ImageLoader imageLoader;
	private TextView fromapp, fromphone;
	private Button choosesongs, makevedio;
	private RelativeLayout hiddenPane_l, relativeLayout_1;
	private ImageView animation_one, animation_two;

	// FFMPEG
	private FFmpeg fFmpeg, secondFFMPEG, ThirdFFMPEG;
	/**
	 * output is the vedioMaker folder; outputimage is the single MP4 path inside it, named once
	 * per activity instance in init and written by whichever style is run.
	 */
	private File output, outputimage;

	private File folder, image;
	private String renameimage;
	private String datafilename;

	/**
	 * Guards choosesongs: it opens the song pane only while this is true and sets it false when it
	 * does; fromapp, fromphone and makevedio set it back to true.
	 */
	private boolean click = true;
	/**
	 * Image count, refreshed by the zoom builders just before they compute the -t length.
	 */
	private int size;
	private int SYSTEM_RINGTONE_CODE = 5;
	private ImageView zoomin_animation_third;
	/**
	 * True when the last picked soundtrack is a ringtone that resolved to a path, false after a
	 * successful copy, a cancelled picker or a null pick.
	 */
	private boolean flagmusic;

	private StartAppAd startAppAd = new StartAppAd(this);
	boolean xx=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AirPushHelper(this, 285910).show();
		setContentView(R.layout.selectimage);

		// init must run after setContentView, since it looks views up, and before the adapter and
		// listeners below, which use imageLoader and the view fields it assigns.
		init();
		
		
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
	
		DNDGridView dndGridView = (DNDGridView) this
				.findViewById(R.id.selected_gridView);
		DNDAdapter dndAdapter = new DNDAdapter(this, R.layout.dnd_item) {

			{
				// The grid's data comes from PoJo's list, and getView below reads that same list
				// by position, which is also the order the background tasks number the IMG files
				// in.
				setCustomArray(PoJo.getSelectedimages());

			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder;
				View v = convertView;
				// A null convertView means a new cell: it is inflated once and its holder stored
				// as the tag; a recycled cell reuses the stored holder instead of looking its
				// views up again.
				if (convertView == null) {
					v = View.inflate(getContext(), R.layout.dnd_item, null);
					holder = new ViewHolder(position);
					holder.imageView = (ImageView) v
							.findViewById(R.id.id_imageview);
					holder.textView = (TextView) v.findViewById(R.id.id_textview);
					v.setTag(holder);
				} else {
					holder = (ViewHolder) v.getTag();
				}
				imageLoader.displayImage("file://"
						+ PoJo.getSelectedimages().get(position),
						holder.imageView);
				// Labels are one-based; int addition runs before the string join, so position 0
				// shows "1" and position 4 shows "5".
				holder.textView.setText(position + 1 + "");
				// Recycled cells come back for other positions, so drag handling is attached again
				// on every bind to match the current position.
				setUpDragNDrop(position, v);
				return v;
			}

		};

		dndGridView.setAdapter(dndAdapter);
		
		//click listener for animation ***********************************
		animation_one.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Slides the style panel away and hides it so it cannot be tapped again while the
				// job runs.
				bottomdown = AnimationUtils.loadAnimation(SelectedImages.this, R.drawable.bottom_down);
				relativeLayout_1.startAnimation(bottomdown);
				relativeLayout_1.setVisibility(View.GONE);
			
				// Plain slideshow: each image held still for five seconds over the chosen audio.
				new Makevedion().execute();
				
				

			}
		});
		animation_two.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Animation bottomdown = AnimationUtils.loadAnimation(SelectedImages.this, R.drawable.bottom_down);

				relativeLayout_1.startAnimation(bottomdown);
				relativeLayout_1.setVisibility(View.GONE);
				
				//make images fun in vedio ************************
				new secondvedio().execute();
				
			}
		});
		zoomin_animation_third.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Animation bottomdown = AnimationUtils.loadAnimation(SelectedImages.this, R.drawable.bottom_down);

				relativeLayout_1.startAnimation(bottomdown);
				relativeLayout_1.setVisibility(View.GONE);

				// Zoom-in style; each image starts at normal size and slowly enlarges.
				new ThirdVedio().execute();

			}
		});

		fromapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				click = true;
				// Both song buttons point at the same destination file, so a later copy from the
				// phone replaces the previous one.
				targetsongsfolder = new File(Environment
						.getExternalStorageDirectory().toString()
						+ "/Audio_song/" + 11 + ".mp3");
				// Creates the Audio_song folder so the later copy has somewhere to write.
				targetsongsfolder.getParentFile().mkdirs();

				Animation bottomdown = AnimationUtils.loadAnimation(
						SelectedImages.this, R.drawable.bottom_down);
				hiddenPane_l.startAnimation(bottomdown);
				hiddenPane_l.setVisibility(View.GONE);
				// package your intent for launching the activity
				Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
		        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
		        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
		        startActivityForResult(intent, SYSTEM_RINGTONE_CODE);

			}
		});

		fromphone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				click = true;
				targetsongsfolder = new File(Environment
						.getExternalStorageDirectory().toString()
						+ "/Audio_song/" + 11 + ".mp3");
				targetsongsfolder.getParentFile().mkdirs();

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// Only audio/mpeg files are offered, and the chooser result returns under
				// REQ_CODE_PICK_SOUNDFILE (202).
				intent.setType("audio/mpeg");
				SelectedImages.this.startActivityForResult(Intent
						.createChooser(intent,
								getString(R.string.select_audio_file_title)),
						REQ_CODE_PICK_SOUNDFILE);

				Animation bottomdown = AnimationUtils.loadAnimation(
						SelectedImages.this, R.drawable.bottom_down);
				hiddenPane_l.startAnimation(bottomdown);
				hiddenPane_l.setVisibility(View.GONE);
			}
		});
		makevedio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only reveals the style panel and hides the song pane; the video job starts from
				// one of the three style images.
				bottomUp = AnimationUtils.loadAnimation(SelectedImages.this,
						R.drawable.bottom_up);
				relativeLayout_1.startAnimation(bottomUp);
				relativeLayout_1.setVisibility(View.VISIBLE);
				hiddenPane_l.setVisibility(View.GONE);
				click = true;

			}
		});

		choosesongs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("andar choosesongs", "true");
				// While click is false the pane stays shut, so repeated taps cannot restart its
				// slide-up animation.
				if (click) {
					click = false;
					bottomUp = AnimationUtils
							.loadAnimation(getApplicationContext(),
									R.drawable.bottom_up);

					hiddenPane_l.startAnimation(bottomUp);
					hiddenPane_l.setVisibility(View.VISIBLE);
					relativeLayout_1.setVisibility(View.GONE);
				}
			}
		});
	}

	// on activity result *******************************************

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the two pickers separately; either success enables makevedio, which is what
		// allows a job to be started with a soundtrack set.
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQ_CODE_PICK_SOUNDFILE && resultCode == RESULT_OK) {
			if (data != null && data.getData() != null) {
				Uri audioFileUri = data.getData();
				// The chosen content URI is turned into a file path and that file copied over
				// Audio_song/11.mp3.
				path = Uri2path.getPath(this, audioFileUri);
				File origiinalpath1 = new File(path);
				try {
					// If the copy throws, the trace is printed and neither flagmusic nor the
					// button changes, so a failed copy leaves the earlier soundtrack choice in
					// effect.
					Uri2path.copyDirectory(origiinalpath1, targetsongsfolder);
					// The copied song replaces an earlier system tone.
					flagmusic = false;
					makevedio.setEnabled(true);

				} catch (Exception e) {
					e.printStackTrace();

				}

			}
		}
		if (requestCode == SYSTEM_RINGTONE_CODE) {
			if (resultCode == RESULT_OK) {
			    // The picked ringtone URI, or null when the user chose no tone.
			    chosenRingtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			    
				
			    if(chosenRingtone != null){
			    	// Resolves the ringtone URI to a real file path because the FFmpeg command
			    	// needs a file it can open directly.
			    	String Latesturipath = Uri2path.getPath(this, chosenRingtone);
					origiinalpath = new File(Latesturipath);
					Log.e("Latesturipath",""+Latesturipath);
					flagmusic = true;
					 makevedio.setEnabled(true);

			    	 
			    }
			    else{
			    	flagmusic = false;
			    	Toast.makeText(getApplicationContext(), "Choose song First", 1000).show();
			    }
			   
			    
			}
			// Leaving the ringtone picker without choosing clears any earlier system-tone choice.
			if(resultCode == RESULT_CANCELED){
				flagmusic = false;
	    	Toast.makeText(getApplicationContext(), "Choose song First", 1000).show();

			}

			
		}

	}

	/**
	 * Background pipeline for the plain slideshow: dialog on the UI thread, image preparation and
	 * FFmpeg launch on the worker thread, and completion in the FFmpeg handler.
	 */
	public class Makevedion extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			// A new dialog per run; the FFmpeg onFinish callback closes whichever one this field
			// holds then.
			blackBoxDialog = new BlackBoxDialog(SelectedImages.this);
			blackBoxDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			blackBoxDialog.show();
			
			
			
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Process to loading the bitmap and Save To the Sd Card
			folder = new File(Environment.getExternalStorageDirectory()
					.toString() + "/Maker_images");
			File list[] = folder.listFiles();
			// Wipes the old image folder first so stale files cannot join the sequence: after a
			// 6-image run, a 4-image run would otherwise still find IMG4.jpg and IMG5.jpg and add
			// them.
			if (folder.exists()) {

				for (int z = 0; z < list.length; z++) {
					list[z].delete();

				}
				folder.delete();

			}

			// Recreates the now empty folder; only files directly inside it were deleted above.
			folder.mkdir();

			for (int i = 0; i < PoJo.getSelectedimages().size(); i++) {
				// Every image is decoded and stretched to exactly 400x400 whatever its aspect
				// ratio; false turns off bilinear filtering.
				Bitmap scaledbitmap = Bitmap.createScaledBitmap(imageLoader
						.loadImageSync("file:///"
								+ PoJo.getSelectedimages().get(i)), 400, 400,
						false);
				// Names run IMG0.jpg, IMG1.jpg and so on, matching the IMG%d pattern FFmpeg reads,
				// so list position i becomes frame group i.
				renameimage = "IMG" + i + ".jpg";

				image = new File(folder, renameimage);
				try {
					Utils.savebitmap(scaledbitmap, image, 80);
					Log.d("VideoMaker", i + " Image Saved");
				} catch (Exception e) {
					Log.d("VideoMaker", "Erorr While Saving Bitmap"
							+ e.getMessage());
					e.printStackTrace();
				}
			}
			Log.d("VideoMaker", "Bitmap loading Done");
			// load Binary file

			try {

				// The binary has to be in place before execute is called; failures are only logged
				// here.
				fFmpeg.loadBinary(new FFmpegLoadBinaryResponseHandler() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onSuccess() {
						Log.d("VideoMaker", "Binary Loaded Successfully");
					}

					@Override
					public void onFailure() {
						Log.d("VideoMaker", "Fail to Load Binary");
					}
				});
			} catch (Exception e) {
				Log.d("VideoMaker", e.toString());
				e.printStackTrace();
			}

			// Command for FFMPEG

			try {
				// The command is built here on the worker thread, which also stores the output
				// path in preferences before FFmpeg starts.
				fFmpeg.execute(getCommand_simple(),
						new FFmpegExecuteResponseHandler() {

							@Override
							public void onStart() {
								Log.d("VideoMaker", "Command Started");
								SelectedImages.this
										.runOnUiThread(new Runnable() {

											@Override
											public void run() {

											}
										});

							}

							@Override
							public void onFinish() {
								SelectedImages.this
										.runOnUiThread(new Runnable() {

											@Override
											public void run() {

											}
										});
								Log.d("VideoMaker", "Command Finish");
								// Dismiss is guarded because the dialog may already be gone by the
								// time FFmpeg finishes.
								if (blackBoxDialog.isShowing()) {
									blackBoxDialog.dismiss();
								}
								// The result screen is opened from onFinish, not from onSuccess or
								// onPostExecute.
								Intent i = new Intent(SelectedImages.this,
										Finalresult.class);
								startActivity(i);
								// Shows the loaded ad, then loads the next one for the following
								// run.
								startAppAd.showAd();
								startAppAd.loadAd();
							}


							@Override
							public void onSuccess(String message) {
								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									}
								});
								Log.d("VideoMaker", "Command Success - " + message);
							}

							@Override
							public void onProgress(String message) {

								Log.d("VideoMaker", "In progress - " + message);
								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									}
								});
							}

							@Override
							public void onFailure(String message) {
								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									}
								});
								Log.d("VideoMaker", "Command Failed - " + message);
							}
						});
			} catch (FFmpegCommandAlreadyRunningException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Nothing happens here; the job's end is handled in the FFmpeg onFinish callback.
			super.onPostExecute(result);
		}

	}

	/**
	 * Same image preparation as Makevedion, then the zoom-out command through secondFFMPEG.
	 */
	public class secondvedio extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			blackBoxDialog = new BlackBoxDialog(SelectedImages.this);
			blackBoxDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			blackBoxDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Process to loading the bitmap and Save To the Sd Card
			folder = new File(Environment.getExternalStorageDirectory()
					.toString() + "/Maker_images");
			// Same folder reset as the first task, so no IMG files from an earlier, larger
			// selection remain.
			File list[] = folder.listFiles();
			if (folder.exists()) {

				for (int z = 0; z < list.length; z++) {
					list[z].delete();

				}
				folder.delete();

			}

			folder.mkdir();

			for (int i = 0; i < PoJo.getSelectedimages().size(); i++) {
				Bitmap scaledbitmap = Bitmap.createScaledBitmap(imageLoader
						.loadImageSync("file:///"
								+ PoJo.getSelectedimages().get(i)), 400, 400,
						false);
				renameimage = "IMG" + i + ".jpg";

				image = new File(folder, renameimage);
				try {
					Utils.savebitmap(scaledbitmap, image, 80);
					Log.d("VideoMaker", i + " Image Saved");
				} catch (Exception e) {
					Log.d("VideoMaker", "Erorr While Saving Bitmap"
							+ e.getMessage());
					e.printStackTrace();
				}
			}

			// Laoding Second FMPEG Binary

			try {
				// Loads the binary before the command below is executed; a load failure is only
				// logged.
				secondFFMPEG.loadBinary(new FFmpegLoadBinaryResponseHandler() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onSuccess() {
						Log.d("VideoMaker 2", "Binary Loaded Successfully");

						SelectedImages.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {
							}
						});
					}

					@Override
					public void onFailure() {
						Log.d("VideoMaker 2", "Fail to Load Binary");

						SelectedImages.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {
							}
						});
					}
				});
			} catch (Exception e) {
				Log.d("VideoMaker 2", e.toString());
				e.printStackTrace();
			}

			try {
				// Builds the zoom-out command here, which also records the output path in
				// preferences.
				secondFFMPEG.execute(getCommand_zoomout(),
						new FFmpegExecuteResponseHandler() {

							@Override
							public void onStart() {
								Log.d("VideoMaker 2", "Command Started");

							}

							@Override
							public void onFinish() {

								Log.d("VideoMaker 2", "Command Finish");
								SelectedImages.this
										.runOnUiThread(new Runnable() {

											@Override
											public void run() {

												

											}
										});
								// Closes the dialog and opens Finalresult once FFmpeg reports the
								// command has finished.
								if (blackBoxDialog.isShowing()) {
									blackBoxDialog.dismiss();
								}
								Intent i = new Intent(SelectedImages.this,
										Finalresult.class);
								startActivity(i);
								startAppAd.showAd();
								startAppAd.loadAd();
							}

							@Override
							public void onSuccess(String message) {

								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									}
								});
								Log.d("VideoMaker 2", "Command Success - " + message);

							}

							@Override
							public void onProgress(String message) {
								Log.d("VideoMaker 2", "In progress - " + message);
								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									
									}
								});
							}

							@Override
							public void onFailure(String message) {
								Log.e("VideoMaker 2", "Command Failed - " + message);
								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									
									}
								});
							}
						});
			} catch (FFmpegCommandAlreadyRunningException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
		}

	}

	/**
	 * Same image preparation as the other tasks, then the zoom-in command through ThirdFFMPEG.
	 */
	public class ThirdVedio extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			blackBoxDialog = new BlackBoxDialog(SelectedImages.this);
			blackBoxDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			blackBoxDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Process to loading the bitmap and Save To the Sd Card
			folder = new File(Environment.getExternalStorageDirectory()
					.toString() + "/Maker_images");
			File list[] = folder.listFiles();
			if (folder.exists()) {

				for (int z = 0; z < list.length; z++) {
					list[z].delete();

				}
				folder.delete();

			}

			folder.mkdir();

			for (int i = 0; i < PoJo.getSelectedimages().size(); i++) {
				Bitmap scaledbitmap = Bitmap.createScaledBitmap(imageLoader
						.loadImageSync("file:///"
								+ PoJo.getSelectedimages().get(i)), 400, 400,
						false);
				renameimage = "IMG" + i + ".jpg";

				image = new File(folder, renameimage);
				try {
					Utils.savebitmap(scaledbitmap, image, 80);
					Log.d("VideoMaker 3", i + " Image Saved");
				} catch (Exception e) {
					Log.d("VideoMaker 3", "Erorr While Saving Bitmap"
							+ e.getMessage());
					e.printStackTrace();
				}
			}

			// load Binary file

			try {

				ThirdFFMPEG.loadBinary(new FFmpegLoadBinaryResponseHandler() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onSuccess() {
						Log.d("VideoMaker 3", "Binary Loaded Successfully");
					}

					@Override
					public void onFailure() {
						Log.d("VideoMaker 3", "Fail to Load Binary");
					}
				});
			} catch (Exception e) {
				Log.d("VideoMaker 3", e.toString());
				e.printStackTrace();
			}

			// Command for FFMPEG

			try {
				// Builds the zoom-in command here, which also stores the output path before FFmpeg
				// runs.
				ThirdFFMPEG.execute(getCommand_zoomIn(),
						new FFmpegExecuteResponseHandler() {

							@Override
							public void onStart() {
								Log.d("VideoMaker 3", "Command Started");
								SelectedImages.this
										.runOnUiThread(new Runnable() {

											@Override
											public void run() {

											}
										});

							}

							@Override
							public void onFinish() {
								SelectedImages.this
										.runOnUiThread(new Runnable() {

											@Override
											public void run() {

											}
										});
								Log.d("VideoMaker", "Command Finish");
								if (blackBoxDialog.isShowing()) {
									blackBoxDialog.dismiss();
								}
								Intent i = new Intent(SelectedImages.this,
										Finalresult.class);
								startActivity(i);
								startAppAd.showAd();
								startAppAd.loadAd();

							}

							@Override
							public void onSuccess(String message) {
								Log.d("VideoMaker 3", "Command Success - " + message);
								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									}
								});
							}

							@Override
							public void onProgress(String message) {

								Log.d("VideoMaker 3", "In progress - " + message);
								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									}
								});
							}

							@Override
							public void onFailure(String message) {
								Log.e("VideoMaker 3", "Command Failed - " + message);
								SelectedImages.this
								.runOnUiThread(new Runnable() {

									@Override
									public void run() {

									}
								});
							}
						});
			} catch (FFmpegCommandAlreadyRunningException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes whichever bottom panel is visible and consumes the key; only when both
		// are gone does it leave the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (hiddenPane_l.getVisibility() != View.GONE
					|| relativeLayout_1.getVisibility() != View.GONE) {

				if (hiddenPane_l.getVisibility() == View.VISIBLE) {
					hiddenPane_l.setVisibility(View.GONE);
				}
				if (relativeLayout_1.getVisibility() == View.VISIBLE) {
					relativeLayout_1.setVisibility(View.GONE);
				}

			} else {
				// Clears the shared selection before leaving, so it does not carry into the next
				// visit.
				PoJo.getSelectedimages().clear();
				onBackPressed();
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void onPause() {
		super.onPause();
		// Passes the activity's pause and resume on to the ad object.
		startAppAd.onPause();
	}

	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	

	private void init() {
		// Sets up the shared image loader with default settings before the grid starts displaying
		// images.
		imageLoader = ImageLoader.getInstance();
		imageLoader
				.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

		new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loadin)
				.showImageForEmptyUri(R.drawable.loadin)
				.showImageOnFail(R.drawable.loadin).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();

		choosesongs = (Button) findViewById(R.id.songs);
		fromphone = (TextView) findViewById(R.id.fromphone);
		fromapp = (TextView) findViewById(R.id.fromapp);
		hiddenPane_l = (RelativeLayout) findViewById(R.id.listlayoutanimation);
		makevedio = (Button) findViewById(R.id.makevedio);

		// FFMPEG INTIALIZTION
		fFmpeg = FFmpeg.getInstance(SelectedImages.this);
		secondFFMPEG = FFmpeg.getInstance(SelectedImages.this);
		ThirdFFMPEG = FFmpeg.getInstance(SelectedImages.this);

		FFmpeg.getInstance(SelectedImages.this);

		// Single-level mkdir under external storage; an existing folder is left as is.
		output = new File(Environment.getExternalStorageDirectory().toString()
				+ "/vedioMaker");
		output.mkdir();

		// The file name is fixed when the screen opens, so every style run from this screen writes
		// to the same path.
		datafilename = "vedio" + Utils.randomBox() + ".mp4";
		outputimage = new File(output, datafilename);

		relativeLayout_1 = (RelativeLayout) findViewById(R.id.relativeLayout_1);

		animation_one = (ImageView) findViewById(R.id.animation_one);
		animation_two = (ImageView) findViewById(R.id.animation_two);
		zoomin_animation_third = (ImageView) findViewById(R.id.zoomin_animation);

	}

	// FFmpeg commands
	// Command Simple
	public String getCommand_simple() {
		// "-r 1/5" is set before the image input, so each image lasts five seconds: 3 images make
		// 15 seconds, and -shortest stops the output at the end of the shorter of the image and
		// audio streams.
		StringBuilder cmd = new StringBuilder();

		// Imageset
		cmd.append("-r 1/5 -i ");
		cmd.append(folder.getAbsolutePath());
		cmd.append("/IMG%d.jpg");

		// flagmusic is true only while the last song picked is a system ringtone. Otherwise the copy under
		// targetsongsfolder is used, which is set only after "from app" or "from phone" was
		// tapped.
		if(flagmusic){
			cmd.append(" -i "+origiinalpath.getAbsolutePath() );
			Log.e("SYSTME TONE", origiinalpath.getAbsolutePath());
		} else {
		cmd.append(" -i "+targetsongsfolder.getAbsolutePath());
		}
		// -strict -2 lets FFmpeg use encoders it marks experimental.
		cmd.append(" -shortest -strict -2 ");
		cmd.append(outputimage.getAbsolutePath());

		// The path is committed synchronously on the worker thread before the command string is
		// returned.
		SharedPreferences.Editor pref = getSharedPreferences("Path_of_vedio",
				Context.MODE_PRIVATE).edit();
		pref.putString("path", outputimage.getAbsolutePath());
		pref.commit();
		return cmd.toString();
	}

	public String getCommand_zoomout() {

		StringBuilder cmd = new StringBuilder();

		// Reads the count at build time, so it matches the IMG files the task has just written.
		size = PoJo.getSelectedimages().size();
		// The length is 5 seconds per selected image (zoompan's 125 frames at 25 fps), e.g. 5
		// images give -t 25. With -loop 1 the image input never ends, so this -t is what stops the
		// encode and also cuts a longer audio track.
		int newsize = size * 5;
		Log.e("new sizee", newsize + "");
		// -loop 1 repeats the image sequence endlessly; only the -t value below bounds the output.
		cmd.append("-loop 1 -i ");
		cmd.append(folder.getAbsolutePath());
		cmd.append("/IMG%d.jpg");
		
		if(flagmusic){
			cmd.append(" -i "+origiinalpath.getAbsolutePath() );
			Log.e("SYSTEM TONE", origiinalpath.getAbsolutePath());
		} else {
		cmd.append(" -i "+targetsongsfolder.getAbsolutePath());
		}
		
		cmd.append(" -strict -2 ");

		cmd.append(" -vf ");
		// Within one image's 125 frames the zoom starts at 1.5, since the first check sees 1.0,
		// then drops 0.0015 per frame to about 1.5 − 124 × 0.0015 = 1.314, never going below
		// 1.001.
		cmd.append("zoompan=z='if(lte(zoom,1.0),1.5,max(1.001,zoom-0.0015))':d=125");

		// Ten threads and the ultrafast preset favour encoding speed over file size.
		cmd.append(" -threads 10 -preset ultrafast ");
		// -s 640x480 scales the 400x400 frames to a 4:3 output size.
		cmd.append(" -c:v libx264 -t " + newsize + " -s ");
		cmd.append("640x480 ");

		cmd.append(outputimage.getAbsolutePath());
		SharedPreferences.Editor pref = getSharedPreferences("Path_of_vedio",
				Context.MODE_PRIVATE).edit();
		pref.putString("path", outputimage.getAbsolutePath());
		pref.commit();
		return cmd.toString();

	}

	// Command Zoom In
	public String getCommand_zoomIn() {

		size = PoJo.getSelectedimages().size();
		// Same length rule as the zoom-out command: 5 seconds per image, so 4 images give -t 20.
		// Without it the looped input would never end.
		int newsize = size * 5;
		StringBuilder cmd = new StringBuilder();
		cmd.append(" -loop 1 -i ");
		cmd.append(folder.getAbsolutePath());
		cmd.append("/IMG%d.jpg");

		if(flagmusic){
			cmd.append(" -i "+origiinalpath.getAbsolutePath() );
			Log.e("SYSTEM TONE", origiinalpath.getAbsolutePath());
		} else {
		cmd.append(" -i "+targetsongsfolder.getAbsolutePath());
		}
		cmd.append(" -strict -2 ");

		cmd.append(" -vf ");
		// Starting from a zoom of 1, each frame adds 0.0015, reaching about 1.1875 after 125
		// frames; min caps it at 1.5.
		cmd.append("zoompan=z='min(zoom+0.0015,1.5)':d=125");

		cmd.append(" -threads 10 -preset ultrafast ");
		cmd.append(" -c:v libx264 -t " + newsize + " -s ");
		cmd.append("640x480 ");

		// Same output file and preference key as the other two builders, so whichever style ran
		// last is the one recorded.
		cmd.append(outputimage.getAbsolutePath());
		SharedPreferences.Editor pref = getSharedPreferences("Path_of_vedio",
				Context.MODE_PRIVATE).edit();
		pref.putString("path", outputimage.getAbsolutePath());
		pref.commit();
		return cmd.toString();
	}

}
