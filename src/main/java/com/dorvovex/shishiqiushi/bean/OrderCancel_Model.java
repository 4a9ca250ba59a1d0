package com.dorvovex.shishiqiushi.bean;

/**
 * Response for an order cancellation. Only errcode and errmsg carry content, because DataEntity
 * declares no fields.
 */
public class OrderCancel_Model {

    public DataEntity data;
    public String errcode;
    public String errmsg;

    public static class DataEntity {
    }
}
