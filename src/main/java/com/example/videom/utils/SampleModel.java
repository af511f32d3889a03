package com.example.videom.utils;

/**
 * One gallery grid item: a picture path and whether it is selected.
 */
public class SampleModel {

	private String name;
	private boolean checked;

	public SampleModel(String name, boolean checked) {
		this.name = name;
		this.checked = checked;
	}

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
