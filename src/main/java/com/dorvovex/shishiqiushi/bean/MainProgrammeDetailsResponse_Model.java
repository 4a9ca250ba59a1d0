/*
 * Carries one product's detail page: a favorite flag plus the product, which nests store info and
 * a list of attributes. Counts and flags come in mixed forms: some as text, some as ints, and
 * several store figures as Object. Callers must check the runtime type or convert through toString
 * before using those values.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class MainProgrammeDetailsResponse_Model {

    /**
     * errcode : 0
     * errmsg :
     * data : {"favorite":"true","product":{"productId":"21312321",
     * "price":"__PRICE__","quantityTotal":"111111110","quantity":"0",
     * "deadlineText":"10分钟内关联订单","openingTime":"2017/5/2 15:33:34",
     * "closingTime":"2017/5/2 15:33:34",
     * "deadlineMinutes":"10","visible":0,"visibleType":1,"isIndent":1,
     * "attributes":[{"displayName":"粉笔","name":"粉笔","needPurchase":"true","value":"188"}],"rebateRate":0,
     * "status":"true","categoryId":"游戏","storeInfo":{"contactWechat":"from_me","name":"一个死胖子",
     * "headImg":"姿势帅气","describe":"姿势帅气姿势帅气姿势帅气姿势帅气姿势帅气",
     * "contactQq":"来和我玩啊","recentResult":[1,2,3,4,5,6,7,8],
     * "ranks":"KING","redNum":"32",
     * "blackNum":"28","publishNum":"29","goNum":"87",
     * "totalNum":"187","fansNum":"74"}}}
     */

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {
        /**
         * favorite : true
         * product : {"productId":"21312321","price":"__PRICE__",
         * "quantityTotal":"111111110","quantity":"0",
         * "deadlineText":"10分钟内关联订单","openingTime":"2017/5/2 15:33:34",
         * "closingTime":"2017/5/2 15:33:34","deadlineMinutes":"10",
         * "visible":0,"visibleType":1,"isIndent":1,
         * "attributes":[{"displayName":"粉笔","name":"粉笔","needPurchase":"true","value":"188"}],
         * "rebateRate":0,"status":"true","categoryId":"游戏",
         * "storeInfo":{"contactWechat":"from_me","name":"一个死胖子","headImg":"姿势帅气","describe":"姿势帅气姿势帅气姿势帅气姿势帅气姿势帅气","contactQq":"来和我玩啊","recentResult":[1,2,3,4,5,6,7,8],"ranks":"KING","redNum":"32","blackNum":"28","publishNum":"29","goNum":"87","totalNum":"187","fansNum":"74"}}
         */

        public String favorite;
        public ProductBean product;

        public static class ProductBean {
            /**
             * productId : 21312321
             * price : __PRICE__
             * quantityTotal : 111111110
             * quantity : 0
             * deadlineText : 10分钟内关联订单
             * openingTime : 2017/5/2 15:33:34
             * closingTime : 2017/5/2 15:33:34
             * deadlineMinutes : 10
             * visible : 0
             * visibleType : 1
             * isIndent : 1
             * attributes : [{"displayName":"粉笔","name":"粉笔","needPurchase":"true","value":"188"}]
             * rebateRate : 0
             * status : true
             * categoryId : 游戏
             * storeInfo : {"contactWechat":"from_me","name":"一个死胖子","headImg":"姿势帅气","describe":"姿势帅气姿势帅气姿势帅气姿势帅气姿势帅气","contactQq":"来和我玩啊","recentResult":[1,2,3,4,5,6,7,8],"ranks":"KING","redNum":"32","blackNum":"28","publishNum":"29","goNum":"87","totalNum":"187","fansNum":"74"}
             */

            public String productId;
            /**
             * Price as text; parse it before any arithmetic.
             */
            public String price;
            /**
             * Total and current quantity as text, such as "0".
             */
            public String quantityTotal;
            public String quantity;
            /**
             * Human-readable deadline text shown as is; deadlineMinutes holds the number as text,
             * such as "10".
             */
            public String deadlineText;
            /**
             * Opening and closing times as slash-separated date-time text, not parsed dates.
             */
            public String openingTime;
            public String closingTime;
            public String deadlineMinutes;
            /**
             * Visibility flags as ints; a missing value reads as 0.
             */
            public int visible;
            public int visibleType;
            /**
             * Int flag; the sample sends 1.
             */
            public int isIndent;
            /**
             * A double, so fractional rates survive; the sample sends 0.
             */
            public double rebateRate;
            /**
             * Object because the sample sends the text "true"; check its runtime type before use.
             */
            public Object status;
            public String categoryId;
            /**
             * Not in the sample, so it stays null unless the reply sets it.
             */
            public String storeId;
            public StoreInfoBean storeInfo;
            /**
             * Object, so the value is kept in whatever form the reply gives.
             */
            public Object picture;
            /**
             * Product attributes, each with display name, key, name, purchase flag, product id and
             * value.
             */
            public List<AttributesBean> attributes;

            public static class StoreInfoBean {
                /**
                 * contactWechat : from_me
                 * name : 一个死胖子
                 * headImg : 姿势帅气
                 * describe : 姿势帅气姿势帅气姿势帅气姿势帅气姿势帅气
                 * contactQq : 来和我玩啊
                 * recentResult : [1,2,3,4,5,6,7,8]
                 * ranks : KING
                 * redNum : 32
                 * blackNum : 28
                 * publishNum : 29
                 * goNum : 87
                 * totalNum : 187
                 * fansNum : 74
                 */

                public String contactWechat;
                public String name;
                public String headImg;
                public String describe;
                public String contactQq;
                /**
                 * Not in the sample, so it stays null unless the reply sets it.
                 */
                public String contactPhone;
                /**
                 * Store figures such as "28" arrive as text in the sample but are typed Object, so
                 * read them with toString and then parse.
                 */
                public Object blackNum;
                public Object publishNum;
                public Object goNum;
                public Object totalNum;
                public Object fansNum;
                public Object ranks;
                public Object redNum;
                /**
                 * Not in the sample; held as an Object in whatever form the reply gives.
                 */
                public Object tags;
                /**
                 * Recent results as a list of integers, such as 1 to 8 in the sample.
                 */
                public List<Integer> recentResult;
            }

            public static class AttributesBean {
                /**
                 * displayName : 粉笔
                 * name : 粉笔
                 * needPurchase : true
                 * value : 188
                 */

                public String displayName;
                public String key;
                public String name;
                /**
                 * Text flag such as "true", compared with equals.
                 */
                public String needPurchase;
                public String productId;
                /**
                 * Attribute value as text, such as "188".
                 */
                public String value;
            }
        }
    }
}
