// Stand-in for the Baidu location SDK's fix (com.baidu.location, not served): a position with its address
// and the district's administrative code, as LocationClient reports it.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String adCode;

    BDLocation(double latitude, double longitude, String addrStr, String adCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.adCode = adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address (only when the option asked for it, else null). */
    public String getAddrStr() {
        return addrStr;
    }

    /** The 6-digit administrative code of the district (only with the address, else null). */
    public String getAdCode() {
        return adCode;
    }
}
