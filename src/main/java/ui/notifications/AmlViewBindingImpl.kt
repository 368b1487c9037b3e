package ui.notifications

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindings
import com.pritatec.core.ui.expandable.ExpandableLayout
import notification.AmlNotification

/**
 * The binding of notification_aml_view (a merge layout: the expandable part is root slot 0, the views tagged
 * binding_1 to binding_9 follow, and the button row is found by its id, slot 10). NotificationView fills the views
 * from its notice itself; AmlView (the withdraw and strategy forms' AML notice) only sets [notification], whose
 * texts and buttons are bound here.
 */
class AmlViewBindingImpl private constructor(
    component: DataBindingComponent?,
    views: Array<View>,
    bindings: Array<Any?>,
) : AmlViewBinding(
    component,
    views[0],
    bindings[9] as ImageButton,
    bindings[4] as Button,
    bindings[5] as Button,
    bindings[1] as TextView,
    bindings[6] as Button,
    bindings[0] as ExpandableLayout,
    bindings[8] as TextView,
    bindings[2] as Button,
    bindings[3] as Button,
) {
    constructor(component: DataBindingComponent?, views: Array<View>) :
        this(component, views, ViewDataBindings.mapBindings(component, views, 11, null, viewsWithIds))

    init {
        bindings[10] as LinearLayout
        // The mapped views' tags are cleared once the fields hold them (slot 7 is the frame around the texts).
        for (i in 0..9) (bindings[i] as View).tag = null
        setRootTag(views)
        invalidateAll()
    }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        val notice = notification as? AmlNotification ?: return
        title.text = notice.title
        description.text = notice.description
        // A link button shows alone, outlined, when the notice has no e-mail button and can't be dismissed.
        val link = notice.urlBtn
        val email = notice.emailBtn
        urlButton.text = link?.name
        urlButton.isVisible = link != null && (email != null || notice.dismissable)
        urlButtonOutline.text = link?.name
        urlButtonOutline.isVisible = link != null && email == null && !notice.dismissable
        btnFix.text = email?.name
        btnFix.isVisible = email != null && notice.dismissable
        btnTerminate.text = email?.name
        btnTerminate.isVisible = email != null && !notice.dismissable
        dismiss.isVisible = notice.dismissable
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray().apply { put(2131362771, 10) }
    }
}
