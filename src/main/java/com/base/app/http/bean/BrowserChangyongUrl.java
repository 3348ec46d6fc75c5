package com.base.app.http.bean;

/**
 * A shortcut on the home grid; an entry without a name is the "add" tile. showDelete is screen
 * state of the grid's delete mode.
 */
public class BrowserChangyongUrl {
    private String name;
    private String url;
    private String icon;
    private int color;
    public boolean showDelete;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isShowDelete() {
        return showDelete;
    }
}
