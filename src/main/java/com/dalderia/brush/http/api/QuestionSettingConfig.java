package com.dalderia.brush.http.api;

/**
 * Holds the question display switches. It has no accessors, so fields can only be filled by
 * reflection.
 */
public class QuestionSettingConfig {
    /**
     * 是否展示每道题的解析 0:不展示 1:展示
     */
    private int showRandom;

    /**
     * 延迟一定时间后展示每道题的解析 0:不展示 1:展示
     */
    private int showDelay;

    /**
     * 开启二三题自动播放语音 0:不播放 1:播放
     */
    private int autoAudio;

    /**
     * 开启进入下一题 0:不进入 1:进入
     */
    private int autoNext;

}
