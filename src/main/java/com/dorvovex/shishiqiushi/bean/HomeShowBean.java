package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class HomeShowBean {
    public String errcode;
    public String errmsg;
    public DataEntity data;

    /**
     * Home page payload: topics, banner images and the match list, each a non-static inner class
     * tied to this DataEntity.
     */
    public class DataEntity {
        /**
         * The count arrives as text; parse it before arithmetic.
         */
        public String matchCNT;
        public List<HotTopicListEntity> hotTopicList;
        public List<ImgListEntity> imgList;
        public List<HomeMatchListEntity> homeMatchList;

        public class HotTopicListEntity {
            public int commentTime; //   评论次数
            public String topicTime; //  发帖时间
            /**
             * Text, so compare with "1", "2" or "3" rather than with ints.
             */
            public String type; // 图片类型  1.话题， 2.H5 ,3 .资讯
            public String hotTopicId;  //  信息ID
            public String headingURL;  //  头像
            public int like;    //   点赞数量
            public String title;  //  话题内容
            public String userName;  //  用户昵称
            public String topicLink; //  如果是话题传话题详情链接，如果是H5（内部地址加accessToken）或资讯传文章或H5内容链接
        }

        public class HomeMatchListEntity {
            public String dasMatchId;
            public String round;
            public String leagueName;
            public String matchId;
            public String homeTeamId;
            public String guestTeamId;
            public String homeTeamLogo;
            public String guestTeamLogo;
            public String homeTeamName;
            public String guestTeamName;
            public String status;
            public String matchDate;
            public String homeStrength; // 	string 	否 		主队强度
            public String guestStrength; // 	string 		客队强度
            /**
             * Text flag: compare with "0" or "1".
             */
            public String cmsFlag; // 	string 		是否显示CMS   0不显示  1显示
            public String homeTeamScore; // 	string 		主队得分
            public String guestTeamScore; // 	string 		客队得分
            /**
             * These rates are text, so parse them before use.
             */
            public String homeGoal;  //  主队进球率
            public String guestGoal;   //  客队进球率
            public String homeSizeball; // 	string 		大球值
            public String guestSizeball; // 	string 		大球值
        }

        public   class ImgListEntity {
            /**
             * imgHref : img
             * desc : 魔获
             * contentTitle : 活动
             * contentId : 1
             * imgUrl : img
             * contentType : R   A:活动，N:新闻
             * shareLogoUrl : dsadas
             * shareUrl : asdasd
             */

            public String imgHref;
            public String desc;
            public String contentTitle;
            public String contentId;
            public String imgUrl;
            public String contentType;
            public String shareLogoUrl;
            public String shareUrl;
        }
    }
}
