// Moved aside from StrategyMapper.kt, unchanged, and not in the build: the kinds that are copies of library
// lambdas under R8 names (Braze's bo.app.gd_2 file helper, the navigation library's q_2 and
// FragmentNavigator.a_2, its ClearEntryStateViewModel initializer); the served libraries carry their own.

package app.injection2

import androidx.navigation.q_2

import bo.app.gd_2

import java.io.File

private class StrategyMapperOutlines(val kind: Int) {
    operator fun invoke(origin: Any?): Any? = when(kind) {
        9 -> gd_2.a(origin as File)
        20 -> q_2()
        27 -> androidx.navigation.fragment.FragmentNavigator.a_2()
        else -> null
    }
}
