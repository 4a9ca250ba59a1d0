/*
 * Comparator that orders PersonListBean items by the criterion named in sortKey. Each key ending
 * in "true" sorts ascending and each key ending in "false" sorts descending. Any unrecognized key
 * falls into the last branch.
 */
package com.dorvovex.shishiqiushi.utils;

import com.dorvovex.shishiqiushi.bean.RecommendForJackson;

import java.util.Comparator;

/**
 * 模型集合的排序规则
 */

public class DataEntityComparator implements Comparator {
    /**
     * Must be non-null, since compareBeans calls equals on it and a null key throws
     * NullPointerException.
     */
    public String sortKey;


    @Override
    public int compare(Object o1, Object o2) {
        // A ClassCastException is thrown for elements that are not PersonListBean.
        return compareBeans((RecommendForJackson.DataBean.PersonListBean) o1, (RecommendForJackson.DataBean.PersonListBean) o2);
    }

    public DataEntityComparator(String s) {
        this.sortKey  =  s;
    }

    public int compareBeans(RecommendForJackson.DataBean.PersonListBean o1, RecommendForJackson.DataBean.PersonListBean o2){
        int flag = -1;
        if(sortKey.equals("首字母true")){
            // Names are compared after upper-casing and trimming, so "  smith" and "Smith" compare
            // equal.
            flag  =  o1.personEnName.toUpperCase().trim().compareTo(o2.personEnName.toUpperCase().trim());
        }else if(sortKey.equals("首字母false")) {
            flag  =  o2.personEnName.toUpperCase().trim().compareTo(o1.personEnName.toUpperCase().trim());
        }else if(sortKey.equals("平均得分true")) {
            // For example, avgGrade values "7.5" vs "8" give -1, putting 7.5 first. Text that is
            // not a number throws NumberFormatException out of the sort.
            flag  =  Float.parseFloat(o2.avgGrade)>Float.parseFloat(o1.avgGrade)?-1:(Float.parseFloat(o2.avgGrade)==Float.parseFloat(o1.avgGrade)?0:1);
        }else if(sortKey.equals("平均得分false")){
            flag  =  Float.parseFloat(o2.avgGrade.trim())>Float.parseFloat(o1.avgGrade.trim())?1:(Float.parseFloat(o2.avgGrade.trim())==Float.parseFloat(o1.avgGrade.trim())?0:-1);
        }else if(sortKey.equals("持有率true")){
            // The holding rates are parsed as doubles; multiplying both sides by 100 leaves the
            // comparison result unchanged.
            flag  =  Double.parseDouble(o1.holdingRate.trim())*100>Double.parseDouble(o2.holdingRate.trim())*100?1:(Double.parseDouble(o1.holdingRate.trim())*100==Double.parseDouble(o2.holdingRate.trim())*100?0:-1);
        }else if(sortKey.equals("持有率false")){
            flag  =  Double.parseDouble(o1.holdingRate.trim())*100>Double.parseDouble(o2.holdingRate.trim())*100?-1:(Double.parseDouble(o1.holdingRate.trim())*100==Double.parseDouble(o2.holdingRate.trim())*100?0:1);
        }else if(sortKey.equals("身价true")){
            flag  =  o1.priceFloat>o2.priceFloat?1:(o1.priceFloat==o2.priceFloat?0:-1);
        }else{
            // Sorts by priceFloat from high to low; this branch handles "身价false" and also every
            // other key.
            flag  =  o1.priceFloat>o2.priceFloat?-1:(o1.priceFloat==o2.priceFloat?0:1);
        }
        return flag;
    }
}
