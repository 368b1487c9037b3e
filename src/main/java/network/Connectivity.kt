package network

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network now (the PIN setup asks before offering biometry). */
@Suppress("DEPRECATION")
fun Context.isOnline(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = manager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}
