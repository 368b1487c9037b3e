package app.locale

import android.content.Context
import android.content.SharedPreferences

/** Opens the private SharedPreferences file named [preferencesName]. */
class SharedPreferencesMigrationHandler(private val preferencesName: String) {

    fun provide(context: Context): SharedPreferences =
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
}
