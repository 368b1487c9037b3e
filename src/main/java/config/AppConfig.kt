package config

/**
 * The build's settings. This build is the production one: environment, flavor and variant are all
 * "production", which keeps the developer options and test URLs out.
 */
class AppConfig @JvmOverloads constructor(private val texts: Any? = null) {
    val environment: String = "production"

    val flavor: String = environment

    val variant: String = environment

    /** The version that version/UpdateChecker compares with the remote minimum. */
    val appVersionName: String = "1.68.0"
}
