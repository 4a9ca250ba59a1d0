/*
 * Holds a response listing entries with a bid, names in several forms, a flag and an isSelecct
 * boolean.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class BooksFilterBean {

    public String errcode;
    public String errmsg;
    public List<DataEntity> data;


    /**
     * An inner, non-static class, so instances need an enclosing BooksFilterBean, and isSelecct
     * starts as false.
     */
    public class DataEntity {

        public String bid;
        public String bookZhtName;
        public String flag;
        public String bookEnName;
        public String bookZhName;
        public boolean isSelecct;
    }
}
