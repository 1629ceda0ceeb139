package com.vellalin.cleaning.bean;

/**
 * One home item: picture (mipmap id), title, description, optional confirm picture, and the
 * cleaning state the grid shows (clearIng: still to clean, clearTrue: cleaned).
 */
public class HomeItem {
    private String des;
    private int url;
    private String title;
    private boolean clearIng;
    private boolean clearTrue;
    private int confirmUrl;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isClearIng() {
        return clearIng;
    }

    public void setClearIng(boolean clearIng) {
        this.clearIng = clearIng;
    }

    public boolean isClearTrue() {
        return clearTrue;
    }

    public void setClearTrue(boolean clearTrue) {
        this.clearTrue = clearTrue;
    }

    public int getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(int confirmUrl) {
        this.confirmUrl = confirmUrl;
    }
}
