package config

import app.R
import logging.Logger
import theme.StringResources

/**
 * Facts of this build: the environment, flavor and variant it was built for ("production" selects the
 * live services everywhere) and its version, as the login footer shows it.
 */
class AppConfig(private val strings: StringResources) {
    val environment = "production"
    val flavor = "production"
    val variant = "production"
    val versionName = "1.68.0"
    val appVersionName = versionName

    /** The version line of the account screen's footer, e.g. "Version 1.68.0 (11167)". */
    val appVersion: String
        get() = String.format(strings.getString(R.string.app_version), "$versionName ($VERSION_CODE)")

    val logger: Logger = Logger

    companion object {
        const val VERSION_CODE = 11167
    }
}
