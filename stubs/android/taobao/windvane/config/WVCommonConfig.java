// Stand-in for the hybrid web view SDK (android.taobao.windvane): its shared settings.
package android.taobao.windvane.config;

public class WVCommonConfig {
    public static final WVCommonConfig commonConfig = new WVCommonConfig();

    /** Offline packages are not used by the stand-in, so this only records the choice. */
    public boolean needZipDegrade;
}
