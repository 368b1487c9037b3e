/*
 * Carries the one required "args" value into a fragment and converts it between a Bundle or
 * SavedStateHandle and a typed holder. fromBundle and fromSavedStateHandle read and check the
 * value, and toBundle and toSavedStateHandle write it back. The declared class of
 * SuitabilityGroupArgs decides whether it is stored as Parcelable or Serializable. The nested
 * Builder makes new instances or modified copies. Every way of building an instance either stores
 * a non-null value under "args" or throws, so getArgs on an instance returns non-null.
 */
package com.pritatec.suitability.ui.group;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SuitabilityGroupFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only the "args" key is ever written, so each unchecked cast on
   * read relies on that single entry holding a SuitabilityGroupArgs.
   */
  private final HashMap arguments = new HashMap();

  private SuitabilityGroupFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later setArgs calls on the same
   * Builder do not change an instance already built.
   */
  private SuitabilityGroupFragmentArgs(HashMap arguments) {
    this.arguments.putAll(arguments);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SuitabilityGroupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SuitabilityGroupFragmentArgs __result = new SuitabilityGroupFragmentArgs();
    // The Bundle needs this class loader before reading; without it, unparcelling an app-defined
    // class from the Bundle can fail with a class-not-found error.
    bundle.setClassLoader(SuitabilityGroupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      // This test looks only at the declared type, not the stored value, so for a given
      // SuitabilityGroupArgs class it either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(SuitabilityGroupArgs.class) || Serializable.class.isAssignableFrom(SuitabilityGroupArgs.class)) {
        SuitabilityGroupArgs args = (SuitabilityGroupArgs) bundle.get("args");
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // getArgs non-null.
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(SuitabilityGroupArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SuitabilityGroupFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle __savedStateHandle) {
    SuitabilityGroupFragmentArgs __result = new SuitabilityGroupFragmentArgs();
    // Follows the same rules as fromBundle but has no class-loader step or type test; a stored
    // value of another type fails at the cast with ClassCastException.
    if (__savedStateHandle.contains("args")) {
      SuitabilityGroupArgs args = (SuitabilityGroupArgs) __savedStateHandle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SuitabilityGroupArgs getArgs() {
    return (SuitabilityGroupArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      SuitabilityGroupArgs args = (SuitabilityGroupArgs) arguments.get("args");
      // The Parcelable branch also accepts a null value and stores null under "args". A class that
      // is only Serializable reaches the next branch only when the value is non-null.
      if (Parcelable.class.isAssignableFrom(SuitabilityGroupArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(SuitabilityGroupArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(SuitabilityGroupArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      SuitabilityGroupArgs args = (SuitabilityGroupArgs) arguments.get("args");
      // Mirrors toBundle, so a handle written here can be read back by fromSavedStateHandle.
      if (Parcelable.class.isAssignableFrom(SuitabilityGroupArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(SuitabilityGroupArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(SuitabilityGroupArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SuitabilityGroupFragmentArgs that = (SuitabilityGroupFragmentArgs) object;
    // Key presence is compared first and the values second, with a null-safe equals, so two
    // instances match only when both hold equal args.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a value whose hashCode is 5 gives 31 * 1 + 5 = 36, and a null value gives
    // 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SuitabilityGroupFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's entries, so changing the copy through setArgs leaves the
     * original untouched. A null original throws NullPointerException.
     */
    public Builder(SuitabilityGroupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull SuitabilityGroupArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public SuitabilityGroupFragmentArgs build() {
      SuitabilityGroupFragmentArgs result = new SuitabilityGroupFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArgs(@NonNull SuitabilityGroupArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SuitabilityGroupArgs getArgs() {
      return (SuitabilityGroupArgs) arguments.get("args");
    }
  }
}
