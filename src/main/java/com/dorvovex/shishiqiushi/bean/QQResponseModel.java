package com.dorvovex.shishiqiushi.bean;

/**
 * Flat response for a user profile. ret and msg give the status, followed by nickname, gender,
 * province, city, several figureurl avatar strings and VIP and level fields. The snake_case names
 * match the JSON keys directly.
 */
public class QQResponseModel {

    public int ret;
    public String msg;
    public int is_lost;
    public String nickname;
    public String gender;
    public String province;
    public String city;
    public String figureurl;
    public String figureurl_1;
    public String figureurl_2;
    public String figureurl_qq_1;
    public String figureurl_qq_2;
    public String is_yellow_vip;
    public String vip;
    public String yellow_vip_level;
    public String level;
    public String is_yellow_year_vip;

}
