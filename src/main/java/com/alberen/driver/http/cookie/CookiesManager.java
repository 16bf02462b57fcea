/*
 * Acts as an OkHttp cookie jar backed by the "cookies" preferences file. Each cookie is saved
 * under the key "host|name", and on a request every key for the request's host is parsed back.
 * Expired or unreadable entries are deleted as they are met.
 */
package com.alberen.driver.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the server sets, per host, across restarts.
 */
public class CookiesManager implements CookieJar {
    private final SharedPreferences store;

    public CookiesManager(Context context) {
        store = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = store.edit();
        for (Cookie cookie : cookies) {
            // The key makes a newer cookie with the same host and name replace the older one.
            // toString gives the Set-Cookie form that Cookie.parse reads back.
            editor.putString(url.host() + "|" + cookie.name(), cookie.toString());
        }
        editor.apply();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        Set<String> keys = store.getAll().keySet();
        for (String key : keys) {
            // The "|" keeps hosts apart: the key prefix "a.com|" does not match the key
            // "a.com.cn|sid".
            if (!key.startsWith(url.host() + "|")) continue;
            Cookie cookie = Cookie.parse(url, store.getString(key, ""));
            if (cookie == null || cookie.expiresAt() < System.currentTimeMillis()) {
                store.edit().remove(key).apply();
            } else if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
