/*
 * Holds a single Bitmap, read and replaced through plain accessors.
 */
package com.example.videom.utils;

import android.graphics.Bitmap;

public class Dataitems {

	Bitmap data;
	public Bitmap getData() {
		return data;
	}

	public void setData(Bitmap data) {
		this.data = data;
	}

}
