/*
 * Static coordinate helpers. delta shifts a latitude/longitude pair by an offset computed from two
 * polynomial-and-sine series. The two distance methods turn pairs of degree coordinates into a
 * great-circle length using spherical formulas. Inputs and outputs are in degrees, with radians
 * used only inside the methods, and nothing is shared between calls.
 */
package com.briririo.smarthome.compaegis.map;

import java.util.HashMap;

public class MapUtils {
    private static final double EARTH_RADIUS = 6371393;
    private static final double PI = 3.1415926535897932384626;

    /**
     * GPS纠偏：从给定坐标中减去中国坐标偏移量（GCJ02 近似还原为 WGS84）
     * @param latitude 纬度
     * @param longitude 经度
     * @return 包含 latitude 与 longitude 的结果
     */
    public static HashMap<String, Double> delta(double latitude, double longitude) {

        // The series are evaluated on coordinates taken relative to 105 east and 35 north. For
        // example, latitude 35 and longitude 105 give x = y = 0, so transformLatitude returns -100
        // and transformLongitude returns 300.
        double longitude2 = longitude - 105.0;
        double latitude2 = latitude - 35.0;
        double dLatitude = transformLatitude(longitude2, latitude2);
        double dLongitude = transformLongitude(longitude2, latitude2);

        // The series offsets are scaled to degrees using the sine and cosine of the input
        // latitude, so the same series value gives a larger longitude change nearer the poles.
        double radLatitude = latitude / 180.0 * PI;
        double magic = Math.sin(radLatitude);
        magic = 1 - 0.006693421622965943 * magic * magic;
        double SqrtMagic = Math.sqrt(magic);
        double dLat = (dLatitude * 180.0) / ((6335552.717000426 / (magic * SqrtMagic)) * PI);
        double dLong = (dLongitude * 180.0) / ((6378245 / SqrtMagic * Math.cos(radLatitude)) * PI);

        HashMap<String, Double> map = new HashMap<String, Double>();
        // Offsets are subtracted from the input. In the 35/105 example dLat is negative and dLong
        // positive, so the returned latitude grows and the longitude shrinks.
        map.put("latitude", latitude - dLat);
        map.put("longitude", longitude - dLong);
        return map;

    }

    /**
     * 经度转换
     */
    public static double transformLongitude(double x, double y) {
        // x and y are the relative longitude and latitude from delta; only the absolute value of x
        // enters the square root, so negative offsets are accepted.
        return x + 300 + y * 2 + 0.1 * x * x + 0.1 * x * y
                + 0.1 * Math.sqrt(Math.abs(x)) + (20 * Math.sin(6 * x * PI) + 20 * Math.sin(2 * x * PI)) * 2 / 3 + (20 * Math.sin(x * PI) + 40 * Math.sin(x / 3 * PI)) * 2 / 3
                + (150 * Math.sin((x / 12) * PI) + 300 * Math.sin((x / 30) * PI)) * 2 / 3;
    }

    /**
     * 纬度转换
     */
    public static double transformLatitude(double x, double y) {
        return -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * PI) + 20 * Math.sin(2 * x * PI)) * 2 / 3 + (20 * Math.sin(y * PI) + 40 * Math.sin(y / 3 * PI)) * 2 / 3
                + (160 * Math.sin((y / 12) * PI) + 320 * Math.sin((y * PI) / 30)) * 2 / 3;
    }

    /***
     * 通过经纬度获取距离(单位：米)
     *
     * @return 距离
     */
    public static double getDistance(Double lat1, Double lng1, Double lat2, Double lng2) {
        // Parameters are boxed Doubles, so unboxing a null argument throws NullPointerException.
        double radLng1 = Math.toRadians(lng1);
        double radLat1 =  Math.toRadians(lat1);
        double radLng2 =  Math.toRadians(lng2);
        double radLat2 =  Math.toRadians(lat2);
        // Uses the spherical law of cosines; the min guard keeps rounding above 1.0, as for two
        // identical points, from making acos return NaN.
        double acos = Math.acos(Math.min(1.0, Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng1 - radLng2)));
        return acos * EARTH_RADIUS;
    }

    /**
     * 通过两个点的经纬度获取距离
     *
     * @param lng1 源经度
     * @param lat1 源纬度
     * @param lng2 目标经度
     * @param lat2 目标纬度
     * @return 距离(单位：米)
     */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        // Takes longitude first, unlike getDistance. It uses the haversine form, which stays
        // accurate for very close points, and the constant is the whole factor applied to asin.
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        double a = radLat1 - radLat2;
        double b = (lng1 - lng2) * Math.PI / 180.0;
        double sa2 = Math.sin(a / 2.0);
        double sb2 = Math.sin(b / 2.0);
        return 12756274 * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(radLat1) * Math.cos(radLat2) * sb2 * sb2));
    }
}
