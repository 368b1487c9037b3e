package app.form;

import java.util.Map;

public abstract class ObservableModel {

    public final androidx.databinding.ObservableBoolean callbacks = new androidx.databinding.ObservableBoolean();

    public abstract String getId();

    /**
     * This is always Kotlin's read-only empty map, so entries cannot be added here.
     */
    public final Map attributes = kotlin.collections.MapsKt.emptyMap();

    public androidx.databinding.ObservableBoolean getCallbacks() {
        return callbacks;
    }

    public Map getAttributes() {
        return attributes;
    }
}
