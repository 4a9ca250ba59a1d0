/*
 * An empty subclass of JSONObject that adds no behaviour of its own.
 */
package com.dorvovex.shishiqiushi.common;

import org.json.JSONObject;

public class MyJSONObject extends JSONObject {
}
