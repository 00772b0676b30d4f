/*
 * Carries one camera's number as a public string, with nothing else stored.
 */
package com.tordelix.ismartttm600.entity;

/**
 * 摄像头信息
 */
public class CameraInfo {
    public String cameraNo;
}
