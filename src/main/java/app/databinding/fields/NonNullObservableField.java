package app.databinding.fields;

import androidx.databinding.ObservableField;

/**
 * Reading a null through r() throws IllegalStateException instead of returning null.
 */
public final class NonNullObservableField<T> extends ObservableField<T> {
    public NonNullObservableField(T value) {
        super(value);
    }

    // Returns the stored value, which must never be null.
    public final T r() {
        T obj = get();
        if (obj == null) {
            throw new IllegalStateException("Never null");
        }
        return obj;
    }
}
