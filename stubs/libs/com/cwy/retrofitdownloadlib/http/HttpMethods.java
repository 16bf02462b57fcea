// Stand-in for the download library's HTTP setup (com.cwy.retrofitdownloadlib, not served): downloads go
// through OkHttp, so init() only builds the client.
package com.cwy.retrofitdownloadlib.http;

import okhttp3.OkHttpClient;

public class HttpMethods {
    private static final HttpMethods INSTANCE = new HttpMethods();
    private OkHttpClient client;

    public static HttpMethods getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        client = new OkHttpClient();
    }

    /** The client {@link DownloadHelper} downloads with; built here when init() was not called. */
    synchronized OkHttpClient client() {
        if (client == null) init();
        return client;
    }
}
