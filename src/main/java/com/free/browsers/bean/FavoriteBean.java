/*
 * Holds one saved favorite: an image URL, a display name and the web address that
 * FavoriteListActivity opens when the entry is tapped. Lists of these are read back from the cache
 * through a Gson type token, which fills these fields.
 */
package com.free.browsers.bean;

public class FavoriteBean {

    private String imgUrl;
    private String name;
    private String webUrlAddress;

    public FavoriteBean() {
    }

    public FavoriteBean(String imgUrl, String name, String webUrlAddress) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.webUrlAddress = webUrlAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getWebUrlAddress() {
        return webUrlAddress;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWebUrlAddress(String webUrlAddress) {
        this.webUrlAddress = webUrlAddress;
    }
}
