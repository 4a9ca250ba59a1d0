/*
 * Request body with public fields. The five-argument constructor fills the login identity and
 * leaves userId null. The empty constructor lets binding calls set only the fields they need.
 */
package com.dorvovex.shishiqiushi.bean;

/**
 * Body of the third-party login (/users/oLogin) and binding calls: the identity at the other
 * site (oid, type "1" QQ, "3" Weibo), its nickname and head image, and its access token, or the
 * app user to bind it to.
 */
public class ThirdLoginRequestModel {
    public String oid;
    public String nickname;
    public String type;
    public String headImage;
    public String appToken;
    /**
     * Only set for binding; neither constructor fills it.
     */
    public String userId;

    public ThirdLoginRequestModel() {
    }

    public ThirdLoginRequestModel(String oid, String nickname, String type, String headImage, String appToken) {
        this.oid = oid;
        this.nickname = nickname;
        this.type = type;
        this.headImage = headImage;
        this.appToken = appToken;
    }
}
