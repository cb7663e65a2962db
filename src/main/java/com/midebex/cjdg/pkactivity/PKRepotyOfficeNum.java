/*
 * Mutable static layout numbers (counts, paddings, circle size, bar width), read and changed
 * through class-level fields.
 */
package com.midebex.cjdg.pkactivity;

public class PKRepotyOfficeNum {

    public static int AVAVERNUM = 11;
    public static int PADDINGTOPANDBOTTOM = 40;
    public static int CIRCLESIZE = 5;
    public static  int TEXTPADDING = 20;
    //横向展示几个
    public static int HORTEXTNUM = 7;


    //条形图的宽度
    public static int HISTOGRAMWIDTH = 40;

}
