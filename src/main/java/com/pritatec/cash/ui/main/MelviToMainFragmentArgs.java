/*
 * Wraps the main screen's required navigation argument, a MelviToArgs under the key "args", and
 * moves it between a Bundle, a SavedStateHandle and this type. Reading goes through fromBundle or
 * fromSavedStateHandle, which put the value into a fresh private map. Writing goes through
 * toBundle or toSavedStateHandle, which store the value under the same key. The Builder creates or
 * copies instances and rejects null values. equals and hashCode depend only on the one stored
 * value.
 */
package com.pritatec.cash.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.pritatec.cash.ui.MelviToArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Wraps the single navigation argument "args" (MelviToArgs). All public creation paths store a
 * non-null value under it.
 */
public class MelviToMainFragmentArgs implements NavArgs {
  /**
   * Untyped map for the arguments; only "args" is ever stored, and it is never removed.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Gives the readers an empty instance to fill; they throw before returning if nothing was added.
   */
  private MelviToMainFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MelviToMainFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so later builder changes do not reach this instance. The value
    // object itself is not copied.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Throws IllegalArgumentException for a missing or null "args". Throws
   * UnsupportedOperationException if MelviToArgs is neither Parcelable nor Serializable.
   */
  @SuppressWarnings("unchecked")
  public static MelviToMainFragmentArgs fromBundle(Bundle bundle) {
    MelviToMainFragmentArgs __result = new MelviToMainFragmentArgs();
    // Presence check for the required "args" entry in the bundle
    if (a_2.A(bundle, MelviToMainFragmentArgs.class, "args")) {
      // The test is on the class MelviToArgs, so it gives the same result for every call
      // regardless of bundle contents.
      if (Parcelable.class.isAssignableFrom(MelviToArgs.class) || Serializable.class.isAssignableFrom(MelviToArgs.class)) {
        MelviToArgs args;
        // Throws ClassCastException if a different type was stored under "args".
        args = (MelviToArgs) bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(MelviToArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MelviToMainFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    MelviToMainFragmentArgs __result = new MelviToMainFragmentArgs();
    // Only key presence is checked here, with none of the class-type checks used by fromBundle.
    if (savedStateHandle.contains("args")) {
      MelviToArgs args;
      // The handle's value is cast directly, so a wrong type fails with ClassCastException, and
      // null fails just below.
      args = (MelviToArgs) savedStateHandle.get("args");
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
  public MelviToArgs getArgs() {
    // Non-null for instances from the readers or the Builder, because every one of those paths
    // rejects null.
    return (MelviToArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Skipped when the key is absent, which yields an empty Bundle.
    if (arguments.containsKey("args")) {
      MelviToArgs args = (MelviToArgs) arguments.get("args");
      // Picks putParcelable for a Parcelable class or a null value. Only a non-null value of a
      // Serializable class reaches putSerializable.
      if (Parcelable.class.isAssignableFrom(MelviToArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(MelviToArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(MelviToArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle: same key, same branch order and the same exception for an unsupported
    // type.
    if (arguments.containsKey("args")) {
      MelviToArgs args = (MelviToArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(MelviToArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(MelviToArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(MelviToArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MelviToMainFragmentArgs that = (MelviToMainFragmentArgs) object;
    // Two instances differ if only one holds the key, even when getArgs returns null for both.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Null-aware equality that delegates to MelviToArgs.equals.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Example: an args hash of 100 yields 31 * 1 + 100 = 131, and a null args yields 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "MelviToMainFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  /**
   * Builder for new or copied instances; both constructors store "args", so build always has a
   * value to copy.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MelviToMainFragmentArgs original) {
      // Takes over the original's entries, so setArgs here leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(MelviToArgs args) {
      // Rejects null at construction, keeping the non-null rule that fromBundle and
      // fromSavedStateHandle also apply.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    public MelviToMainFragmentArgs build() {
      MelviToMainFragmentArgs result = new MelviToMainFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(MelviToArgs args) {
      // Applies the same null rule when the value is replaced.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    public MelviToArgs getArgs() {
      return (MelviToArgs) arguments.get("args");
    }
  }
}
