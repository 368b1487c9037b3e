/*
 * Carries the single required navigation argument of the available-bonds screen, a
 * BondsAvailableArgs kept under the key "args" in a private map. An instance is made by reading a
 * Bundle or a SavedStateHandle, or through the nested Builder, and can be written back to either
 * form. Every path that puts a value into the map rejects null, so each instance holds a non-null
 * args entry. Equality, hashing and the text form depend only on that entry.
 */
package com.pritatec.bonds.ui.invest.available;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class BondsAvailableFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the map is raw, so every getter casts the stored value back to
   * BondsAvailableArgs.
   */
  private final HashMap arguments = new HashMap();

  private BondsAvailableFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries into this instance's own map, so later
   * setArgs calls on the builder do not reach it, though the args object itself is shared.
   */
  private BondsAvailableFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BondsAvailableFragmentArgs fromBundle(Bundle bundle) {
    BondsAvailableFragmentArgs __result = new BondsAvailableFragmentArgs();
    // The entry is read only when this check on the bundle passes; otherwise a missing-argument
    // exception is thrown, because "args" has no default value to fall back on.
    if (a_2.A(bundle, BondsAvailableFragmentArgs.class, "args")) {
      BondsAvailableArgs args;
      // The type test depends only on the class, so it gives the same answer on every call; if it
      // failed, the exception would be thrown before the bundle is read.
      if (Parcelable.class.isAssignableFrom(BondsAvailableArgs.class) || Serializable.class.isAssignableFrom(BondsAvailableArgs.class)) {
        args = (BondsAvailableArgs) bundle.get("args");
      } else {
        throw new UnsupportedOperationException(BondsAvailableArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present but null entry is rejected just like a missing one, which keeps getArgs
      // non-null.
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
  public static BondsAvailableFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    BondsAvailableFragmentArgs __result = new BondsAvailableFragmentArgs();
    // Unlike fromBundle, no Parcelable or Serializable test is made here; a stored value of
    // another type fails at the cast with ClassCastException.
    if (savedStateHandle.contains("args")) {
      BondsAvailableArgs args;
      args = (BondsAvailableArgs) savedStateHandle.get("args");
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
  public BondsAvailableArgs getArgs() {
    return (BondsAvailableArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      BondsAvailableArgs args = (BondsAvailableArgs) arguments.get("args");
      // A null value cannot be type-tested, so it goes down the Parcelable branch, where the cast
      // passes null through and the bundle stores a null entry.
      if (Parcelable.class.isAssignableFrom(BondsAvailableArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(BondsAvailableArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(BondsAvailableArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      BondsAvailableArgs args = (BondsAvailableArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(BondsAvailableArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(BondsAvailableArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(BondsAvailableArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    BondsAvailableFragmentArgs that = (BondsAvailableFragmentArgs) object;
    // Key presence is compared first so that an absent entry and a stored null are not treated as
    // equal.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Delegates to the args object's own equals; two nulls count as equal.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeds 1 and adds the args hash, so an args hash of 7 gives 31 * 1 + 7 = 38, and a null args
    // gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BondsAvailableFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance so its argument can be replaced without building from
     * scratch.
     */
    public Builder(BondsAvailableFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(BondsAvailableArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    public BondsAvailableFragmentArgs build() {
      BondsAvailableFragmentArgs result = new BondsAvailableFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(BondsAvailableArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    public BondsAvailableArgs getArgs() {
      return (BondsAvailableArgs) arguments.get("args");
    }
  }
}
