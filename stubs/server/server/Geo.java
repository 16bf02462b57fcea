// Stand-in for the app's backend (which can't be had here): coordinates and great-circle distances.
package server;

/** Coordinates as the app sends them (decimal degrees as text) and the distance between two points. */
final class Geo {
    private Geo() {
    }

    static final double EARTH_RADIUS_KM = 6371.0088;

    /** "lng,lat" → {lng, lat}; null when it is not such a pair. */
    static double[] parseLl(String ll) {
        if (ll == null) return null;
        String[] parts = ll.split(",");
        if (parts.length != 2) return null;
        try {
            return point(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The form's longitude and latitude fields as {lng, lat}; a refusal when either is absent or not a coordinate. */
    static double[] fromForm(Call c, String lngField, String latField) {
        String lng = c.need(lngField, "缺少位置信息");
        String lat = c.need(latField, "缺少位置信息");
        try {
            double[] p = point(Double.parseDouble(lng), Double.parseDouble(lat));
            if (p == null) throw new Refusal("位置信息不正确");
            return p;
        } catch (NumberFormatException e) {
            throw new Refusal("位置信息不正确");
        }
    }

    private static double[] point(double lng, double lat) {
        if (Double.isNaN(lng) || Double.isNaN(lat) || Math.abs(lng) > 180 || Math.abs(lat) > 90) return null;
        return new double[]{lng, lat};
    }

    /** Great-circle (haversine) distance in km between two {lng, lat} points. */
    static double distanceKm(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]), lat2 = Math.toRadians(b[1]);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
