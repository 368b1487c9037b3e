/*
 * Holds the single required navigation argument "args", a TorraNoArgs, in a private map and moves
 * it between that map, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle fill a
 * fresh instance and throw when the key is absent or its value is null. toBundle and
 * toSavedStateHandle write the value back as Parcelable or Serializable, depending on what
 * TorraNoArgs implements. The nested Builder keeps its own map and rejects null on every write,
 * and build hands that map to a constructor that copies it. equals, hashCode and toString all read
 * the value through getArgs.
 */
package com.pritatec.etfs.ui.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class TorraNoFragmentArgs implements NavArgs {
    /**
     * Only the key "args" is ever written by the code here; an instance from the no-arg
     * constructor stays empty until a factory method fills it.
     */
    private final HashMap arguments;

    private TorraNoFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The int parameter is not read; the call only forwards to the private copying constructor,
     * which is how Builder.build reaches it.
     */
    public TorraNoFragmentArgs(HashMap map, int i) {
        this(map);
    }

    /**
     * Copies the entries, so later puts into the caller's map don't show up in this instance.
     */
    private TorraNoFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Returns the live field, not a copy; Builder(TorraNoFragmentArgs) copies it with putAll
     * before changing anything.
     */
    public static HashMap argumentsOf(TorraNoFragmentArgs torraNoFragmentArgs) {
        return torraNoFragmentArgs.arguments;
    }

    public static TorraNoFragmentArgs fromBundle(Bundle bundle) {
        TorraNoFragmentArgs fragmentArgs = new TorraNoFragmentArgs();
        // When this check on the bundle is false, control falls to the missing-argument error at
        // the end.
        if (a_2.A(bundle, TorraNoFragmentArgs.class, "args")) {
            // Checked by reflection before the cast below, so a TorraNoArgs that is neither
            // Parcelable nor Serializable fails with this message instead of a later cast error.
            if (!Parcelable.class.isAssignableFrom(TorraNoArgs.class) && !Serializable.class.isAssignableFrom(TorraNoArgs.class)) {
                throw new UnsupportedOperationException(TorraNoArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // Bundle.get returns null both for an absent key and for a stored null, and either
            // lands in the non-null error below.
            TorraNoArgs torraNoArgs = (TorraNoArgs) bundle.get("args");
            if (torraNoArgs != null) {
                fragmentArgs.arguments.put("args", torraNoArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return fragmentArgs;
    }

    public static TorraNoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TorraNoFragmentArgs fragmentArgs = new TorraNoFragmentArgs();
        // Unlike fromBundle, no Parcelable or Serializable check runs here; only presence and a
        // non-null value are enforced.
        if (savedStateHandle.contains("args")) {
            TorraNoArgs torraNoArgs = (TorraNoArgs) savedStateHandle.get("args");
            if (torraNoArgs != null) {
                fragmentArgs.arguments.put("args", torraNoArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return fragmentArgs;
    }

    public TorraNoArgs getArgs() {
        return (TorraNoArgs) this.arguments.get("args");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TorraNoFragmentArgs torraNoFragmentArgs = (TorraNoFragmentArgs) obj;
        // Key presence is compared first, so two instances differ when only one has the key, even
        // if getArgs returns null for both.
        if (this.arguments.containsKey("args") != torraNoFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            return getArgs().equals(torraNoFragmentArgs.getArgs());
        }
        return torraNoFragmentArgs.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // Example: with no value the result is 31; otherwise it is 31 plus the value's hashCode,
        // so equal values give equal hashes as equals requires.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            TorraNoArgs torraNoArgs = (TorraNoArgs) this.arguments.get("args");
            // Parcelable is used when TorraNoArgs implements it, and a null value also takes the
            // Parcelable path; Serializable is used only for a non-null value of a non-Parcelable
            // type.
            if (!Parcelable.class.isAssignableFrom(TorraNoArgs.class) && torraNoArgs != null) {
                if (Serializable.class.isAssignableFrom(TorraNoArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(torraNoArgs));
                } else {
                    throw new UnsupportedOperationException(TorraNoArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(torraNoArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        // A new handle is built on each call; nothing is kept between calls.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            TorraNoArgs torraNoArgs = (TorraNoArgs) this.arguments.get("args");
            // Same type choice as in toBundle, so both outputs store the value in the same form.
            if (!Parcelable.class.isAssignableFrom(TorraNoArgs.class) && torraNoArgs != null) {
                if (Serializable.class.isAssignableFrom(TorraNoArgs.class)) {
                    savedStateHandle.set("args", (Serializable) Serializable.class.cast(torraNoArgs));
                } else {
                    throw new UnsupportedOperationException(TorraNoArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(torraNoArgs));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TorraNoFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the other instance's map, so editing this Builder leaves that instance unchanged.
         */
        public Builder(TorraNoFragmentArgs torraNoFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(TorraNoFragmentArgs.argumentsOf(torraNoFragmentArgs));
        }

        public Builder(TorraNoArgs torraNoArgs) {
            this.arguments = new HashMap();
            if (torraNoArgs != null) {
                this.arguments.put("args", torraNoArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public TorraNoFragmentArgs build() {
            // The 0 is not read; the constructor copies this map, so the Builder can still be
            // changed and built again without affecting this result.
            return new TorraNoFragmentArgs(this.arguments, 0);
        }

        public TorraNoArgs getArgs() {
            return (TorraNoArgs) this.arguments.get("args");
        }

        /**
         * Returns this so calls can be chained; a null argument throws and leaves the stored value
         * as it was.
         */
        public Builder setArgs(TorraNoArgs torraNoArgs) {
            if (torraNoArgs != null) {
                this.arguments.put("args", torraNoArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
