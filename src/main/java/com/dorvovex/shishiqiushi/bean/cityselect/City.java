/*
 * Holds an area id and name plus a mutable list of counties.
 */
package com.dorvovex.shishiqiushi.bean.cityselect;

import java.util.ArrayList;

/**
 * A city of a Province, with its counties (districts).
 */
public class City {
    private String areaId;
    private String areaName;
    /**
     * Starts empty rather than null, and getCounties returns this same list, so callers add
     * counties through it.
     */
    private ArrayList<County> counties = new ArrayList<>();

    public City() {
    }

    public City(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<County> getCounties() {
        return counties;
    }
}
