/*
 * Holds one Android Context as a read-only property.
 */
package app.biometric

import android.content.Context

class ContextHolder(
    val context: Context
)
