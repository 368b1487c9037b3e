/*
 * Converts the landing screen's navigation argument, a MelviToArgs under the key "args", between
 * this typed wrapper, a Bundle and a SavedStateHandle. The static readers fromBundle and
 * fromSavedStateHandle check that the key is present and non-null, then fill a fresh map. The
 * writers toBundle and toSavedStateHandle put the value back under the same key. Parcelable
 * storage is preferred, with Serializable as the fallback. The Builder gives a second way to
 * create or copy instances, and it applies the same null check.
 */
package com.pritatec.cash.ui.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.pritatec.cash.ui.MelviToArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries one navigation argument, "args", of type MelviToArgs. Every public creation path
 * stores a non-null value under that key.
 */
public class MelviToLandingFragmentArgs implements NavArgs {
  /**
   * Raw map holding the named arguments; here it holds only "args", and nothing removes that
   * entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Reached only from the static readers, which put "args" before returning or else throw.
   */
  private MelviToLandingFragmentArgs() {
  }

  /**
   * Copies the map, so a Builder that keeps changing after build does not affect this instance.
   * The MelviToArgs object is shared, not cloned.
   */
  @SuppressWarnings("unchecked")
  private MelviToLandingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MelviToLandingFragmentArgs fromBundle(Bundle bundle) {
    MelviToLandingFragmentArgs __result = new MelviToLandingFragmentArgs();
    // Presence check for the required "args" entry in the bundle
    if (a_2.A(bundle, MelviToLandingFragmentArgs.class, "args")) {
      // Decided by MelviToArgs's declared type, not by the object in the bundle. A type that is
      // neither Parcelable nor Serializable throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MelviToArgs.class) || Serializable.class.isAssignableFrom(MelviToArgs.class)) {
        MelviToArgs args;
        // A value of another type under "args" makes this cast throw ClassCastException.
        args = (MelviToArgs) bundle.get("args");
        // A present but null entry fails here with IllegalArgumentException.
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
  public static MelviToLandingFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    MelviToLandingFragmentArgs __result = new MelviToLandingFragmentArgs();
    // Only the key's presence is checked; there is no Parcelable or Serializable test on the class
    // in this path.
    if (savedStateHandle.contains("args")) {
      MelviToArgs args;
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
    // Returns the stored reference itself, so changes made to that MelviToArgs are seen by every
    // holder of it.
    return (MelviToArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With no "args" key the returned Bundle is empty.
    if (arguments.containsKey("args")) {
      MelviToArgs args = (MelviToArgs) arguments.get("args");
      // A null value also takes the Parcelable branch, so putParcelable is given null instead of
      // reaching the Serializable test.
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
    // Writes the same key and uses the same type choice as toBundle, so fromSavedStateHandle can
    // rebuild an equal instance from the result.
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
    MelviToLandingFragmentArgs that = (MelviToLandingFragmentArgs) object;
    // The presence check separates a stored null from an absent key, which getArgs alone could not
    // tell apart.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Compares with MelviToArgs.equals when non-null; otherwise both sides must be null.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Example: an args hash of -4 gives 31 * 1 + (-4) = 27, and no args gives 31. Uses the same
    // single field as equals.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "MelviToLandingFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  /**
   * Accumulates the argument before build. Its map is copied into the new instance, so the builder
   * can be reused afterward.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MelviToLandingFragmentArgs original) {
      // The map is copied, while the MelviToArgs reference in it is shared.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a non-null value up front, so build never produces an instance without "args".
     */
    @SuppressWarnings("unchecked")
    public Builder(MelviToArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    public MelviToLandingFragmentArgs build() {
      MelviToLandingFragmentArgs result = new MelviToLandingFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(MelviToArgs args) {
      // Rejects null so that replacing the value keeps build's output non-null.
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
