/*
 * Builds a programme-list request. Client version, type and OS version are filled when the object
 * is created, and the caller sets the token, paging, store id and attribute filters.
 */
package com.dorvovex.shishiqiushi.bean;

import android.os.Build;

import com.dorvovex.shishiqiushi.base.BaseApplication;

import java.util.List;

public class MainProgrammeRequest_Model {


    /**
     * accessToken : accesstokensdsds
     * currentPage : 1
     * storeId : dasdas
     * pageSize : 1
     * attributes : [{"key":"da","value":"312312"}]
     */
    public String _client_version = BaseApplication.sessionKey;
    public String _client_type = "200";

    /**
     * The device's Android release string, read when the object is created.
     */
    public String _client_os_version = Build.VERSION.RELEASE;
    public String accessToken;
    public String currentPage;
    public String storeId;
    public String pageSize;
    public List<MainProgrammeRequest_Model.AttributesBean> attributes;

    /**
     * Leaves out the three client fields, so the output shows only the values the caller set.
     */
    @Override
    public String toString() {
        return "MainProgrammeRequest_Model{" +
                "accessToken='" + accessToken + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", storeId='" + storeId + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", attributes=" + attributes +
                '}';
    }

    public static class AttributesBean {
        public AttributesBean() {
        }

        /**
         * Convenience constructor for one key/value filter, such as key "da" with value "312312".
         */
        public AttributesBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * key : da
         * value : 312312
         */


        public String key;
        public String value;
    }
}
