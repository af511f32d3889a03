/*
 * Keeps a checked flag and a selected-image list in static fields, so only one value of each
 * exists per process.
 */
package com.example.videom.utils;

import java.util.ArrayList;

public class PoJo
{
	public static boolean checkeddata;
	public static ArrayList<String> selectedimages;
	public static boolean isCheckeddata() {
		return checkeddata;
	}
	public static void setCheckeddata(boolean checkeddata) {
		PoJo.checkeddata = checkeddata;
	}
	public static ArrayList<String> getSelectedimages() {
		return selectedimages;
	}
	/**
	 * Stores the given reference itself, not a copy.
	 */
	public static void setSelectedimages(ArrayList<String> selectedimages) {
		PoJo.selectedimages = selectedimages;
	}

}
