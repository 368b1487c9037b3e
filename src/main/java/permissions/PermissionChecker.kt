/*
 * Reports whether the app currently holds a given runtime permission by comparing the platform
 * self-check result with the granted constant.
 */
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker(
    val context: Context
) {

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
