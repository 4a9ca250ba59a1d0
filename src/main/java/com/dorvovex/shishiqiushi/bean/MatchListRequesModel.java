/*
 * Request body for a match list query. It holds a date, filters as arrays of string lists,
 * play-type and handicap selectors, and paging through currentPage and pageSize.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class MatchListRequesModel {
    public String matchDate;
    public List<String>[] leagueId;
    public List<String>[] bookId;
    //玩法
    public String cpType;
    public String cpValue;
    //让球类型
    public String handicapType;
    //让球
    public String handicapValue;
    public int type;
    //第几页
    public int currentPage;
    //展现条数
    public int pageSize;
}
