/*
 * Saved-state provider that runs in one of two modes, chosen by kind. In mode 0 it wraps an owner
 * and asks the owner's delegate to write its instance state into a fresh Bundle. In mode 1 it
 * registers itself with a SavedStateRegistry when it is constructed. When the registry saves, it
 * writes the names held in its set as a string list under "classes_to_restore".
 */
package app.restore

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import runtime.HashCombiner
import app.invest.ui2.InvestUiUtils
import app.ui2.InvestmentScreenContent

class RestartStateProvider private constructor(val kind: Int, val value: Any) : SavedStateRegistry.SavedStateProvider {
    constructor(registry: SavedStateRegistry) : this(1, LinkedHashSet<String>()) {
        // Registration happens inside the constructor, so the registry can call saveState as soon
        // as construction finishes. SavedStateRegistry rejects a key that is already registered,
        // so only one such provider can exist per registry.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(owner: DelegateOwner) : this(0, owner)

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                (value as DelegateOwner).delegate.saveInstanceState(bundle)
                return bundle
            }
            else -> {
                val map = emptyMap<String, Any?>()
                val pairs: Array<Pair<String, Any?>>
                if (map.isEmpty()) {
                    pairs = arrayOf()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for (entry in map.entries) {
                        HashCombiner.addEntryPair(entry, entry.key, list)
                    }
                    pairs = list.toTypedArray()
                }
                // The bundle is built from the pairs first, and the class list is added on top of
                // it.
                val bundle = InvestUiUtils.bundleOf(*pairs.copyOf())
                // toList copies the set in its insertion order, so later changes to the set do not
                // reach the saved list.
                InvestmentScreenContent.putStringList(bundle, "classes_to_restore", (value as LinkedHashSet<String>).toList())
                return bundle
            }
        }
    }
}
