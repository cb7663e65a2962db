/*
 * Holds one check-in response: a list of per-day entries plus a CheckNumAndGoldInfo summary,
 * through plain getters and setters with no logic.
 */
package com.midebex.cjdg.main;

import java.util.List;

public class CheckInInfo {

    /**
     * Holds one BaseCheckInfo per day, kept in the order the setter receives them.
     */
    private List<BaseCheckInfo> data;

    private CheckNumAndGoldInfo checkNumAndGoldInfo;

    public List<BaseCheckInfo> getData() {
        return data;
    }

    public void setData(List<BaseCheckInfo> data) {
        this.data = data;
    }

    public CheckNumAndGoldInfo getCheckNumAndGoldInfo() {
        return checkNumAndGoldInfo;
    }

    public void setCheckNumAndGoldInfo(CheckNumAndGoldInfo checkNumAndGoldInfo) {
        this.checkNumAndGoldInfo = checkNumAndGoldInfo;
    }

    public static class BaseCheckInfo{
        /**
         * Kept separately from the two sign-in codes; nothing in this class derives it from them.
         */
        private boolean clickAble;
        private String pastDay;     //4月29日
        private int isSigin;       //是否签到 —— 0：否 1：是
        private int isSuppleSigin; //是否可以补签 —— 0：否 1：可以 2：不可补签 3：补签过期
        private int pastDayNumber; //第几天

        public boolean isClickAble() {
            return clickAble;
        }

        public void setClickAble(boolean clickAble) {
            this.clickAble = clickAble;
        }

        public String getPastDay() {
            return pastDay;
        }

        public void setPastDay(String pastDay) {
            this.pastDay = pastDay;
        }

        public int getIsSigin() {
            return isSigin;
        }

        public void setIsSigin(int isSigin) {
            this.isSigin = isSigin;
        }

        public int getIsSuppleSigin() {
            return isSuppleSigin;
        }

        public void setIsSuppleSigin(int isSuppleSigin) {
            this.isSuppleSigin = isSuppleSigin;
        }

        public int getPastDayNumber() {
            return pastDayNumber;
        }

        public void setPastDayNumber(int pastDayNumber) {
            this.pastDayNumber = pastDayNumber;
        }
    }
}
