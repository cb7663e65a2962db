/*
 * Holds one danmaku message: the user's name, the text, a headPic string and a guest flag. It also
 * holds four display colors: the board color, the name color for guests, the name color for
 * others, and the content color. Each color starts from a fixed hex default and can be replaced
 * through a setter. Fields are read and written only through plain getters and setters; nothing is
 * checked or derived.
 */
package com.midebex.cjdg.pkactivity;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class DanmuInfo {

    /**
     * Colors are packed ARGB ints, as returned by Color.parseColor; the setters accept any int.
     */
    @ColorInt
    private  int boardColor= Color.parseColor("#1C1C1C");
    @ColorInt
    private int guestNameColor=Color.parseColor("#FF5651");
    @ColorInt
    private int otherNameColor=Color.parseColor("#439DFF");
    @ColorInt
    private int conTentColor=Color.parseColor("#1C1C1C");
    public int getConTentColor() {
        return conTentColor;
    }
    public void setConTentColor(int conTentColor) {
        this.conTentColor = conTentColor;
    }

    public int getGuestNameColor() { return guestNameColor; }
    public void setGuestNameColor(int guestNameColor) { this.guestNameColor = guestNameColor; }
    public int getOtherNameColor() { return otherNameColor; }
    public void setOtherNameColor(int otherNameColor) { this.otherNameColor = otherNameColor; }
    public String getHeadPic() { return headPic; }
    public void setHeadPic(String headPic) { this.headPic = headPic; }

    private String headPic;
    private String userName;
    private String content;
    /**
     * Exposed through isGuest and setGuest, following the bean naming rule for booleans.
     */
    private boolean isGuest;
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public int getBoardColor() {
        return boardColor;
    }

    public void setBoardColor(int boardColor) {
        this.boardColor = boardColor;
    }
}
