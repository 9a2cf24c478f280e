/*
 * Carries one picture of an image job, its id and URL, between Android components by Parcel.
 */
package com.ellerix.main.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of an image job's result list. */
public class ImageJobInfoDetail implements Parcelable {

	public int id;
	public String url;

	public ImageJobInfoDetail() {
	}

	/**
	 * Reads an int and then a string, the order writeToParcel writes them; changing the order on
	 * one side only would misread every parcel.
	 */
	protected ImageJobInfoDetail(Parcel in) {
		id = in.readInt();
		url = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(url);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ImageJobInfoDetail> CREATOR = new Creator<ImageJobInfoDetail>() {
		@Override
		public ImageJobInfoDetail createFromParcel(Parcel in) {
			return new ImageJobInfoDetail(in);
		}

		@Override
		public ImageJobInfoDetail[] newArray(int size) {
			return new ImageJobInfoDetail[size];
		}
	};
}
