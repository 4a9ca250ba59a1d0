/*
 * Holds an access-token response behind private fields with getters and setters: an error code, a
 * message and a data entity carrying the token string and an int expires value. Setters store
 * values unchanged, and getters return the stored references.
 */
package com.dorvovex.shishiqiushi.bean;

public class AccessToken {

    private DataEntity data;
    private String errcode;
    private String errmsg;

    public DataEntity getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataEntity {

        private String accessToken;
        /**
         * expires is an int, so it is 0 until set and cannot be null, and its unit is not stated
         * here.
         */
        private int expires;

        public String getAccessToken() {
            return accessToken;
        }

        public int getExpires() {
            return expires;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpires(int expires) {
            this.expires = expires;
        }
    }
}
