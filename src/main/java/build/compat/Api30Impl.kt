package build.compat

import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/** The SDK extension calls that exist from API level 30 on. */
@RequiresApi(30)
internal object Api30Impl {
    fun getExtensionVersion(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
