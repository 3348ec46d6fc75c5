/*
 * One history entry: a long time value, the page's name and address, and a select flag. It
 * implements Serializable, so instances can be written with standard Java serialization.
 */
package com.free.browsers.bean;

import java.io.Serializable;

public class HistoryDetailBean implements Serializable {
    private long time;
    private String urlName;
    private String urlAddress;
    /**
     * False by default; only the four-argument constructor and setSelect change it.
     */
    private boolean select;

    public HistoryDetailBean() {
    }

    public HistoryDetailBean(long time, String urlName, String urlAddress) {
        this.time = time;
        this.urlName = urlName;
        this.urlAddress = urlAddress;
    }

    public HistoryDetailBean(long time, String urlName, String urlAddress, boolean select) {
        this.time = time;
        this.urlName = urlName;
        this.urlAddress = urlAddress;
        this.select = select;
    }

    public long getTime() {
        return time;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public String getUrlName() {
        return urlName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
