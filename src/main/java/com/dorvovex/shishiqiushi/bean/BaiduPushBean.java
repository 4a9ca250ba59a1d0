/*
 * Holds a push payload with a data part (type, message URL, match id) and an aps part (int badge,
 * sound, alert). The payload and both parts are Serializable, so the whole object can be written
 * through Java serialization.
 */
package com.dorvovex.shishiqiushi.bean;

import java.io.Serializable;

public class BaiduPushBean implements Serializable {

    public DataEntity data;
    public ApsEntity aps;

    public static class DataEntity implements Serializable {

        public String type;
        public String msgUrl;
        public String matchId;
    }

    public static class ApsEntity implements Serializable {

        public int badge;
        public String sound;
        public String alert;
    }
}
