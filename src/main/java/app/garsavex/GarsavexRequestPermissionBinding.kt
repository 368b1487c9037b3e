/*
 * Binds the permission screen: two text rows follow the view model's camera and microphone flags,
 * and the button calls the fragment's requestPermissions. The abstract class holds the three views
 * and two variables, and each variable's setter invalidates the binding. The Impl maps four tagged
 * views from the root and registers both flags as observables on each pass. A flag change then
 * marks it dirty, and the next pass rewrites both rows and the click listener.
 */
package app.garsavex

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.garsavex.permissions.PermissionViewModel
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment

/**
 * Binding of garsavex_request_permission_fragment: the camera and microphone rows show whether
 * each is allowed, and the button asks for the ones still missing.
 */
abstract class GarsavexRequestPermissionBinding(
    component: DataBindingComponent?,
    root: View,
    val cameraStatus: TextView,
    val microphoneStatus: TextView,
    val allowButton: Button,
) : ViewDataBinding(component, root, 2) {

    var fragment: GarsavexRequestPermissionFragment? = null
        set(value) { field = value; invalidateAll() }

    var viewModel: PermissionViewModel? = null
        set(value) { field = value; invalidateAll() }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** Inflates garsavex_request_permission_fragment with no parent and binds it with the app's default component. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GarsavexRequestPermissionBinding = GarsavexRequestPermissionBindingImpl(
            DataBindingUtil.getDefaultComponent(), inflater.inflate(app.R.layout.garsavex_request_permission_fragment, null, false)
        )
    }
}

/** Bound views: the camera status (binding_1), the microphone status (binding_2) and the button (binding_3). */
class GarsavexRequestPermissionBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    GarsavexRequestPermissionBinding(component, root, bindings[1] as TextView, bindings[2] as TextView, bindings[3] as Button) {

    /**
     * The 4 is the root plus three tagged views; the private constructor reads indexes 1 to 3
     * before the init block clears their tags.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    private var dirtyFlags = -1L

    init {
        (bindings[0] as View).tag = null
        cameraStatus.tag = null
        microphoneStatus.tag = null
        allowButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /** A change of either permission flag rebinds the rows. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Either flag sets the same bit, so one pass redraws both rows; returning true tells the
        // base class that a rebind is needed.
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        return true
    }

    override fun executeBindings() {
        // Flags are cleared before the state is read, so a flag that changes during this pass
        // marks the binding dirty again and a further pass follows.
        synchronized(this) { dirtyFlags = 0L }
        // With no view model, state is null and both rows fall back to the not-granted strings.
        val state = viewModel?.state
        // Registration runs on every pass so that a replaced view model's flags are the ones
        // observed; ids 0 and 1 match the 2 given to ViewDataBinding.
        updateRegistration(0, state?.cameraGranted as Observable?)
        updateRegistration(1, state?.audioGranted as Observable?)
        val resources = root.resources
        cameraStatus.text = resources.getString(
            if (state?.cameraGranted?.get() == true) app.R.string.garsavex_permission_camera_granted else app.R.string.garsavex_permission_camera
        )
        microphoneStatus.text = resources.getString(
            if (state?.audioGranted?.get() == true) app.R.string.garsavex_permission_microphone_granted else app.R.string.garsavex_permission_microphone
        )
        // The local copy allows the smart cast and pins this pass's fragment in the listener; a
        // later fragment change reaches the button through the setter's invalidateAll. A null
        // fragment leaves the button with no listener.
        val fragment = fragment
        allowButton.setOnClickListener(if (fragment == null) null else View.OnClickListener { fragment.requestPermissions() })
    }
}
