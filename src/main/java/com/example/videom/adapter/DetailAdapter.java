/*
 * Backs a grid of local image files in which tapping a cell toggles its selection. Selection state
 * is kept in three places, which SelectClickListener keeps in step: the per-position booleanArray
 * that getView uses to draw overlays on recycled cells, each model's checked flag, and the static
 * selecteditems name list that is handed to PoJo. Selecting an item plays an animation on
 * MainActivity.Animation_imageview and, a second later, appends a thumbnail to linear_layout.
 * Deselecting removes that thumbnail, with position_view and array_value tracking what the strip
 * holds.
 */
package com.example.videom.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.videom.MainActivity;
import com.example.videom.utils.PoJo;
import com.example.videom.utils.SampleModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selnetro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DetailAdapter extends ArrayAdapter<SampleModel>
{
	private Context context=null;
	private LinearLayout linear_layout;
	/**
	 * Static, so the selected names are shared by every DetailAdapter instance and outlive any one
	 * of them.
	 */
	private static ArrayList<String> selecteditems= new ArrayList<String>();
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener
	{
		/**
		 * Static, so a URI fades in only the first time this listener class sees it in the
		 * process; later displays of the same URI show without animation.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
		{
			if (loadedImage != null)
			{
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay)
				{
					FadeInBitmapDisplayer.animate(imageView, 400);
					displayedImages.add(imageUri);
				}
			}
		}
	}
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private List<SampleModel> items;
	/**
	 * Maps each adapter position to its selected state, because a recycled cell view cannot hold
	 * state for a position.
	 */
	private SparseBooleanArray booleanArray=new SparseBooleanArray();
	private Button button1;
	private Animation animation1,animation2;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private Handler handler = new Handler();
	private View v;
	/**
	 * Number of thumbnails currently in the strip, and the child index at which addImageView
	 * inserts the next one.
	 */
	private int array_value=0;
	/**
	 * Adapter positions of the thumbnails, in the same order as the strip's children, so a
	 * position's index here is its child index.
	 */
	private ArrayList<Integer> position_view= new ArrayList<Integer>();
	public DetailAdapter(Context c, int textViewResourceId,List<SampleModel> items,Button button1,LinearLayout linear_layout)
	{
		super(c, textViewResourceId,items);
		context=c;
		this.linear_layout=linear_layout;
		this.items=items;
		imageLoader= ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(c));
		// DisplayImageOptions is creadted....
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loadin)
				.showImageForEmptyUri(R.drawable.loadin).showImageOnFail(R.drawable.loadin)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
		this.button1 = button1;
	}
	@Override
	public SampleModel getItem(int position)
	{
		return items.get(position);
	}
	@Override
	public int getCount()
	{
		return (items.size());
	}
	@Override
	public long getItemId(int position)
	{
		return super.getItemId(position);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// The inflated or recycled view is also stored in the field v, which every call
		// overwrites.
		v = convertView;
		RecordHolder holder = null;
		if (v == null)
		{
			v = ((Activity) context).getLayoutInflater().inflate(R.layout.grid_items, parent, false);
			holder = new RecordHolder();
			holder.imagev = (ImageView)v.findViewById(R.id.imag_v1);
			holder.select_imageview = (ImageView)v.findViewById(R.id.select_imageview);
			holder.select_imageview.setTag(position);
			v.setTag(holder);
		}
		else
		{
			holder = (RecordHolder) v.getTag();
		}
		holder.imagev.setId(position);
		holder.select_imageview.setId(position);
		imageLoader.displayImage("file://" +items.get(position).getName(), holder.imagev, options, animateFirstListener);
		final SampleModel model=getItem(position);
		// The overlay is reapplied on every bind, since a recycled view may still show another
		// position's selection.
		if (booleanArray.get(position))
			holder.select_imageview.setBackgroundResource(R.drawable.selected_right_back);
		else
			holder.select_imageview.setBackgroundResource(R.drawable.fulltransparent);
		// A fresh listener is attached on each bind, capturing this position and this cell's
		// overlay view.
		holder.imagev.setOnClickListener(new SelectClickListener(model,position,holder.select_imageview));
			return v;
	}
	static class RecordHolder
	{
		ImageView imagev;
		ImageView select_imageview;
	}
	@SuppressLint("NewApi")
	public void stopAnimation(View v)
	{
		// clearAnimation stops animations started with startAnimation; property animations from
		// animate() are cancelled separately, and only where canCancelAnimation allows.
		v.clearAnimation();
		if (canCancelAnimation())
		{
			v.animate().cancel();
		}
	}
	class SelectClickListener implements View.OnClickListener
	{
		private SampleModel model;
		private int position;
		private ImageView imgView;
		public SelectClickListener(SampleModel model,int position,ImageView imgView)
		{
			this.model=model;
			this.position=position;
			this.imgView = imgView;
			// Every construction reloads both animations into the adapter's shared fields, so a
			// click plays whichever instances were loaded last.
			animation1 = AnimationUtils.loadAnimation(context,R.anim.myanim);
			animation2 = AnimationUtils.loadAnimation(context,R.anim.myanim2);
		}
		@Override
		public void onClick(View v)
		{
			if (model.isChecked())
			{
				booleanArray.put(position, false);
				// ArrayList.remove(Object) drops only the first matching name.
				selecteditems.remove(items.get(position).getName());
				model.setChecked(false);
				imgView.setBackgroundResource(R.drawable.fulltransparent);
				try {
					// Both calls share one try, so a failure in removeView also skips
					// stopAnimation; the state changes above have already been applied either way.
					removeView(linear_layout,position);
					stopAnimation(MainActivity.Animation_imageview);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{
				booleanArray.put(position, true);
				selecteditems.add(items.get(position).getName());
				model.setChecked(true);

				// Set on every selection, then replaced below when fewer than two items are
				// selected.
				button1.setBackgroundResource(R.drawable.done);
				imgView.setBackgroundResource(R.drawable.selected_right_back);
				//*****************animation for image****************//
				MainActivity.Animation_imageview.setVisibility(View.VISIBLE);
				MainActivity.Animation_imageview.setAnimation(animation1);
				MainActivity.Animation_imageview.startAnimation(animation1);
				animation1.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// When the first animation ends, the second one is started and the view is
						// hidden at once.
						MainActivity.Animation_imageview.setAnimation(animation2);
						MainActivity.Animation_imageview.startAnimation(animation2);
						MainActivity.Animation_imageview.setVisibility(View.GONE);
					}
				});
				//********************animation code end************************************//
				imageLoader.displayImage("file://" +items.get(position).getName(), MainActivity.Animation_imageview, options, animateFirstListener);
				// The thumbnail arrives 1000 ms later, if the cell is still selected, and its position
				// is recorded only once it is in the strip. removeView uses the position's index in
				// this list as the child index.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (model.isChecked() && !position_view.contains(position)) {
							int added = array_value;
							addImageView(linear_layout,items.get(position).getName());
							if (array_value > added)
								position_view.add(position);
						}
					}
				}, 1000);
			}
			// Example: the first selection gives size 1, so the choose background replaces done; a
			// second selection leaves done in place; going from two back to one restores choose,
			// while going from three to two leaves the background unchanged.
			if (selecteditems.size()<2)
				button1.setBackgroundResource(R.drawable.chooseselector);
			// PoJo receives a reference to this same list, so it sees later changes without
			// another call.
			PoJo.setSelectedimages(selecteditems);
			// Redraws the visible cells so that getView reapplies the overlays from booleanArray.
			notifyDataSetChanged();
		}
	}
	private int getCategoryPos(int delete_position)
	{
		// Returns -1 when the position has no thumbnail in the strip.
		return  position_view.indexOf(delete_position);
	}
	private void removeView(LinearLayout linear_layout,int position)
	{
		 int deletepos=getCategoryPos(position);
		Log.e("removeing",""+deletepos);
		// No thumbnail yet, or its image could not be loaded: nothing to remove.
		if (deletepos < 0)
			return;
		linear_layout.setFocusableInTouchMode(true);
		linear_layout.requestFocus();
		// The child and its position_view entry are removed at the same index, and array_value is
		// then lowered, which keeps all three in step.
		linear_layout.removeViewAt(deletepos);
		position_view.remove(deletepos);
		linear_layout.setFocusableInTouchMode(false);
		array_value--;
	}
	public static int getsize()
	{
		return selecteditems.size();

	}
	public static String getfirstImage()
	{
		// Requires at least one selection; on an empty list, ArrayList.get throws
		// IndexOutOfBoundsException.
		return selecteditems.get(0);
	}
	public void addImageView(LinearLayout layout,String selected_image_name)
	{
		try
		{
			ImageView imageView = new ImageView(context);
			// Thumbnails are 100 by 100 pixels, with a 5-pixel left margin.
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
			layoutParams.setMargins(5, 0, 0, 0);
			imageView.setLayoutParams(layoutParams);
			// loadImageSync blocks the calling thread until the file is decoded; if it yields
			// null, createScaledBitmap throws, the catch logs the error, and array_value stays
			// unchanged, which is how the delayed runnable detects that nothing was added.
			final Bitmap BitmapOrg = imageLoader.loadImageSync("file://" +selected_image_name);
			final Bitmap ResizedBmp = Bitmap.createScaledBitmap(BitmapOrg, 100,100, false);
			imageView.setImageBitmap(ResizedBmp);
			layout.setGravity(Gravity.BOTTOM);
			// Inserting at array_value places the thumbnail after those already added, and the
			// count rises only once addView has succeeded.
			layout.addView(imageView,array_value);
			array_value++;
		} catch (Exception e)
		{
			Log.e("exception",""+e.getMessage());
		}
	}
	public static boolean canCancelAnimation()
	{
		// True from API level 14 on.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	}
}
