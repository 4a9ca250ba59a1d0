/*
 * Response holder for a player's overview: data combines one detail object, one news object and a
 * list of matches. The nested PlayerNewsBean is a separate inner type from the top-level
 * PlayerNewsBean class in this package and adds an isEnable field.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

import java.util.List;

public class PlayerOutlineBean {

    public String errcode;
    public String errmsg;
    public DataBean data;

    public class DataBean {

        public PlayerDetailBean playerDetail;
        public PlayerNewsBean playerNews;
        public List<DetailMatchBean> detailMatch;

        public class PlayerDetailBean {

            /**
             * holdingRate and avgGrade are floats, unlike the string sumGrade, price and grade
             * beside them.
             */
            public float holdingRate;
            public float avgGrade;
            public String sumGrade;
            public String price;
            public String grade;
        }

        public class PlayerNewsBean {

            public String isEnable;
            public String displayTime;
            public String content;
        }

        public class DetailMatchBean {

            public String matchDate;
            public String leagueName;
            public String round;
            public String homeTeamName;
            public String guestTeamName;
            public String teamflag;
        }
    }
}
