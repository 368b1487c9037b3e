/*
 * Checks that DeviceIdStore treats an empty stored id as missing and creates one. A new store over
 * the same KeyValueStorage reads the id the first store saved, and clear makes the next read
 * produce a different id.
 */
package app.account

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage

@RunWith(RobolectricTestRunner::class)
class DeviceIdStoreTest {
    private fun storage() = KeyValueStorage(
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
    )

    @Test
    fun deviceIdIsKeptAcrossStoresAndRenewedOnlyWhenEmptyOrCleared() {
        val storage = storage()
        // The test seeds DEVICE_ID_KEY with an empty value before any store reads it.
        storage.putString("DEVICE_ID_KEY", "")
        val first = DeviceIdStore(storage).getDeviceId()
        // An empty stored value counts as absent; the new id is stored for every later store.
        assertNotEquals("", first)
        assertEquals(first, DeviceIdStore(storage).getDeviceId())

        DeviceIdStore(storage).clear()
        assertNotEquals(first, DeviceIdStore(storage).getDeviceId())
    }
}
