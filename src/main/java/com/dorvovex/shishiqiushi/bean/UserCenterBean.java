/*
 * Holds a user-center response behind private fields and plain accessors: errcode and errmsg at
 * top level and a static nested DataEntity with profile, binding flags, counts, rates and pass
 * fields. Every DataEntity value is a String except incomeList, a wildcard List, so callers parse
 * numbers and flags themselves and cast list elements. Each setter stores its argument unchanged
 * and each getter returns the stored reference, so a list passed in is shared rather than copied.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * 用户中心实体类
 */
public class UserCenterBean {

    /**
     * Stored as text, so a caller checking for a particular code compares strings, and a response
     * without it leaves null here.
     */
    private String errcode;
    /**
     * Null until setData is called; code chaining getData().getUserName() or similar must check it
     * first or get a NullPointerException.
     */
    private DataEntity data;
    private String errmsg;

    /**
     * Each setter here only assigns its argument, with no checks, so null or empty values pass
     * straight through.
     */
    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrcode() {
        return errcode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * Declared static, so instances need no enclosing UserCenterBean and can be built with new
     * DataEntity() on their own.
     */
    public static class DataEntity {

        private String prompt;
        private String note;
        /**
         * wagerCNT, score and the other count-like fields are Strings; arithmetic needs parsing,
         * and a null or non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String wagerCNT;
        /**
         * The Flg fields, isSign and acceptPush are plain strings, not booleans, so what counts as
         * set is decided by the code comparing them.
         */
        private String bindWechatFlg;
        private String code;
        private String phone;
        private String bindQQFlg;
        private String score;
        private String email;
        /**
         * totalCorrect, monthCorrect and weekCorrect are independent strings; no code here keeps
         * the week and month figures in step with the total.
         */
        private String totalCorrect;
        private String monthCorrect;
        private String userName;
        private String weekCorrect;
        private String isSign;
        private String acceptPush;
        /**
         * currentPass, oldPass and userPass sit in the same object as the profile fields, so
         * anything that prints or serializes a DataEntity includes them too.
         */
        private String currentPass;
        private String oldPass;
        private String uaId;
        private String flg;
        /**
         * The rate fields are text as well; a caller computing with them must parse them and
         * decide how to treat null.
         */
        private String sizeBallRate;
        private String concedeOddRate;
        private String weekRate;
        private String totalRate;
        private String userId;
        private String name;
        private String monthRate;
        private String userPass;
        private String headImgUrl;
        private String scoreRate;
        private String europeOddRate;
        private String joinDate;
        private String bindWeiboFlg;
        private String bindPhoneFlg;
        /**
         * Declared List<?>, so elements read back as Object and need a cast, and nothing but null
         * can be added through this type.
         */
        private List<?> incomeList;

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setWagerCNT(String wagerCNT) {
            this.wagerCNT = wagerCNT;
        }

        public void setBindWechatFlg(String bindWechatFlg) {
            this.bindWechatFlg = bindWechatFlg;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setBindQQFlg(String bindQQFlg) {
            this.bindQQFlg = bindQQFlg;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTotalCorrect(String totalCorrect) {
            this.totalCorrect = totalCorrect;
        }

        public void setMonthCorrect(String monthCorrect) {
            this.monthCorrect = monthCorrect;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWeekCorrect(String weekCorrect) {
            this.weekCorrect = weekCorrect;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public void setAcceptPush(String acceptPush) {
            this.acceptPush = acceptPush;
        }

        public void setCurrentPass(String currentPass) {
            this.currentPass = currentPass;
        }

        public void setOldPass(String oldPass) {
            this.oldPass = oldPass;
        }

        public void setUaId(String uaId) {
            this.uaId = uaId;
        }

        public void setFlg(String flg) {
            this.flg = flg;
        }

        public void setSizeBallRate(String sizeBallRate) {
            this.sizeBallRate = sizeBallRate;
        }

        public void setConcedeOddRate(String concedeOddRate) {
            this.concedeOddRate = concedeOddRate;
        }

        public void setWeekRate(String weekRate) {
            this.weekRate = weekRate;
        }

        public void setTotalRate(String totalRate) {
            this.totalRate = totalRate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMonthRate(String monthRate) {
            this.monthRate = monthRate;
        }

        public void setUserPass(String userPass) {
            this.userPass = userPass;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setScoreRate(String scoreRate) {
            this.scoreRate = scoreRate;
        }

        public void setEuropeOddRate(String europeOddRate) {
            this.europeOddRate = europeOddRate;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public void setBindWeiboFlg(String bindWeiboFlg) {
            this.bindWeiboFlg = bindWeiboFlg;
        }

        public void setBindPhoneFlg(String bindPhoneFlg) {
            this.bindPhoneFlg = bindPhoneFlg;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show up
         * through getIncomeList.
         */
        public void setIncomeList(List<?> incomeList) {
            this.incomeList = incomeList;
        }

        /**
         * The getters return the stored value as is; a field that was never set returns null.
         */
        public String getPrompt() {
            return prompt;
        }

        public String getNote() {
            return note;
        }

        public String getWagerCNT() {
            return wagerCNT;
        }

        public String getBindWechatFlg() {
            return bindWechatFlg;
        }

        public String getCode() {
            return code;
        }

        public String getPhone() {
            return phone;
        }

        public String getBindQQFlg() {
            return bindQQFlg;
        }

        public String getScore() {
            return score;
        }

        public String getEmail() {
            return email;
        }

        public String getTotalCorrect() {
            return totalCorrect;
        }

        public String getMonthCorrect() {
            return monthCorrect;
        }

        public String getUserName() {
            return userName;
        }

        public String getWeekCorrect() {
            return weekCorrect;
        }

        public String getIsSign() {
            return isSign;
        }

        public String getAcceptPush() {
            return acceptPush;
        }

        public String getCurrentPass() {
            return currentPass;
        }

        public String getOldPass() {
            return oldPass;
        }

        public String getUaId() {
            return uaId;
        }

        public String getFlg() {
            return flg;
        }

        public String getSizeBallRate() {
            return sizeBallRate;
        }

        public String getConcedeOddRate() {
            return concedeOddRate;
        }

        public String getWeekRate() {
            return weekRate;
        }

        public String getTotalRate() {
            return totalRate;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getMonthRate() {
            return monthRate;
        }

        public String getUserPass() {
            return userPass;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getScoreRate() {
            return scoreRate;
        }

        public String getEuropeOddRate() {
            return europeOddRate;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public String getBindWeiboFlg() {
            return bindWeiboFlg;
        }

        public String getBindPhoneFlg() {
            return bindPhoneFlg;
        }

        /**
         * Returns the same list reference that was stored, so a caller that changes it changes the
         * list held here.
         */
        public List<?> getIncomeList() {
            return incomeList;
        }
    }
}
