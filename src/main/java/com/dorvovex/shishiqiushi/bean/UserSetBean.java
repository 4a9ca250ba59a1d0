/*
 * Holds a user-settings response with private fields and plain accessors: errcode and errmsg at
 * top level and an inner DataEntity carrying profile, binding flags, counts, rates and pass
 * fields. DataEntity is a non-static inner class, so every instance is tied to an enclosing
 * UserSetBean. All DataEntity values, incomeList included, are Strings, so any number, flag or
 * list must be parsed by the caller; each setter stores its argument unchanged and each getter
 * returns it.
 */
package com.dorvovex.shishiqiushi.bean;

public class UserSetBean {

    /**
     * errcode is text here too, so success checks compare strings and a missing value reads as
     * null.
     */
    private String errcode;
    /**
     * Null until setData runs, so getData() may return null and callers must check before reading
     * any field.
     */
    private DataEntity data;
    private String errmsg;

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
     * A non-static inner class: outside UserSetBean it can only be created from an existing
     * instance, as outer.new DataEntity(), and each instance keeps a hidden reference to that
     * outer object.
     */
    public class DataEntity {

        private String prompt;
        private String note;
        /**
         * Counts such as wagerCNT and score arrive as text; parsing a null or non-numeric value
         * with Integer.parseInt throws NumberFormatException.
         */
        private String wagerCNT;
        /**
         * The Flg fields, isSign and acceptPush are Strings rather than booleans, so their meaning
         * depends on the text a caller compares against.
         */
        private String bindWechatFlg;
        private String code;
        private String phone;
        private String bindQQFlg;
        private String score;
        private String email;
        /**
         * Total, month and week correct counts are stored independently; nothing here derives or
         * checks one from another.
         */
        private String totalCorrect;
        private String monthCorrect;
        private String userName;
        private String weekCorrect;
        private String isSign;
        private String acceptPush;
        /**
         * Three pass fields live beside the profile data, so serializing or logging this object
         * carries them along.
         */
        private String currentPass;
        private String oldPass;
        private String uaId;
        private String flg;
        /**
         * The rate fields are text; a caller formatting or comparing them must parse them first
         * and decide how to treat null or empty strings.
         */
        private String sizeBallRate;
        private String concedeOddRate;
        private String weekRate;
        private String totalRate;
        /**
         * userId is a String here while some other response models use an int userId, so compare
         * it as text, not numerically.
         */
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
         * incomeList is a String here, so any list it holds comes as text that the caller must
         * split or parse itself.
         */
        private String incomeList;

        /**
         * Setters assign without validation; passing null clears the field and an empty string is
         * stored as given.
         */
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
         * Takes a String, so a list value must already be turned into text before it is stored.
         */
        public void setIncomeList(String incomeList) {
            this.incomeList = incomeList;
        }

        /**
         * Each getter returns the current field value, which is null for any field never set.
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
         * Returns the raw text stored by setIncomeList, not a parsed list.
         */
        public String getIncomeList() {
            return incomeList;
        }
    }
}
