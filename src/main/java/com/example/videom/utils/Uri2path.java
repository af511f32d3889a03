package com.example.videom.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's URI into its path, and copies the picked file where the video maker reads it.
 */
public class Uri2path {

	private static final String MEDIA_DOCUMENTS = "com.android.providers.media.documents";

	/**
	 * The file path behind a file: URI or a media-store content: URI (a media document from the
	 * system picker included); null when there is none.
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String selection = null;
		String[] selectionArgs = null;
		if (MEDIA_DOCUMENTS.equals(uri.getAuthority())) {
			// The document id is "type:id", e.g. "audio:12".
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			if ("image".equals(split[0])) {
				uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			} else if ("video".equals(split[0])) {
				uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			} else {
				uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			}
			selection = MediaStore.MediaColumns._ID + "=?";
			selectionArgs = new String[] { split[1] };
		}
		if (!"content".equalsIgnoreCase(uri.getScheme())) {
			return null;
		}
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Copies the source to the target path, creating the target's parent folder; a folder is
	 * copied with its contents.
	 */
	public static void copyDirectory(File source, File target) throws IOException {
		if (source.isDirectory()) {
			target.mkdirs();
			for (String child : source.list()) {
				copyDirectory(new File(source, child), new File(target, child));
			}
			return;
		}
		File parent = target.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		InputStream in = new FileInputStream(source);
		try {
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
