/*
 * Plain holder of eleven public String fields, with no constructor logic or methods.
 */
package com.dorvovex.shishiqiushi.bean.lineup;

public class TypeModel {

    public String RQ;
    public String S;
    public String RM;
    public String M;
    public String ATEAM;
    public String C;
    public String HTEAM;
    public String RS;
    public String RC;
    public String RESULT;
    public String XID;
}
