/*
 * Carries the programme list: per-category counts and a list of products, each with store info and
 * attributes. Several fields use different types here than in the detail reply: rebateRate is an
 * int, hasBought a boolean, status and picture are text, and recentResult is a String array.
 */
package com.dorvovex.shishiqiushi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainProgrammeResponse_Model {


    /**
     * errcode : 0
     * errmsg :
     * data : {"count":{"21":"0","31":"0","hh":"0","dg":"0","all":"0","bf":"0","zjq":"0","bqc":"0","my":"0"},"products":[{"productId":"21312321","price":"__PRICE__","quantityTotal":"111111110","quantity":"0","openingTime":"2017/5/2 15:33:34","closingTime":"2017/5/2 15:33:34","visible":0,"visibleType":1,"attributes":[{"displayName":"粉笔","name":"粉笔","needPurchase":"true","value":"188"}],"rebateRate":0,"hasBought":"true","categoryId":"游戏","storeInfo":{"name":"一个死胖子","headImg":"姿势帅气","describe":"姿势帅气姿势帅气姿势帅气姿势帅气姿势帅气","recentResult":["27","28"],"winNum":"32","loseNum":"28","allRank":"29","profitRate":"87","finishedNum":"187","totalNum":"74"}}]}
     * costTime :
     */

    public String errcode;
    public String errmsg;
    public DataBeanX data;
    public String costTime;

    public static class DataBeanX {
        /**
         * count : {"21":"0","31":"0","hh":"0","dg":"0","all":"0","bf":"0","zjq":"0","bqc":"0","my":"0"}
         * products : [{"productId":"21312321","price":"__PRICE__","quantityTotal":"111111110","quantity":"0","openingTime":"2017/5/2 15:33:34","closingTime":"2017/5/2 15:33:34","visible":0,"visibleType":1,"attributes":[{"displayName":"粉笔","name":"粉笔","needPurchase":"true","value":"188"}],"rebateRate":0,"hasBought":"true","categoryId":"游戏","storeInfo":{"name":"一个死胖子","headImg":"姿势帅气","describe":"姿势帅气姿势帅气姿势帅气姿势帅气姿势帅气","recentResult":["27","28"],"winNum":"32","loseNum":"28","allRank":"29","profitRate":"87","finishedNum":"187","totalNum":"74"}}]
         */

        public CountBean count;
        public List<ProductsBean> products;

        public static class CountBean {
            /**
             * 21 : 0
             * 31 : 0
             * hh : 0
             * dg : 0
             * all : 0
             * bf : 0
             * zjq : 0
             * bqc : 0
             * my : 0
             */

            @SerializedName("21")
            public int count21;
            @SerializedName("31")
            public int count31;
            public int hh;
            public int dg;
            public int all;
            public int bf;
            public int zjq;
            public int bqc;
            public int my;
        }

        public static class ProductsBean {
            /**
             * productId : 21312321
             * price : __PRICE__
             * quantityTotal : 111111110
             * quantity : 0
             * openingTime : 2017/5/2 15:33:34
             * closingTime : 2017/5/2 15:33:34
             * visible : 0
             * visibleType : 1
             * attributes : [{"displayName":"粉笔","name":"粉笔","needPurchase":"true","value":"188"}]
             * rebateRate : 0
             * hasBought : true
             * categoryId : 游戏
             * storeInfo : {"name":"一个死胖子","headImg":"姿势帅气","describe":"姿势帅气姿势帅气姿势帅气姿势帅气姿势帅气","recentResult":["27","28"],"winNum":"32","loseNum":"28","allRank":"29","profitRate":"87","finishedNum":"187","totalNum":"74"}
             */

            public String productId;
            /**
             * Price and quantities as text, parsed by callers when needed.
             */
            public String price;
            public String quantityTotal;
            public String quantity;
            /**
             * Opening and closing times as slash-separated text.
             */
            public String openingTime;
            public String closingTime;
            public int visible;
            public int visibleType;
            /**
             * An int here, while the detail reply uses a double for the same key.
             */
            public int rebateRate;
            /**
             * A boolean here; the sample shows "true".
             */
            public boolean hasBought;
            public String categoryId;
            /**
             * Store id, absent from the sample, so it stays null unless the reply sets it.
             */
            public String storeId;
            public StoreInfoBean storeInfo;
            public List<AttributesBean> attributes;
            /**
             * Status and picture are text here, while the detail reply types them as Object.
             */
            public String status;
            public String picture;

            public static class StoreInfoBean {
                /**
                 * name : 一个死胖子
                 * headImg : 姿势帅气
                 * describe : 姿势帅气姿势帅气姿势帅气姿势帅气姿势帅气
                 * recentResult : ["27","28"]
                 * winNum : 32
                 * loseNum : 28
                 * allRank : 29
                 * profitRate : 87
                 * finishedNum : 187
                 * totalNum : 74
                 */

                public String name;
                public String headImg;
                public String describe;
                public String contactPhone;
                /**
                 * Win, loss, rank, finished and total figures as text, such as "32" and "28".
                 */
                public String winNum;
                public String loseNum;
                public String allRank;
                /**
                 * A float, so a value like 87 reads as 87.0.
                 */
                public float profitRate;
                public String finishedNum;
                public String totalNum;
                /**
                 * Array of text entries such as "27" and "28", unlike the integer list in the
                 * detail reply.
                 */
                public String[] recentResult;
                public String contactWechat;
                public String contactQq;
            }

            /**
             * Attribute entry; needPurchase is text such as "1", compared with equals.
             */
            public static class AttributesBean {
                /**
                 * key : you_price
                 * value : 1
                 * name : 标注
                 * displayName : 爱接
                 * needPurchase : 1
                 * productId : 1
                 */

                public String key;
                public String value;
                public String name;
                public String displayName;
                public String needPurchase;
                public String productId;
            }
        }
    }
}
