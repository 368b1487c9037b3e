/*
 * Keeps a random UUID in key-value storage, made on first read and reused until clear removes it.
 * Its changes stream is what UserRepository combines with the dismissed IDs.
 */
package app.account

import java.util.UUID
import storage.KeyValueStorage
import streams.ChangeRelay

class DeviceIdStore(val keyValueStorage: KeyValueStorage) {
    val changeRelay = ChangeRelay(23)
    val changes = changeRelay.observe()

    fun getDeviceId(): String {
        val existingDeviceId = keyValueStorage.getString(DEVICE_ID_KEY, "")
        // A null or empty stored value counts as missing, so a fresh ID replaces it.
        if (!existingDeviceId.isNullOrEmpty()) {
            return existingDeviceId
        }

        val newDeviceId = UUID.randomUUID().toString()
        keyValueStorage.putString(DEVICE_ID_KEY, newDeviceId)

        return newDeviceId
    }

    /**
     * Forgets the stored ID, so the next call to getDeviceId makes a new one.
     */
    fun clear() {
        keyValueStorage.remove(DEVICE_ID_KEY)
    }
}

private const val DEVICE_ID_KEY = "DEVICE_ID_KEY"
