package app.databinding.fields;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/**
 * Reading a null through r() throws IllegalStateException instead of returning null.
 */
public final class NonNullObservableField<T> extends ObservableField<T> {
    public NonNullObservableField(T value) {
        super(value);
    }

    /** The stored value, which is never null: Kotlin callers read it as a non-null value. */
    @NonNull
    @Override
    public T get() {
        return super.get();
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
