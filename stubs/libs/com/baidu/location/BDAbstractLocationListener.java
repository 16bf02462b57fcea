// Stand-in for the Baidu location SDK's listener (com.baidu.location, not served): what a client reports a fix to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
