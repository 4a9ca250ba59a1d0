/*
 * Holds the lineup reply in public fields: an envelope of errcode, errmsg and costTime around one
 * DataBean, which holds two lists and two budget floats. DataBean and its two element types
 * implement Parcelable by hand. Each writeToParcel writes its fields in a fixed order, and the
 * matching Parcel constructor reads them back in exactly that order, so the two must always change
 * together. DataBean writes its element lists with writeTypedList and reads them with
 * createTypedArrayList, which call each element's own writeToParcel and CREATOR. The envelope
 * itself is not Parcelable; only data crosses a Bundle.
 */
package com.dorvovex.shishiqiushi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Lineup reply (getUserLineups, getSelectPlayer, getRecommendLineups, createUserLineups /
 * updateUserRaceLineups): the players that can be picked or are in the lineup, the matches they
 * play, with the figures the player list sorts by and the transfer budget. data travels to the
 * lineup fragments in a Bundle, so it and its lists are Parcelable.
 */
public class RecommendForJackson {

    /**
     * The envelope fields are not in any writeToParcel, so none of them survives a trip through a
     * Bundle; only the DataBean does.
     */
    public String errcode;
    public String errmsg;
    public Object costTime;
    public DataBean data;

    public static class DataBean implements Parcelable {

        /**
         * Written by writeTypedList and rebuilt by createTypedArrayList; a null list is written as
         * a null marker and comes back null, not empty, so readers of an unparcelled DataBean
         * still need a null check.
         */
        public List<PersonListBean> personList;
        public List<MatchListBean> matchList;
        /** The whole budget of a new lineup. */
        public float transferFee;
        /** What a saved lineup leaves of the budget. */
        public float leftFeeFloat;

        public static class PersonListBean implements Parcelable {
            public String personId;
            public String personZhName;
            public String personEnName;
            /** "1" injured, "2" doubtful, "3" suspended. */
            public String status;
            /** 前锋 / 中场 / 后卫 / 门将. */
            public String position;
            public String teamName;
            public String matchDate;
            public String playerImgUrl1;
            public String playerImgUrl2;
            public String matchId;
            public String grade;
            /**
             * Numeric text, a fraction of the lineups holding the player.
             */
            public String holdingRate;
            /**
             * Numeric text.
             */
            public String avgGrade;
            /**
             * The only non-String field; it is written last with writeFloat and read last with
             * readFloat, so a new field must go at the same position in both methods.
             */
            public float priceFloat;

            public PersonListBean() {
            }

            /**
             * Reads thirteen strings and then the float, in writeToParcel's order; a string
             * written as null reads back as null, so missing values survive the round trip.
             */
            protected PersonListBean(Parcel in) {
                personId = in.readString();
                personZhName = in.readString();
                personEnName = in.readString();
                status = in.readString();
                position = in.readString();
                teamName = in.readString();
                matchDate = in.readString();
                playerImgUrl1 = in.readString();
                playerImgUrl2 = in.readString();
                matchId = in.readString();
                grade = in.readString();
                holdingRate = in.readString();
                avgGrade = in.readString();
                priceFloat = in.readFloat();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(personId);
                dest.writeString(personZhName);
                dest.writeString(personEnName);
                dest.writeString(status);
                dest.writeString(position);
                dest.writeString(teamName);
                dest.writeString(matchDate);
                dest.writeString(playerImgUrl1);
                dest.writeString(playerImgUrl2);
                dest.writeString(matchId);
                dest.writeString(grade);
                dest.writeString(holdingRate);
                dest.writeString(avgGrade);
                dest.writeFloat(priceFloat);
            }

            @Override
            public int describeContents() {
                // Holds no file descriptors, so no content flags are reported.
                return 0;
            }

            /**
             * Used by DataBean's createTypedArrayList to rebuild each personList element.
             */
            public static final Creator<PersonListBean> CREATOR = new Creator<PersonListBean>() {
                @Override
                public PersonListBean createFromParcel(Parcel in) {
                    return new PersonListBean(in);
                }

                @Override
                public PersonListBean[] newArray(int size) {
                    return new PersonListBean[size];
                }
            };
        }

        /**
         * Parcelled like PersonListBean, but with four strings and no float.
         */
        public static class MatchListBean implements Parcelable {
            public String matchId;
            public String matchDate;
            public String homeTeam;
            public String guestTeam;

            public MatchListBean() {
            }

            /**
             * Reads matchId, matchDate, homeTeam and guestTeam in the order writeToParcel writes
             * them.
             */
            protected MatchListBean(Parcel in) {
                matchId = in.readString();
                matchDate = in.readString();
                homeTeam = in.readString();
                guestTeam = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(matchId);
                dest.writeString(matchDate);
                dest.writeString(homeTeam);
                dest.writeString(guestTeam);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataBean's createTypedArrayList to rebuild each matchList element.
             */
            public static final Creator<MatchListBean> CREATOR = new Creator<MatchListBean>() {
                @Override
                public MatchListBean createFromParcel(Parcel in) {
                    return new MatchListBean(in);
                }

                @Override
                public MatchListBean[] newArray(int size) {
                    return new MatchListBean[size];
                }
            };
        }

        public DataBean() {
        }

        /**
         * Reads personList, matchList, transferFee and leftFeeFloat in writeToParcel's order; each
         * list is rebuilt through its element type's CREATOR.
         */
        protected DataBean(Parcel in) {
            personList = in.createTypedArrayList(PersonListBean.CREATOR);
            matchList = in.createTypedArrayList(MatchListBean.CREATOR);
            transferFee = in.readFloat();
            leftFeeFloat = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Lists go first, then the two floats; the Parcel constructor must read them in the
            // same order.
            dest.writeTypedList(personList);
            dest.writeTypedList(matchList);
            dest.writeFloat(transferFee);
            dest.writeFloat(leftFeeFloat);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds data when the lineup fragments read it back out of their Bundle.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
