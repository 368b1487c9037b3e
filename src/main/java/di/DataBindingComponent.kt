package di

/**
 * The app's binding component, which App builds and sets with DataBindingUtil.setDefaultComponent.
 * It hands the bindings the instances their adapters read: the currency formatter for amounts and
 * the app config (the localized texts) for the text-resource adapters. The bindings only fetch a
 * getter before calling the adapter, so each getter returns the instance its adapters work with.
 */
class DataBindingComponent(
    private val currencyFormatter: Any,
    private val texts: Any,
) : androidx.databinding.DataBindingComponent {

    /** The text adapters (TextViewBindings.setTextRes and the like). */
    override fun a(): Any = texts

    override fun getTextBindingAdapters(): Any = texts

    override fun getTextResourceAdapter(): Any = texts

    override fun getRecyclerBindingAdapters(): Any = currencyFormatter

    override fun getDelegatingWrapper(): Any = texts
}
