package com.example.videom.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Gallery listing, frame saving and the random part of the video's file name.
 */
public class Utils {

	/**
	 * The paths of the pictures that the phone's media store lists.
	 */
	public static ArrayList<String> getCameraImages(Context context) {
		ArrayList<String> result = new ArrayList<String>();
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		if (cursor == null) {
			return result;
		}
		try {
			int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			while (cursor.moveToNext()) {
				result.add(cursor.getString(dataColumn));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Writes the bitmap to the file as JPEG at the given quality.
	 */
	public static void savebitmap(Bitmap bitmap, File file, int quality) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	public static int randomBox() {
		return new Random().nextInt(1000000);
	}
}
