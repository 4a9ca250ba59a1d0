/*
 * Row model holding three display strings and a flag.
 */
package com.dorvovex.shishiqiushi.bean;

public class DisplayBettingDetailsFragmentModel {

   public boolean flag;
   public String value1;
   public String value2;
   public String value3;

    /**
     * Three-argument form leaves flag at its Java default of false.
     */
    public DisplayBettingDetailsFragmentModel(String value1, String value2, String value3) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    /**
     * Use this form when the row needs flag set to true.
     */
    public DisplayBettingDetailsFragmentModel(String value1, String value2, String value3, boolean flag) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.flag = flag;
    }
}
