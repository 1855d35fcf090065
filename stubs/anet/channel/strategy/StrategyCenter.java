// Stand-in for the network-channel SDK (anet.channel): no host strategies are fetched, so no host
// has a preferred scheme.
package anet.channel.strategy;

public class StrategyCenter {
    private static final StrategyCenter INSTANCE = new StrategyCenter();

    public static StrategyCenter getInstance() {
        return INSTANCE;
    }

    /** The scheme ("http"/"https") the strategies name for host; null when none is known. */
    public String getSchemeByHost(String host) {
        return null;
    }
}
