/*
 * Parses the over/under change history of one company. The envelope wraps DataEntity, whose
 * detailList holds one DetailListEntity per change row. Each row has its date, the over odd, the
 * line and the under odd, with a colour flag for each, all as text.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * 大小球赔率明细 (getSizeBallOddDetail): the change rows of one company's over/under odds.
 */
public class SizeBallOddDetailBean {

    public String errcode;
    public String errmsg;
    public DataEntity data;

    public static class DataEntity {
        public List<DetailListEntity> detailList;

        public static class DetailListEntity {
            public String bid;
            public String date;
            public String curOverOdd;
            public String currentHandicap;
            public String curUnderOdd;
            public String curOverColorFlg;
            public String currentHandicapColorFlg;
            public String curUnderColorFlg;
        }
    }
}
