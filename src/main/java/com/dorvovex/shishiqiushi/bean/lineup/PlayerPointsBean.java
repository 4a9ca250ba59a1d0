package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

/**
 * Response holder whose data lists one entry per player, linking raceId, userId and personId with
 * that player's match and grade fields, all as strings.
 */
public class PlayerPointsBean {

    public String errcode;
    public String errmsg;
    public List<DataBean> data;

    public class DataBean {

        public String raceId;
        public String userId;
        public String personId;
        public String number;
        public String name;
        public String location;
        public String imgUrl;
        public String price;
        public String realTimeGrade;
        public String avgGrade;
        public String battingGroup;
        public String status;
        public String matchId;
        public String matchName;
        public String matchDate;
        /**
         * imgUrlType and playerImgUrl2 sit beside imgUrl; nothing in this class chooses between
         * the image fields.
         */
        public String imgUrlType;
        public String playerImgUrl2;
    }
}
