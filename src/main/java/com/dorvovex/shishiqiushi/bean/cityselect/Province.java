/*
 * The root of the area tree: a Province holds Cities, which hold Counties, and each level has an
 * id, a name and, above the leaf, a child list.
 */
package com.dorvovex.shishiqiushi.bean.cityselect;

import java.util.ArrayList;

/**
 * A province of the address picker, read by Gson from the asset address.txt (a JSON array of
 * provinces, each with its cities).
 */
public class Province {
    private String areaId;
    private String areaName;
    /**
     * Initialised empty, so a province built by either constructor never returns null from
     * getCities; the getter hands out this live list.
     */
    private ArrayList<City> cities = new ArrayList<>();

    public Province() {
    }

    public Province(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
