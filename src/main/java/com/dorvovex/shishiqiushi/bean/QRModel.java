/*
 * Plain holder for device details: push registration id, device id and alias, OS version and mac,
 * all as strings.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * 扫码登陆传递参数
 */

public class QRModel {

    public String jpushRegId;
    public String deviceId;
    public String deviceAlias;
    public String osVersion;
    public String mac;
}
