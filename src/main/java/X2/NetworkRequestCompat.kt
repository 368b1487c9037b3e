package X2

import android.net.NetworkRequest

/**
 * WorkManager's NetworkRequestCompat (a work constraint's network request, of WorkManager 2.10; the
 * served 2.9.1 has none) under its renamed name: [a] is the request, null when the work asks for none.
 */
class NetworkRequestCompat(@JvmField val a: NetworkRequest?)
