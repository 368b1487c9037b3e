/*
 * Resets what App sets up only once per process, so that the next App start in the same process
 * sets it up again: the global Koin context is stopped, ThreeTen's initializer flag and
 * initializer are cleared, and the static instances of TrustKit, its baseline trust manager and
 * WorkManager are nulled.
 */
package com.finance.investing.pritatec.start

import androidx.work.impl.WorkManagerImpl
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.context.stopKoin
import org.threeten.bp.zone.ZoneRulesInitializer

/** App starts Koin, ThreeTen's zone rules, TrustKit and WorkManager once per process: the tests on App reset them. */
fun resetAppProcessState() {
    stopKoin()
    // Both helpers reach static fields (a null receiver) declared on the named class itself; a
    // renamed field fails with NoSuchFieldException.
    fun clear(type: Class<*>, field: String) = type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    fun field(type: Class<*>, name: String): Any = type.getDeclaredField(name).apply { isAccessible = true }.get(null)
    (field(ZoneRulesInitializer::class.java, "INITIALIZED") as AtomicBoolean).set(false)
    (field(ZoneRulesInitializer::class.java, "INITIALIZER") as AtomicReference<*>).set(null)
    clear(TrustKit::class.java, "trustKitInstance")
    clear(TrustManagerBuilder::class.java, "baselineTrustManager")
    clear(WorkManagerImpl::class.java, "sDelegatedInstance")
    clear(WorkManagerImpl::class.java, "sDefaultInstance")
}
