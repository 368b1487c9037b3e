/*
 * Sets both thresholds as Remote Config defaults and reads UpdateChecker's verdict for the
 * installed version, covering force-before-suggest order, part-by-part comparison and an
 * unparseable threshold.
 */
package version

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateCheckerTest {
    private fun check(force: String, suggest: String): UpdateType {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("update_version_force" to force, "update_version_suggest" to suggest))
        return UpdateChecker(config).checkUpdate()
    }

    @Test
    fun installedVersionAtOrBelowAThresholdGetsThatPrompt() {
        // The installed version is 1.68.0; force is checked first.
        assertEquals(UpdateType.FORCE, check("1.68.0", "1.70.0"))
        // 1.68.0 is above 1.67.9 but at or below 1.68.1, so only suggest applies.
        assertEquals(UpdateType.SUGGEST, check("1.67.9", "1.68.1"))
        // Minor outranks patch, major outranks minor.
        assertEquals(UpdateType.NONE, check("1.67.99", "0.99.99"))
    }

    @Test
    fun unparseableThresholdTurnsBothPromptsOff() {
        // 1.68 has two parts; NONE is expected even though 9.0.0 alone would force.
        assertEquals(UpdateType.NONE, check("9.0.0", "1.68"))
    }
}
