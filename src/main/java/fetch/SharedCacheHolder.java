/*
 * Holds one public static ConcurrentHashMap shared by every user of the class. The INSTANCE
 * singleton itself carries no state.
 */
package fetch;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedCacheHolder {
    public static final SharedCacheHolder INSTANCE = new SharedCacheHolder();
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
