/*
 * Creates instance once, at construction, from SourceFactory with a lambda returning appContext.
 */
package app.network

import android.content.Context
import factory.SourceFactory

class ContextHolder(val appContext: Context) {
    val instance = SourceFactory.create { appContext }
}
