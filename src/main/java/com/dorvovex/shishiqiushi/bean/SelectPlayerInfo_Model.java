/*
 * Carries one lineup slot in public fields that are set by a single all-argument constructor. It
 * can move between screens two ways. The hand-written Parcelable path has writeToParcel and the
 * Parcel constructor share one field order. The Serializable path has Java serialization handle
 * the same fields itself. SSQSDao stores these slots one row each, turning price and flag into
 * text.
 */
package com.dorvovex.shishiqiushi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One slot of a lineup: the player in it (empty strings and price 0 while player_flag is false)
 * and the position the slot is for. Slot lists go between the lineup screens in Bundles
 * (Parcelable) and as result extras (Serializable).
 */
public class SelectPlayerInfo_Model implements Parcelable, Serializable {

    public String player_name;
    public String player_imagUrl1;
    public String player_imagUrl2;
    /** 前锋 / 中场 / 后卫 / 门将. */
    public String player_Position;
    /**
     * Kept as a float here; SSQSDao stores it with String.valueOf, so 7.5f becomes the text "7.5".
     */
    public float player_price;
    public String player_matchId;
    public String player_persionId;
    /** Whether a player fills the slot. */
    public boolean player_flag;

    public SelectPlayerInfo_Model(String player_name, String player_imagUrl1, String player_imagUrl2, String player_Position,
                                  float player_price, String player_matchId, String player_persionId, boolean player_flag) {
        this.player_name = player_name;
        this.player_imagUrl1 = player_imagUrl1;
        this.player_imagUrl2 = player_imagUrl2;
        this.player_Position = player_Position;
        this.player_price = player_price;
        this.player_matchId = player_matchId;
        this.player_persionId = player_persionId;
        this.player_flag = player_flag;
    }

    /**
     * Reads the seven values in writeToParcel's order; the boolean comes back from a byte, where
     * any non-zero byte means true.
     */
    protected SelectPlayerInfo_Model(Parcel in) {
        player_name = in.readString();
        player_imagUrl1 = in.readString();
        player_imagUrl2 = in.readString();
        player_Position = in.readString();
        player_price = in.readFloat();
        player_matchId = in.readString();
        player_persionId = in.readString();
        player_flag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(player_name);
        dest.writeString(player_imagUrl1);
        dest.writeString(player_imagUrl2);
        dest.writeString(player_Position);
        dest.writeFloat(player_price);
        dest.writeString(player_matchId);
        dest.writeString(player_persionId);
        // The flag is written as byte 1 or 0 to match readByte() != 0 in the Parcel constructor;
        // true goes out as 1 and reads back as true.
        dest.writeByte((byte) (player_flag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds slots when a Bundle holding a slot list is read; newArray serves typed array
     * creation.
     */
    public static final Creator<SelectPlayerInfo_Model> CREATOR = new Creator<SelectPlayerInfo_Model>() {
        @Override
        public SelectPlayerInfo_Model createFromParcel(Parcel in) {
            return new SelectPlayerInfo_Model(in);
        }

        @Override
        public SelectPlayerInfo_Model[] newArray(int size) {
            return new SelectPlayerInfo_Model[size];
        }
    };
}
