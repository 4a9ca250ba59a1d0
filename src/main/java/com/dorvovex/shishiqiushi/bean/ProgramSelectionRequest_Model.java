/*
 * Request body for a paged product query. The constructor takes paging values, attribute filters
 * and an access token, and fills the three client fields itself, so every request built here
 * carries them.
 */
package com.dorvovex.shishiqiushi.bean;

import android.os.Build;

import com.dorvovex.shishiqiushi.base.BaseApplication;

import java.util.List;

public class ProgramSelectionRequest_Model {
    public String pageSize;
    public String currentPage;
    public List<AttributesBean> attributes;
    public String accessToken;
    public String _client_version;
    public String _client_type;
    public String _client_os_version;

    /**
     * Attribute filter sent as a key and value pair.
     */
    public static class AttributesBean {

        public String key;
        public String value;

        public AttributesBean(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public ProgramSelectionRequest_Model(String pageSize, String currentPage, List<AttributesBean> attributes, String accessToken) {
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        this.attributes = attributes;
        this.accessToken = accessToken;
        // Taken from BaseApplication.sessionKey when the request is built. A key set later is not
        // seen by a request that already exists.
        this._client_version = BaseApplication.sessionKey;
        // Client type is fixed at "200" for every request built here.
        this._client_type = "200";
        // Build.VERSION.RELEASE is the device's Android version string, such as "10".
        this._client_os_version = Build.VERSION.RELEASE;
    }
}
