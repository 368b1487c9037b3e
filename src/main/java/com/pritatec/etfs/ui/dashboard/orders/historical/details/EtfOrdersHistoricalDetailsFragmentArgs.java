/*
 * Holds the one required navigation argument, "uiState", for the historical order details screen
 * in a private HashMap, and converts it to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read a state in, Builder creates one in code, and toBundle and
 * toSavedStateHandle write it back out under the same key. Each path that stores a value rejects a
 * null with IllegalArgumentException, and the readers also reject a missing key. The Parcelable or
 * Serializable test checks the state class, not the value, so within one build it either always
 * passes or always throws.
 */
package com.pritatec.etfs.ui.dashboard.orders.historical.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EtfOrdersHistoricalDetailsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Only "uiState" is ever put, so that literal key is the only link
     * between the read and write methods.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty. Only the static readers use this constructor, and they fill the entry
     * before returning the instance.
     */
    private EtfOrdersHistoricalDetailsFragmentArgs() {
    }

    /**
     * Used by Builder.build. putAll copies the entries into this instance's own map, so later
     * changes to the builder don't reach it, but the state object itself is shared.
     */
    private EtfOrdersHistoricalDetailsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static EtfOrdersHistoricalDetailsFragmentArgs fromBundle(Bundle bundle) {
        EtfOrdersHistoricalDetailsFragmentArgs etfOrdersHistoricalDetailsFragmentArgs = new EtfOrdersHistoricalDetailsFragmentArgs();
        // The class loader has to be set before get, otherwise the stored state can't be
        // unparcelled with the app's own classes.
        bundle.setClassLoader(EtfOrdersHistoricalDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("uiState")) {
            throw new IllegalArgumentException("Required argument \"uiState\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(EtfOrdersHistoricalDetailsUiState.class) || Serializable.class.isAssignableFrom(EtfOrdersHistoricalDetailsUiState.class)) {
            // Reached only when the state class is Parcelable or Serializable. Bundle.get returns
            // whatever is stored, so a value of another type fails on this cast with
            // ClassCastException rather than IllegalArgumentException.
            EtfOrdersHistoricalDetailsUiState etfOrdersHistoricalDetailsUiState = (EtfOrdersHistoricalDetailsUiState) bundle.get("uiState");
            if (etfOrdersHistoricalDetailsUiState != null) {
                etfOrdersHistoricalDetailsFragmentArgs.arguments.put("uiState", etfOrdersHistoricalDetailsUiState);
                return etfOrdersHistoricalDetailsFragmentArgs;
            }
            // A key that is present but mapped to null ends here, which is a separate error from
            // the missing-key one above.
            throw new IllegalArgumentException("Argument \"uiState\" is marked as non-null but was passed a null value.");
        } else {
            // Thrown for any bundle that has the key when the state class is neither Parcelable
            // nor Serializable, whatever the stored value is.
            throw new UnsupportedOperationException(EtfOrdersHistoricalDetailsUiState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public static EtfOrdersHistoricalDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EtfOrdersHistoricalDetailsFragmentArgs etfOrdersHistoricalDetailsFragmentArgs = new EtfOrdersHistoricalDetailsFragmentArgs();
        // Unlike fromBundle, this makes no class-loader or capability check, because the handle
        // already holds the live object.
        if (!savedStateHandle.contains("uiState")) {
            throw new IllegalArgumentException("Required argument \"uiState\" is missing and does not have an android:defaultValue");
        }
        EtfOrdersHistoricalDetailsUiState etfOrdersHistoricalDetailsUiState = (EtfOrdersHistoricalDetailsUiState) savedStateHandle.get("uiState");
        if (etfOrdersHistoricalDetailsUiState != null) {
            etfOrdersHistoricalDetailsFragmentArgs.arguments.put("uiState", etfOrdersHistoricalDetailsUiState);
            return etfOrdersHistoricalDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"uiState\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EtfOrdersHistoricalDetailsFragmentArgs etfOrdersHistoricalDetailsFragmentArgs = (EtfOrdersHistoricalDetailsFragmentArgs) obj;
        // Presence is compared first, so an instance without the entry never equals one that has
        // it.
        if (this.arguments.containsKey("uiState") != etfOrdersHistoricalDetailsFragmentArgs.arguments.containsKey("uiState")) {
            return false;
        }
        // Delegates to the state's own equals, so two args wrapping equal but distinct state
        // objects are equal.
        return getUiState() == null ? etfOrdersHistoricalDetailsFragmentArgs.getUiState() == null : getUiState().equals(etfOrdersHistoricalDetailsFragmentArgs.getUiState());
    }

    public EtfOrdersHistoricalDetailsUiState getUiState() {
        return (EtfOrdersHistoricalDetailsUiState) this.arguments.get("uiState");
    }

    public int hashCode() {
        // Matches equals. With no state the result is 31 + 0 = 31; otherwise it is 31 plus the
        // state's hash.
        return 31 + (getUiState() != null ? getUiState().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An absent entry gives an empty Bundle instead of an error, and passing that Bundle back
        // to fromBundle would throw.
        if (this.arguments.containsKey("uiState")) {
            EtfOrdersHistoricalDetailsUiState etfOrdersHistoricalDetailsUiState = (EtfOrdersHistoricalDetailsUiState) this.arguments.get("uiState");
            // Parcelable wins when the class supports both. The null test sends a stored null
            // through putParcelable, since Class.cast(null) returns null.
            if (Parcelable.class.isAssignableFrom(EtfOrdersHistoricalDetailsUiState.class) || etfOrdersHistoricalDetailsUiState == null) {
                bundle.putParcelable("uiState", (Parcelable) Parcelable.class.cast(etfOrdersHistoricalDetailsUiState));
            } else if (Serializable.class.isAssignableFrom(EtfOrdersHistoricalDetailsUiState.class)) {
                bundle.putSerializable("uiState", (Serializable) Serializable.class.cast(etfOrdersHistoricalDetailsUiState));
            } else {
                throw new UnsupportedOperationException(EtfOrdersHistoricalDetailsUiState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("uiState")) {
            EtfOrdersHistoricalDetailsUiState etfOrdersHistoricalDetailsUiState = (EtfOrdersHistoricalDetailsUiState) this.arguments.get("uiState");
            if (Parcelable.class.isAssignableFrom(EtfOrdersHistoricalDetailsUiState.class) || etfOrdersHistoricalDetailsUiState == null) {
                // Same Parcelable-first choice as toBundle, so both outputs store the state in the
                // same form.
                savedStateHandle.set("uiState", (Parcelable) Parcelable.class.cast(etfOrdersHistoricalDetailsUiState));
            } else if (Serializable.class.isAssignableFrom(EtfOrdersHistoricalDetailsUiState.class)) {
                savedStateHandle.set("uiState", (Serializable) Serializable.class.cast(etfOrdersHistoricalDetailsUiState));
            } else {
                throw new UnsupportedOperationException(EtfOrdersHistoricalDetailsUiState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "EtfOrdersHistoricalDetailsFragmentArgs{uiState=" + getUiState() + "}";
    }

    /**
     * Creates args in code. Both constructors leave the builder holding a state, and setUiState
     * replaces it under the same non-null rule.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(EtfOrdersHistoricalDetailsFragmentArgs etfOrdersHistoricalDetailsFragmentArgs) {
            // Copies the entry by reference, so the new builder starts with the very state object
            // the source args hold.
            this.arguments.putAll(etfOrdersHistoricalDetailsFragmentArgs.arguments);
        }

        public Builder(EtfOrdersHistoricalDetailsUiState etfOrdersHistoricalDetailsUiState) {
            if (etfOrdersHistoricalDetailsUiState != null) {
                this.arguments.put("uiState", etfOrdersHistoricalDetailsUiState);
                return;
            }
            throw new IllegalArgumentException("Argument \"uiState\" is marked as non-null but was passed a null value.");
        }

        public EtfOrdersHistoricalDetailsFragmentArgs build() {
            return new EtfOrdersHistoricalDetailsFragmentArgs(this.arguments);
        }

        public EtfOrdersHistoricalDetailsUiState getUiState() {
            return (EtfOrdersHistoricalDetailsUiState) this.arguments.get("uiState");
        }

        public Builder setUiState(EtfOrdersHistoricalDetailsUiState etfOrdersHistoricalDetailsUiState) {
            if (etfOrdersHistoricalDetailsUiState != null) {
                this.arguments.put("uiState", etfOrdersHistoricalDetailsUiState);
                return this;
            }
            throw new IllegalArgumentException("Argument \"uiState\" is marked as non-null but was passed a null value.");
        }
    }
}
