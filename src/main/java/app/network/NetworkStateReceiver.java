/*
 * Pushes a connectivity flag into an RxJava emitter each time a broadcast arrives. The flag is
 * true only when the ConnectivityManager reports an active network that is connected. Every
 * broadcast emits a value, even when the state has not changed, so any filtering of repeats
 * belongs downstream.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class NetworkStateReceiver extends BroadcastReceiver {
    public final ObservableEmitter<Boolean> callback;
    public final ContextHolder tracker;
    public final ConnectivityManager connectivityManager;

    public NetworkStateReceiver(ObservableEmitter<Boolean> callback, ContextHolder tracker, ConnectivityManager connectivityManager) {
        super();
        this.callback = callback;
        this.tracker = tracker;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The tracker is only dereferenced here, so a null tracker throws NullPointerException
        // before anything is emitted.
        this.tracker.getClass();
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connectedFlag;
        // No active network counts as disconnected, the same as an active network that is not
        // connected.
        if (activeNetworkInfo != null) {
            boolean connected = activeNetworkInfo.isConnected();
            connectedFlag = true;
            if (!connected) {
                connectedFlag = false;
            }
        } else {
            connectedFlag = false;
        }
        Boolean result = connectedFlag;
        callback.onNext(result);
    }
}
