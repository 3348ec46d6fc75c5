/*
 * Holds one entry of the download list; DownloadActivity puts the file name in urlName and its
 * full path in urlAddress.
 */
package com.free.browsers.bean;

public class DownloadBean {
    private String urlName;
    private String urlAddress;

    public DownloadBean() {
    }

    public DownloadBean(String urlName, String urlAddress) {
        this.urlName = urlName;
        this.urlAddress = urlAddress;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
