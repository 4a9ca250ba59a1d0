/*
 * Request descriptor for the client device; all three fields are private with no accessors, so
 * outside code reaches them only through reflection, as a JSON serializer does. Field initializers
 * run before the constructor body, so type and version are set before osversion is assigned.
 */
package com.dorvovex.shishiqiushi.bean;

import android.os.Build;

// type 默认为200；version 取系统版本号（Build.VERSION.RELEASE）
public class ClientBean {

      private String type="200";
      private   String osversion ;

    public ClientBean(String osversion) {
        this.osversion = osversion;
    }

    private String  version = Build.VERSION.RELEASE;

}
