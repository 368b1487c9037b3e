/*
 * Keeps a platform Menu in step with a set of context menu entries. addMenuItem inserts one entry
 * under its platform title, and updateMenuItem adds or removes that entry depending on whether a
 * callback is present. The seven fields only hold whatever providers the constructor receives, and
 * nothing here reads them.
 */
package app.ui.validation

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import contextmenu.ContextMenuItem
import di.providers.SupplierProvider

class ContextMenuHelper {
    /**
     * Typed Any?, though the constructor assigns only SupplierProvider values; the no-argument
     * constructor leaves all seven null.
     */
    var listener: Any? = null
    var stateManager: Any? = null
    var owner: Any? = null
    var cachedObserver: Any? = null
    var fifthProvider: Any? = null
    var sixthProvider: Any? = null
    var seventhProvider: Any? = null

    constructor(
        listener: SupplierProvider?,
        stateManager: SupplierProvider?,
        owner: SupplierProvider?,
        cachedObserver: SupplierProvider?,
        fifthProvider: SupplierProvider?,
        sixthProvider: SupplierProvider?,
        seventhProvider: SupplierProvider?,
    ) {
        this.listener = listener
        this.stateManager = stateManager
        this.owner = owner
        this.cachedObserver = cachedObserver
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.seventhProvider = seventhProvider
    }

    constructor()

    companion object {
        @JvmStatic
        fun addMenuItem(menu: Menu, menuItem: ContextMenuItem) {
            // This when must cover every ContextMenuItem value, so adding a value without a title
            // here fails to compile.
            @StringRes val titleResId =
                when (menuItem) {
                    ContextMenuItem.COPY -> android.R.string.copy
                    ContextMenuItem.PASTE -> android.R.string.paste
                    ContextMenuItem.CUT -> android.R.string.cut
                    ContextMenuItem.SELECT_ALL -> android.R.string.selectAll
                    ContextMenuItem.AUTOFILL -> android.R.string.autofill
                }
            // Uses the entry's own id and order, so updateMenuItem can later find and remove it by
            // that same id.
            menu
                .add(Menu.NONE, menuItem.id, menuItem.order, titleResId)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        @JvmStatic
        fun updateMenuItem(menu: Menu, menuItem: ContextMenuItem, callback: (() -> Unit)?) {
            val id = menuItem.id
            // Only the callback's presence matters, and the callback is not stored; calling again
            // with the same state changes nothing, so this method never adds an entry twice.
            if (callback != null && menu.findItem(id) == null) {
                addMenuItem(menu, menuItem)
            } else if (callback == null && menu.findItem(id) != null) {
                menu.removeItem(id)
            }
        }
    }
}
