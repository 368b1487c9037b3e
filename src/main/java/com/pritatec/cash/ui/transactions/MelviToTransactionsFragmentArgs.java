/*
 * Keeps one required navigation argument, a MelviToTransactionsArgs under the key "args", in a
 * private map and converts it to and from an Android Bundle or a SavedStateHandle. The two static
 * factories read the key and throw if it is absent or null. toBundle and toSavedStateHandle write
 * the value back as a Parcelable or a Serializable, depending on what the declared type
 * implements. The nested Builder starts from an existing instance or from a value, and build()
 * hands its map to the private constructor. The outer class has no setters, so an instance's
 * contents are fixed once it is created.
 */
package com.pritatec.cash.ui.transactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class MelviToTransactionsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; "args" is the only key any method puts into it.
   */
  private final HashMap arguments = new HashMap();

  private MelviToTransactionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MelviToTransactionsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the caller's map, so later setArgs calls on the
    // Builder that supplied it do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MelviToTransactionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MelviToTransactionsFragmentArgs __result = new MelviToTransactionsFragmentArgs();
    // Only a true result from a_2.A for this bundle, class and key leads to reading the value;
    // false falls through to the missing-argument exception at the end.
    if (a_2.A(bundle, MelviToTransactionsFragmentArgs.class, "args")) {
      // Tested against the declared class, not the stored object, so this throws for every bundle
      // or for none.
      if (!Parcelable.class.isAssignableFrom(MelviToTransactionsArgs.class) && !Serializable.class.isAssignableFrom(MelviToTransactionsArgs.class)) {
        throw new UnsupportedOperationException(MelviToTransactionsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MelviToTransactionsArgs args;
      // Bundle.get returns Object, so a value of another type stored under "args" fails here with
      // ClassCastException before the null check is reached.
      args = (MelviToTransactionsArgs) bundle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MelviToTransactionsFragmentArgs fromSavedStateHandle(
          @NonNull SavedStateHandle savedStateHandle) {
    MelviToTransactionsFragmentArgs __result = new MelviToTransactionsFragmentArgs();
    // Only presence and a non-null value are enforced on this path; the type is not checked for
    // Parcelable or Serializable the way fromBundle checks it.
    if (savedStateHandle.contains("args")) {
      MelviToTransactionsArgs args;
      args = (MelviToTransactionsArgs) savedStateHandle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public MelviToTransactionsArgs getArgs() {
    // Unchecked cast of the map entry; it is null only if the map lacks the key.
    return (MelviToTransactionsArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key produces an empty Bundle instead of an error.
    if (arguments.containsKey("args")) {
      MelviToTransactionsArgs args = (MelviToTransactionsArgs) arguments.get("args");
      // The interface test uses the declared class, so every value takes the same branch, except
      // that a null value always goes to putParcelable.
      if (Parcelable.class.isAssignableFrom(MelviToTransactionsArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(MelviToTransactionsArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(MelviToTransactionsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      MelviToTransactionsArgs args = (MelviToTransactionsArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(MelviToTransactionsArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(MelviToTransactionsArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(MelviToTransactionsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MelviToTransactionsFragmentArgs that = (MelviToTransactionsFragmentArgs) object;
    // Presence is compared first, so a missing key and a stored null compare unequal even though
    // getArgs cannot tell them apart.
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
    // For an args value whose hashCode is 5 this gives 31 * 1 + 5 = 36; with no value it gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MelviToTransactionsFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changes made through this Builder leave the original instance
     * untouched.
     */
    public Builder(@NonNull MelviToTransactionsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MelviToTransactionsArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public MelviToTransactionsFragmentArgs build() {
      MelviToTransactionsFragmentArgs result = new MelviToTransactionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArgs(@NonNull MelviToTransactionsArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @NonNull
    public MelviToTransactionsArgs getArgs() {
      return (MelviToTransactionsArgs) arguments.get("args");
    }
  }
}
