/*
 * Holds a response with an error code, a message, a cost time and a list of id entries, each
 * mixing string and int fields.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class AccecssConfigurationSchemeNumberResponse_Model {

    public String errcode;
    public String errmsg;
    public DataBean data;
    public Object costTime;

    public static class DataBean {
        public List<IdsBean> ids;

        public static class IdsBean {

            public String id;
            /**
             * The int fields default to 0 when unset, which cannot be told apart from a real zero,
             * while productYM and picture are typed Object and accept any value.
             */
            public int storeId;
            public String categoryID;
            public int price;
            public int quantityTotal;
            public int quantity;
            public String openingTime;
            public String closingTime;
            public String status;
            public Object productYM;
            public Object picture;
        }
    }
}
