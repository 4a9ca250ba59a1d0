/*
 * Holds one MATCH_LIST entry as five text fields; LET stays null when the parser leaves it unset.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * One match of a product's MATCH_LIST attribute (a JSON array of these).
 */
public class TeamValueModel2 {
    /**
     * Match number: yyMMdd of the match day followed by its three-digit number on that day.
     */
    public String XID;
    public String MID;
    public String HTEAM;
    public String ATEAM;
    /**
     * Handicap; absent when the match has none.
     */
    public String LET;
}
