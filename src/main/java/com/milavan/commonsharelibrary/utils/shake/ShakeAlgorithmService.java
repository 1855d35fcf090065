/*
 * Runs one ShakeAlgorithm per axis on each accelerometer sample and reports a shake when any axis
 * detects one, throttled by a sample counter. Both constructors use interval 0 and borderline 4.5.
 * timeThreshold is public, so a caller can change it after construction.
 */
package com.milavan.commonsharelibrary.utils.shake;

/**
 * 摇一摇算法服务
 */
public class ShakeAlgorithmService {
    public int timeThreshold; // 时间阈值
    private int interval;   //用于过滤噪声的摇一摇间隔
    private float borderline;   //用于判断是否超过临界值的摇一摇临界值
    private ShakeAlgorithm shakeAlgorithmX;
    private ShakeAlgorithm shakeAlgorithmY;
    private ShakeAlgorithm shakeAlgorithmZ;

    /*距上次摇一摇触发的采样计数, 用于限制触发不要太频繁, 默认值设为一大值*/
    private int shakeCount = 10000;


    public ShakeAlgorithmService() {
        shakeAlgorithmX = new ShakeAlgorithm();
        shakeAlgorithmY = new ShakeAlgorithm();
        shakeAlgorithmZ = new ShakeAlgorithm();

        /* default time threshold */
        this.timeThreshold = 500;
        this.interval = 0;
        this.borderline = 4.5F;

    }

    /**
     * @param timeThreshold 时间阈值 用于过滤摇一摇震动频率
     */
    public ShakeAlgorithmService(int timeThreshold) {
        shakeAlgorithmX = new ShakeAlgorithm();
        shakeAlgorithmY = new ShakeAlgorithm();
        shakeAlgorithmZ = new ShakeAlgorithm();

        this.timeThreshold = timeThreshold;
        this.interval = 0;
        this.borderline = 4.5F;
    }

    public void reset() {
        shakeAlgorithmX.reset();
        shakeAlgorithmY.reset();
        shakeAlgorithmZ.reset();
    }

    /**
     * currData needs at least three values, ordered x, y, z. Every axis is fed on each call, even
     * when an earlier axis fires, so all windows stay current. A trigger also needs more calls
     * since the last trigger than the Z axis's restrainValue, which starts at 10; the initial
     * 10000 lets the first detection through.
     */
    public boolean isShake(float[] currData, int shakeNum) {
        boolean x = shakeAlgorithmX.shake(currData[0], borderline, interval, timeThreshold, shakeNum);
        boolean y = shakeAlgorithmY.shake(currData[1], borderline, interval, timeThreshold, shakeNum);
        boolean z = shakeAlgorithmZ.shake(currData[2], borderline, interval, timeThreshold, shakeNum);

        shakeCount++;
        if((x || y || z) && shakeCount > shakeAlgorithmZ.restrainValue){
            shakeCount = 0;
            return true;
        }
        return false;

    }
}
