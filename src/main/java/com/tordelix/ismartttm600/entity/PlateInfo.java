/*
 * Holds one nested PlateData record with request ID, distance, plate and upload time.
 */
package com.tordelix.ismartttm600.entity;

public class PlateInfo {
    public PlateData plateData;
    public static class PlateData{
        public String reqId;
        public int distance;
        public String plate;
        public String uploadTime;
    }
}
