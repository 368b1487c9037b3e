package devconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the developer settings screen hands back under KEY_DEV_CONFIG: SUCCESS when a test user was chosen. */
@Parcelize
enum class DevConfigResult : Parcelable {
    SUCCESS
}
