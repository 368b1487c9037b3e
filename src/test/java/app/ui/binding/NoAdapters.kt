package app.ui.binding

import androidx.databinding.DataBindingComponent

/** A binding component for tests of bindings that call no adapter of the component. */
internal object NoAdapters : DataBindingComponent {
    override fun a(): Any? = null
    override fun getTextBindingAdapters(): Any? = null
    override fun getRecyclerBindingAdapters(): Any? = null
    override fun getTextResourceAdapter(): Any? = null
    override fun getDelegatingWrapper(): Any? = null
}
