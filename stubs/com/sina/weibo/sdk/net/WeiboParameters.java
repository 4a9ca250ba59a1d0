// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here: the parameters of
// a Weibo open-API call.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class WeiboParameters extends LinkedHashMap<String, Object> {
    /**
     * Ignores appKey, which the SDK's class keeps.
     */
    public WeiboParameters(String appKey) {
    }

    public void put(String key, long value) {
        super.put(key, String.valueOf(value));
    }
}
