/*
 * The leaf of the area tree: an id and a name, set by the two-argument constructor and read only
 * through getters.
 */
package com.dorvovex.shishiqiushi.bean.cityselect;

/**
 * A county (district) of a City.
 */
public class County {
    private String areaId;
    private String areaName;

    public County() {
    }

    public County(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
