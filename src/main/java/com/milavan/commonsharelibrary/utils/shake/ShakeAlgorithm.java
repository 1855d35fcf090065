/*
 * Detects a shake on one accelerometer axis by finding peaks in a three-sample window (the two
 * previous samples plus the current one) and counting how often the peak sign alternates. A
 * positive peak is a local maximum above borderline and a negative peak a local minimum below
 * minus borderline, each exceeding both neighbours by more than interval. waveTime counts samples
 * since the last counted alternation, and a gap over timeThreshold restarts the count at 1. shake
 * returns true once the count reaches twice shakeNum, for example 6 for three shakes.
 */
package com.milavan.commonsharelibrary.utils.shake;

/**
 * 摇一摇算法
 */
public class ShakeAlgorithm {
    // 表示尚无采样数据的标记值
    private static final float MAX_POSITIVE_VALUE = 200.0F;

    /**
     * Until both slots hold a real sample, shake only shifts values in and returns false.
     */
    private float pre1Data = MAX_POSITIVE_VALUE;
    private float pre2Data = MAX_POSITIVE_VALUE;
    private int changeCount = 0;

    private int waveTime = 0;
    private int waveStatus = 0;

    /**
     * Samples counted between the last two negative-to-positive alternations, starting at 10; the
     * service reads it as a minimum gap between triggers.
     */
    public int restrainValue = 10;
    private int sampleCount = 0;


    /**
     * Clears only the window and the alternation count; waveTime, waveStatus and sampleCount carry
     * over.
     */
    public void reset() {
        changeCount = 0;
        pre2Data = MAX_POSITIVE_VALUE;
        pre1Data = MAX_POSITIVE_VALUE;
    }

    public boolean shake(float currData, float borderline, float interval, int timeThreshold, int shakeNum) {
        sampleCount++;
        if (pre1Data != MAX_POSITIVE_VALUE && pre2Data != MAX_POSITIVE_VALUE) {
            // Example with interval 0 and borderline 4.5: the samples 3, 6, 2 make 6 a positive
            // peak.
            if (pre1Data - pre2Data > interval && pre1Data - currData > interval && pre1Data > borderline && pre1Data > 0) {
                // A positive peak counts only after a negative one. The first peak after start,
                // with waveStatus 0, matches no branch and just sets the status.
                if (waveTime <= timeThreshold && waveStatus == -1) {
                    changeCount++;
                    waveTime = 0;
                    restrainValue = sampleCount;
                    sampleCount = 0;
                } else if (waveTime <= timeThreshold && waveStatus == 1) {
                    waveTime++;
                } else if (waveTime > timeThreshold) {
                    waveTime = 0;
                    changeCount = 1;
                }
                waveStatus = 1;
            } else if (pre2Data - pre1Data > interval && currData - pre1Data > interval && Math.abs(pre1Data) > borderline && pre1Data < 0) {
                if (waveTime <= timeThreshold && waveStatus == 1) {
                    changeCount++;
                    waveTime = 0;
                } else if (waveTime <= timeThreshold && waveStatus == -1) {
                    waveTime++;
                } else if (waveTime > timeThreshold) {
                    waveTime = 0;
                    changeCount = 1;
                }
                waveStatus = -1;
            } else {
                waveTime++;
            }

            this.pre2Data = pre1Data;
            this.pre1Data = currData;

            if (changeCount == shakeNum * 2) {
                changeCount = 0;
                waveTime = 0;
                return true;
            } else {
                return false;
            }
        } else {
            this.pre2Data = pre1Data;
            this.pre1Data = currData;
            return false;
        }
    }
}
