/*
 * Holds an order confirmation in public fields: status, order number, currency, SKU name, price
 * and a subscription flag. It implements Parcelable so it can be passed between Android
 * components, and the Parcel constructor and writeToParcel use the same six-field order.
 */
package com.ellerix.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmOrderBean implements Parcelable {
    /**
     * status : 1
     * order_no :
     * currency_code : CNY
     * sku_name : Custom Monthly Plan
     * order_price : 39.90
     * is_subscribe : 1
     */

    public int status;
    public String order_no;
    public String currency_code;
    public String sku_name;
    /**
     * Kept as text, so the price is carried exactly as received, with no rounding or reformatting.
     */
    public String order_price;
    public int is_subscribe;

    /**
     * Reads an int, four strings and an int, mirroring writeToParcel; it is the only constructor
     * declared.
     */
    public ConfirmOrderBean(Parcel in) {
        status = in.readInt();
        order_no = in.readString();
        currency_code = in.readString();
        sku_name = in.readString();
        order_price = in.readString();
        is_subscribe = in.readInt();
    }

    public static final Creator<ConfirmOrderBean> CREATOR = new Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel in) {
            return new ConfirmOrderBean(in);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };

    @Override
    public String toString() {
        return "ConfirmOrderBean{" +
                "status=" + status +
                ", order_no='" + order_no + '\'' +
                ", currency_code='" + currency_code + '\'' +
                ", sku_name='" + sku_name + '\'' +
                ", order_price='" + order_price + '\'' +
                ", is_subscribe=" + is_subscribe +
                '}';
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's read order; adding a field means adding it
        // at the same place in both.
        dest.writeInt(status);
        dest.writeString(order_no);
        dest.writeString(currency_code);
        dest.writeString(sku_name);
        dest.writeString(order_price);
        dest.writeInt(is_subscribe);
    }
}
