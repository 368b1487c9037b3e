/*
 * Implements StringResources by looking up string resource ids through the wrapped ContextWrapper.
 */
package theme

import android.content.ContextWrapper

class ResourceStringProvider(private val context: ContextWrapper) : StringResources {
    override fun getString(resId: Int): String {
        return  context.getString(resId)
    }
}
