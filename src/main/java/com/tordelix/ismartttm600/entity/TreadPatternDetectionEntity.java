/*
 * Holds one tire camera position's tread-pattern detection result: depth values, pattern count,
 * size fields, brand, wear flags and display names. patternCount starts at -1, canChangeNumber at
 * true and unit at 0; fields without initializers take Java's zero, false or null defaults.
 */
package com.tordelix.ismartttm600.entity;

/**
 * 轮胎花纹检测回参
 */

public class TreadPatternDetectionEntity{
    /**
     * 第一块花纹深度
     */
    public float patternAssessData;
    /**
     * 上传的花纹（m）
     */
    public float[] patternData;
    /**
     * 摄像头位置
     */
    public int position;
    /**
     * 左右
     */
    public boolean isRight;
    /**
     * 花纹块数
     */
    public int patternCount = -1;
    /**
     * 左花纹块，右花纹块对换
     */
    public boolean canChangeNumber=true;
    /**
     * 宽度
     */
    public int width;
    /**
     * 扁平率
     */
    public int flatnessRatio;
    /**
     * 尺寸
     */
    public int dimension;
    /**
     * 品牌
     */
    public String brand="";
    /**
     * 内，外侧磨损
     */
    public boolean wornOutside;
    public boolean wornInside;
    /***是否用单位，和单位是公制还是英制***/
    public int unit=0;
    public String positionNameZh;
    public String positionNameEn;
    public int cameraType;

    public TreadPatternDetectionEntity(){}
    /**
     * Sets only isRight; every other field keeps its initializer or default.
     */
    public TreadPatternDetectionEntity(boolean isRight){
        this.isRight = isRight;
    }
}
