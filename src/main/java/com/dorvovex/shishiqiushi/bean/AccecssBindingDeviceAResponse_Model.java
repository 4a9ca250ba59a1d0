/*
 * Holds a response with an error code, a message, an untyped cost-time value and a nested wrapper
 * whose inner list holds one entry per device.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class AccecssBindingDeviceAResponse_Model {

    public String errcode;
    public String errmsg;
    public DataBeanX data;
    public Object costTime;

    /**
     * The device list sits one level below data, so callers read data.data to reach the entries,
     * and either level may be null.
     */
    public static class DataBeanX {
        public List<DataBean> data;

        public static class DataBean {

            public String deviceId;
            public String deviceAlias;
            public String deviceName;
            public Object deviceType;
            public String jpushRegId;
            public String mac;
            public String os;
            public String osVersion;
        }
    }
}
