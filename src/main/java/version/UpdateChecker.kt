/*
 * Returns FORCE, SUGGEST or NONE by comparing the installed version with two versions from
 * Firebase Remote Config. Any version that fails parseVersion yields NONE.
 */
package version

import app.bonds.ui.BondUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.Logger

class UpdateChecker(val remoteConfig: FirebaseRemoteConfig) {

    fun checkUpdate(): UpdateType {
        // Version name of the installed app
        val currentVersion = parseVersion("1.68.0") ?: return UpdateType.NONE
        val forceVersion =
            parseVersion(remoteConfig.getString("update_version_force"))
                ?: return UpdateType.NONE
        val suggestVersion =
            parseVersion(remoteConfig.getString("update_version_suggest"))
                ?: return UpdateType.NONE

        // The force check runs first, so when compareVersions returns zero or less for both
        // thresholds, FORCE wins.
        when {
            BondUtils.compareVersions(
                currentVersion,
                forceVersion
            ) <= 0 -> return UpdateType.FORCE
            BondUtils.compareVersions(
                currentVersion,
                suggestVersion
            ) <= 0 -> return UpdateType.SUGGEST
            else -> return UpdateType.NONE
        }
    }

    fun parseVersion(version: String): Triple<Int, Int, Int>? {
        if (version.isBlank()) return null
        val versions = mutableListOf<Int>()
        try {
            // Splits on dots and hyphens and keeps three parts before converting, so "2-3-4-5"
            // gives 2, 3, 4. A non-numeric part such as the "a" in "1.a.0" throws, is logged and
            // returns null.
            version.split(".", "-").take(3).forEach {
                val value = it.toInt()
                versions.add(value)
            }
        } catch (e: Exception) {
            Logger.e(e, "Version=$version parse exception. Pattern is: split by `.` or `-`.")
            return null
        }
        // Fewer than three parts, as in "1.2", return null without logging.
        if (versions.size < 3) return null
        return Triple(versions[0], versions[1], versions[2])
    }
}
