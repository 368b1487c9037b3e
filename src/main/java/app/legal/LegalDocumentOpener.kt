package app.legal

import android.view.View
import androidx.fragment.app.Fragment
import links.openUrl

/** Opens one of the legal documents that the signup legal screen lists. */
object LegalDocumentOpener {

    /**
     * Opens [link] in the app that handles it; a document the server did not link ([link] null) opens nothing.
     * [toolbar] is the screen's toolbar, whose context starts the viewer.
     */
    @JvmStatic
    fun openDocument(fragment: Fragment, toolbar: View, link: String?) {
        if (link != null && fragment.isAdded) openUrl(toolbar.context, link)
    }
}
