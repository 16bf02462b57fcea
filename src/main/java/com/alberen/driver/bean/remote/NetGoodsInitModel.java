/*
 * Pairs an int time value with a list of UrlInfoModel entries, each holding a url, a publicKey
 * string and an int weight, all through plain accessors with no checks.
 */
package com.alberen.driver.bean.remote;

import java.util.List;

public class NetGoodsInitModel {

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int time;
    private List<UrlInfoModel> urlInfoList;

    public int getTime() {
        return time;
    }

    public List<UrlInfoModel> getUrlInfoList() {
        return urlInfoList;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setUrlInfoList(List<UrlInfoModel> urlInfoList) {
        this.urlInfoList = urlInfoList;
    }

    public static class UrlInfoModel {

        private String publicKey;
        private String url;
        /**
         * Stored as given; nothing here normalizes weights across the list or rejects zero or
         * negative values.
         */
        private int weight;
        public String getPublicKey() {
            return publicKey;
        }

        public String getUrl() {
            return url;
        }

        public int getWeight() {
            return weight;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
