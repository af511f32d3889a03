package com.example.videom;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part: the phone's media store, which lists the pictures (.jpg) and songs (.mp3) of
 * one folder, row ids counting from 1 in name order, and accepts inserts. The start and the
 * tests register it for authority "media".
 */
public class FolderMediaStore extends ContentProvider {

    static File folder;
    final List<ContentValues> inserted = new ArrayList<ContentValues>();

    static FolderMediaStore register(File folder) {
        FolderMediaStore.folder = folder;
        return Robolectric.setupContentProvider(FolderMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String suffix = "images".equals(uri.getPathSegments().get(1)) ? ".jpg" : ".mp3";
        // One row by id: the last path segment, or the argument of "_id=?".
        String id = selectionArgs != null ? selectionArgs[0]
                : uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
        File[] files = folder.listFiles();
        Arrays.sort(files);
        MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA });
        int rowId = 0;
        for (File file : files) {
            if (file.getName().toLowerCase().endsWith(suffix)) {
                rowId++;
                if (id == null || id.equals(String.valueOf(rowId))) {
                    cursor.addRow(new Object[] { rowId, file.getAbsolutePath() });
                }
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted.add(values);
        return ContentUris.withAppendedId(uri, 1000 + inserted.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
