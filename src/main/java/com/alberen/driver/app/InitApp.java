/*
 * Application entry point that enables multidex and exposes the running instance statically. In
 * onCreate it initialises MMKV storage, activity tracking, the HTTP client, the Baidu map SDK and
 * the location library, all before any activity starts.
 */
package com.alberen.driver.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.cwy.retrofitdownloadlib.http.HttpMethods;
import com.hdgq.locationlib.LocationOpenApi;
import com.tencent.mmkv.MMKV;

import app.util.ActivityStack;

public class InitApp extends MultiDexApplication {
    public static InitApp instance;
    /**
     * Overwritten in every BaseActivity.onCreate with the token read from MMKV.
     */
    public static String loginToken = "111";
    public SharedPreferences sharedPreferences = null;
    public static InitApp getInstance(){
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance returns this object to any code run by the initialisers
        // below. Before onCreate, getInstance returns null.
        instance=this;
        MMKV.initialize(this);
        // Feeds ActivityStack, which BaseActivity.onErrorCode uses to find the top activity and to
        // finish all activities.
        registerActivityLifecycleCallbacks(ActivityStack.getLifecycleCallbacks());
        HttpMethods.getInstance().init();
        // Privacy consent is recorded before initialize is called, and map coordinates are then
        // set to BD09LL.
        SDKInitializer.setAgreePrivacy(this,true);
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        LocationOpenApi.init(this);
    }

}
