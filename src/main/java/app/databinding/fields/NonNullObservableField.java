package app.databinding.fields;

import androidx.databinding.ObservableField;

/**
 * Reading a null through r() throws IllegalStateException instead of returning null.
 */
public final class NonNullObservableField extends ObservableField {
    public NonNullObservableField(Object value) {
        super(value);
    }

    // Returns the stored value, which must never be null.
    @Override
    public final Object r() {
        Object obj = this.d;
        if (obj == null) {
            throw new IllegalStateException("Never null");
        }
        return obj;
    }
}
