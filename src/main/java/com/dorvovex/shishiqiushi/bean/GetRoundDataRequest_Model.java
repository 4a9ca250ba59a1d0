/*
 * Paged query request: attributes carries key/value filters, and the page number, page size and
 * token are strings.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetRoundDataRequest_Model {

    public List<AttributesBean> attributes;
    public String currentPage;
    public String pageSize;
    public String accessToken;


    /**
     * Keeps the list reference as passed; both paging values are text, for example "1" and "20".
     */
    public GetRoundDataRequest_Model(List<AttributesBean> attributes, String currentPage, String pageSize, String accessToken) {
        this.attributes = attributes;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.accessToken = accessToken;
    }

    /**
     * Static nested filter pair with constructor-only setup.
     */
    public static class AttributesBean {
        //键值对(key,value)
        public String key;
        public String value;

        public AttributesBean(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
