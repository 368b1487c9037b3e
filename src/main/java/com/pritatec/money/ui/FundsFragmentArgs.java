/*
 * Holds the one required navigation argument, a FundsArgs under the key args, and moves it between
 * a Bundle or SavedStateHandle and this typed form. Both factories throw when the key is absent or
 * holds null. The Builder refuses null on every write, so instances built through these paths
 * always carry a value. Writing back picks Parcelable storage when FundsArgs is Parcelable, and
 * Serializable otherwise.
 */
package com.pritatec.money.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FundsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; args is the only key written.
   */
  private final HashMap arguments = new HashMap();

  private FundsFragmentArgs() {
  }

  /**
   * Builder path: entries are copied, so the new instance does not share the builder's map.
   */
  private FundsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FundsFragmentArgs fromBundle(Bundle bundle) {
    FundsFragmentArgs __result = new FundsFragmentArgs();
    // A false result from this check counts as a missing argument and leads to the throw in the
    // else branch.
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, FundsFragmentArgs.class, "args")) {
      // Checks the declared type before reading, so an unsupported type fails with this message
      // instead of a bad cast.
      if (!Parcelable.class.isAssignableFrom(FundsArgs.class) && !Serializable.class.isAssignableFrom(FundsArgs.class)) {
        throw new UnsupportedOperationException(FundsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      FundsArgs args = (FundsArgs) bundle.get("args");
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
  public static FundsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    FundsFragmentArgs __result = new FundsFragmentArgs();
    if (savedStateHandle.contains("args")) {
      // No type support check on this path; a value of another type makes the cast throw
      // ClassCastException.
      FundsArgs args = (FundsArgs) savedStateHandle.get("args");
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
  public FundsArgs getArgs() {
    return (FundsArgs) arguments.get("args");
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
    FundsFragmentArgs that = (FundsFragmentArgs) object;
    // Compared by presence before value, since getArgs returns null both for a missing key and for
    // a stored null.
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
    // Only args contributes; a FundsArgs whose hashCode is 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      FundsArgs args = (FundsArgs) arguments.get("args");
      // A null value still takes the Parcelable branch and is stored as a null entry.
      if (Parcelable.class.isAssignableFrom(FundsArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(FundsArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(FundsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      FundsArgs args = (FundsArgs) arguments.get("args");
      // Mirrors toBundle, so the same value type is stored in either container.
      if (Parcelable.class.isAssignableFrom(FundsArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(FundsArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(FundsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "FundsFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FundsFragmentArgs original) {
      // Copies the original's entries, so the original stays as it was when setArgs is called
      // here.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(FundsArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    /**
     * Returns a new instance on each call, with its own copy of the entries.
     */
    public FundsFragmentArgs build() {
      FundsFragmentArgs result = new FundsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(FundsArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    public FundsArgs getArgs() {
      return (FundsArgs) arguments.get("args");
    }
  }
}
