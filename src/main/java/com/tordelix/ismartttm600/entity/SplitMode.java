package com.tordelix.ismartttm600.entity;

/**
 *
 * 分割模式
 */
public enum SplitMode {
    //分割模式1/4
    ONE_QUARTER,
    //分割模式1/2
    HALF,
    //分割模式3/4
    THREE_QUARTERS,
    //分割模式1/1
    FULL
}
