/*
 * Groups history entries under one long date value, with list holding the HistoryDetailBean
 * entries of that group. HistoryActivity removes a group once its list becomes empty.
 */
package com.free.browsers.bean;

import java.util.List;

public class HistoryBean {
    private long date;
    private List<HistoryDetailBean> list;

    public HistoryBean() {
    }

    public HistoryBean(long date, List<HistoryDetailBean> list) {
        this.date = date;
        this.list = list;
    }

    public HistoryBean(List<HistoryDetailBean> list) {
        this.list = list;
    }

    public long getDate() {
        return date;
    }

    public List<HistoryDetailBean> getList() {
        return list;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setList(List<HistoryDetailBean> list) {
        this.list = list;
    }
}
