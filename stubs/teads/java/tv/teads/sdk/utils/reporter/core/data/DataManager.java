// Stand-in for Teads's crash reporter data manager (not served): the four loads CachedDeviceState calls.
package tv.teads.sdk.utils.reporter.core.data;

public interface DataManager {
    int loadCount();

    boolean loadFlag();

    long loadTimestamp();

    long loadTotal();
}
