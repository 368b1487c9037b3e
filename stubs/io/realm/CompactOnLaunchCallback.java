package io.realm;

/**
 * Stand-in for Realm's CompactOnLaunchCallback (Realm's Android library is not served here): the
 * question a Realm configuration asks on opening, whether to compact the file of totalBytes of which
 * usedBytes are in use. The app's callback (app.shared.SharedHelpers) answers it.
 */
public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
