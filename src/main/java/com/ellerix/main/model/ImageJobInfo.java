/*
 * Holds one image job's settings and results, and lets an instance travel between Android
 * components inside a Parcel. writeToParcel and the Parcel constructor form a pair that writes and
 * reads fourteen values in one fixed order, and CREATOR is the entry point Android uses to rebuild
 * instances. The fields are public and also have matching getters and setters, so they can be
 * changed either way.
 */
package com.ellerix.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImageJobInfo implements Parcelable {

	public int id;
	public String prompt;
	public int width;
	public int height;
	public int num_images;
	public int status;
	public int style_id;
	public String aspect_ratio;
	public boolean isCheck;
	/**
	 * The elements are parceled with writeTypedList, so ImageJobInfoDetail must itself be
	 * Parcelable and provide a CREATOR.
	 */
	public List<ImageJobInfoDetail> result;
	public int integral;
	public int error_code;
	public String created_at;
	public int func;

	public ImageJobInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAspect_ratio() {
		return aspect_ratio;
	}

	public String getCreated_at() {
		return created_at;
	}

	public int getError_code() {
		return error_code;
	}

	public int getFunc() {
		return func;
	}

	public int getHeight() {
		return height;
	}

	public int getId() {
		return id;
	}

	public int getIntegral() {
		return integral;
	}

	public int getNum_images() {
		return num_images;
	}

	public String getPrompt() {
		return prompt;
	}

	public List<ImageJobInfoDetail> getResult() {
		return result;
	}

	public int getStatus() {
		return status;
	}

	public int getStyle_id() {
		return style_id;
	}

	public int getWidth() {
		return width;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setAspect_ratio(String aspect_ratio) {
		this.aspect_ratio = aspect_ratio;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public void setFunc(int func) {
		this.func = func;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public void setNum_images(int num_images) {
		this.num_images = num_images;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setResult(List<ImageJobInfoDetail> result) {
		this.result = result;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStyle_id(int style_id) {
		this.style_id = style_id;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Prints every field except func.
	 */
	@Override
	public String toString() {
		return "ImageJobInfo{" +
				"id=" + id +
				", prompt='" + prompt + '\'' +
				", width=" + width +
				", height=" + height +
				", num_images=" + num_images +
				", status=" + status +
				", style_id=" + style_id +
				", aspect_ratio='" + aspect_ratio + '\'' +
				", isCheck=" + isCheck +
				", result=" + result +
				", integral=" + integral +
				", error_code=" + error_code +
				", created_at='" + created_at + '\'' +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of writes is the wire format. A Parcel carries no field names, so swapping two
		// int writes here without changing the reader would silently fill the wrong fields.
		dest.writeInt(this.id);
		dest.writeString(this.prompt);
		dest.writeInt(this.width);
		dest.writeInt(this.height);
		dest.writeInt(this.num_images);
		dest.writeInt(this.status);
		// There is no boolean write here, so the flag goes out as one byte, 1 for true and 0 for
		// false.
		dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
		dest.writeTypedList(this.result);
		dest.writeInt(this.integral);
		dest.writeInt(this.error_code);
		dest.writeString(this.created_at);
		// style_id and aspect_ratio are written after created_at rather than in declaration order,
		// and the reader follows this same order.
		dest.writeInt(this.style_id);
		dest.writeString(this.aspect_ratio);
		dest.writeInt(this.func);
	}

	/**
	 * Reads the values back exactly as writeToParcel wrote them. A new field needs one write and
	 * one read at the same position in both methods.
	 */
	public ImageJobInfo(Parcel in) {
		this.id = in.readInt();
		this.prompt = in.readString();
		this.width = in.readInt();
		this.height = in.readInt();
		this.num_images = in.readInt();
		this.status = in.readInt();
		// Any nonzero byte becomes true, which mirrors the 1 or 0 written above.
		this.isCheck = in.readByte() != 0;
		// Rebuilds the list with ImageJobInfoDetail.CREATOR; a null list written by writeTypedList
		// comes back as null, not as an empty list.
		this.result = in.createTypedArrayList(ImageJobInfoDetail.CREATOR);
		this.integral = in.readInt();
		this.error_code = in.readInt();
		this.created_at = in.readString();
		this.style_id = in.readInt();
		this.aspect_ratio = in.readString();
		this.func = in.readInt();
	}

	/**
	 * Android's Parcelable contract requires a public static CREATOR. createFromParcel delegates
	 * to the Parcel constructor, and newArray returns an array of nulls with the requested size.
	 */
	public static final Parcelable.Creator<ImageJobInfo> CREATOR = new Parcelable.Creator<ImageJobInfo>() {
		@Override
		public ImageJobInfo createFromParcel(Parcel source) {
			return new ImageJobInfo(source);
		}

		@Override
		public ImageJobInfo[] newArray(int size) {
			return new ImageJobInfo[size];
		}
	};
}
