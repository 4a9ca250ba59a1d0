/*
 * Holds one match row as public string fields plus a list of display entries, and implements
 * Parcelable so Android can pass it between components. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in exactly that order. CREATOR routes
 * unparcelling to that constructor. If a field is added, removed or reordered, both methods must
 * change together, or every later value lands in the wrong field.
 */
package com.dorvovex.shishiqiushi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchListModel implements Parcelable {
    //客队
    public String ATEAM;
    //主队
    public String HTEAM;
    //让球数
    public String LET;
    //赛事名
    public String LN;
    public String MID;
    public String MTIME;
    public String RQSPF_SP0;
    public String RQSPF_SP1;
    public String RQSPF_SP3;
    public String SPF_SP0;
    public String SPF_SP1;
    public String SPF_SP3;
    public String XID;
    public String productId;
    public String closingTime;
    //预估利润
    public String PROFIT_RATE;

    public String openingTime;
    //比赛结果
    public String RESULT;

    public String AS;
    public String HS;
    public String HALF_AS;
    public String HALF_HS;
    //显示内容
    public List<ContentDisPlay> contentDisPlay;

    /**
     * Entry kept in contentDisPlay. It is Serializable rather than Parcelable, so Parcel.writeList
     * stores each entry through Java serialization. The three-argument constructor leaves color
     * null.
     */
    public static class ContentDisPlay implements Serializable {
        public String key;
        public String value;
        public boolean display;
        public String color;

        public ContentDisPlay(String key, String value, boolean display) {
            this.key = key;
            this.value = value;
            this.display = display;
        }

        public ContentDisPlay(String key, String value, boolean display,String color) {
            this.key = key;
            this.value = value;
            this.display = display;
            this.color = color;
        }
    }

    public MatchListModel() {
    }

    protected MatchListModel(Parcel in) {
        ATEAM = in.readString();
        HTEAM = in.readString();
        LET = in.readString();
        LN = in.readString();
        MID = in.readString();
        MTIME = in.readString();
        RQSPF_SP0 = in.readString();
        RQSPF_SP1 = in.readString();
        RQSPF_SP3 = in.readString();
        SPF_SP0 = in.readString();
        SPF_SP1 = in.readString();
        SPF_SP3 = in.readString();
        XID = in.readString();
        productId = in.readString();
        closingTime = in.readString();
        PROFIT_RATE = in.readString();
        openingTime = in.readString();
        RESULT = in.readString();
        AS = in.readString();
        HS = in.readString();
        HALF_AS = in.readString();
        HALF_HS = in.readString();
        // readList fills a list that already exists, so one is created first. Without it the call
        // would have nowhere to put the entries.
        contentDisPlay = new ArrayList<>();
        // The class loader of ContentDisPlay is passed so the serialized entries can be resolved
        // when they are read back.
        in.readList(contentDisPlay,ContentDisPlay.class.getClassLoader());
    }

    public static final Creator<MatchListModel> CREATOR = new Creator<MatchListModel>() {
        @Override
        public MatchListModel createFromParcel(Parcel in) {
            return new MatchListModel(in);
        }

        @Override
        public MatchListModel[] newArray(int size) {
            return new MatchListModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ATEAM);
        parcel.writeString(HTEAM);
        parcel.writeString(LET);
        parcel.writeString(LN);
        parcel.writeString(MID);
        parcel.writeString(MTIME);
        parcel.writeString(RQSPF_SP0);
        parcel.writeString(RQSPF_SP1);
        parcel.writeString(RQSPF_SP3);
        parcel.writeString(SPF_SP0);
        parcel.writeString(SPF_SP1);
        parcel.writeString(SPF_SP3);
        parcel.writeString(XID);
        parcel.writeString(productId);
        parcel.writeString(closingTime);
        parcel.writeString(PROFIT_RATE);
        parcel.writeString(openingTime);
        parcel.writeString(RESULT);
        parcel.writeString(AS);
        parcel.writeString(HS);
        parcel.writeString(HALF_AS);
        parcel.writeString(HALF_HS);
        // Written last, to match the constructor, which reads the list right after HALF_HS.
        parcel.writeList(contentDisPlay);
    }
}
