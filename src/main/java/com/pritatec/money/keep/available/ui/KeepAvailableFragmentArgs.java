/*
 * Holds the single required navigation argument, a KeepAvailableArgs stored under the key args,
 * and converts it to and from a Bundle or a SavedStateHandle. Values live in a raw map. The static
 * factories reject a missing or null value, and the Builder rejects null on every write. toBundle
 * and toSavedStateHandle store the value as Parcelable when the declared type is Parcelable, and
 * as Serializable otherwise. equals and hashCode look only at whether args is present and at its
 * value.
 */
package com.pritatec.money.keep.available.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class KeepAvailableFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; args is the only key ever written.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which add args only after it passes their checks.
   */
  private KeepAvailableFragmentArgs() {
  }

  /**
   * Copies the entries, so later setArgs calls on the Builder leave an already built instance
   * unchanged.
   */
  private KeepAvailableFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static KeepAvailableFragmentArgs fromBundle(Bundle bundle) {
    KeepAvailableFragmentArgs __result = new KeepAvailableFragmentArgs();
    // A false result from this check is handled as a missing argument and throws in the else
    // branch.
    if (a_2.A(bundle, KeepAvailableFragmentArgs.class, "args")) {
      // Reflection check on the declared type, made before reading so an unsupported type fails
      // with a clear message.
      if (!Parcelable.class.isAssignableFrom(KeepAvailableArgs.class) && !Serializable.class.isAssignableFrom(KeepAvailableArgs.class)) {
        throw new UnsupportedOperationException(KeepAvailableArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast throws ClassCastException if the bundle holds another type under args.
      KeepAvailableArgs args = (KeepAvailableArgs) bundle.get("args");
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
  public static KeepAvailableFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    KeepAvailableFragmentArgs __result = new KeepAvailableFragmentArgs();
    // Unlike fromBundle, this path skips the Parcelable or Serializable type check.
    if (savedStateHandle.contains("args")) {
      KeepAvailableArgs args = (KeepAvailableArgs) savedStateHandle.get("args");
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
  public KeepAvailableArgs getArgs() {
    return (KeepAvailableArgs) arguments.get("args");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    KeepAvailableFragmentArgs that = (KeepAvailableFragmentArgs) object;
    // Presence is compared first, so an instance without the key differs from one holding null,
    // even though getArgs returns null for both.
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
    // Only args feeds the hash; with null args the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      KeepAvailableArgs args = (KeepAvailableArgs) arguments.get("args");
      // A null value also takes the Parcelable branch, so it is written as a null Parcelable
      // rather than skipped.
      if (Parcelable.class.isAssignableFrom(KeepAvailableArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(KeepAvailableArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(KeepAvailableArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      KeepAvailableArgs args = (KeepAvailableArgs) arguments.get("args");
      // Same type choice as toBundle; a null value is stored under args as well.
      if (Parcelable.class.isAssignableFrom(KeepAvailableArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(KeepAvailableArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(KeepAvailableArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "KeepAvailableFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's entries, so setArgs here does not change the original.
     */
    public Builder(KeepAvailableFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(KeepAvailableArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    /**
     * Each call returns a fresh instance holding its own copy of the current entries.
     */
    public KeepAvailableFragmentArgs build() {
      KeepAvailableFragmentArgs result = new KeepAvailableFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(KeepAvailableArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    public KeepAvailableArgs getArgs() {
      return (KeepAvailableArgs) arguments.get("args");
    }
  }
}
