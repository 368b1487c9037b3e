package androidx.databinding;

/**
 * The component that the DataBinding compiler generates: one getter for each class of instance binding
 * adapters that the bindings call. The app's implementation is set with DataBindingUtil.setDefaultComponent.
 */
public interface DataBindingComponent {
    Object a();

    Object getTextBindingAdapters();

    Object getRecyclerBindingAdapters();

    Object getTextResourceAdapter();

    Object getDelegatingWrapper();
}
