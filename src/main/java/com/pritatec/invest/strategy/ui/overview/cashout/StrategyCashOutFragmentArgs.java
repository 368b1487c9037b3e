/*
 * Holds one required argument, stored under the key "args" in a private map, and converts it to
 * and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle reject a missing or
 * null value. toBundle and toSavedStateHandle write whatever the map holds, choosing Parcelable or
 * Serializable storage from the argument's declared type. The nested Builder fills its own map,
 * and build hands that map to the private constructor, which copies the entries. equals and
 * hashCode look only at that one entry.
 */
package com.pritatec.invest.strategy.ui.overview.cashout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class StrategyCashOutFragmentArgs
    implements NavArgs {
  /**
   * Raw-typed map with the single key "args", so each read casts the value back to
   * StrategyCashOutArgs.
   */
  private final HashMap arguments = new HashMap();

  private StrategyCashOutFragmentArgs() {
  }

  /**
   * Copies the entries, so a Builder that keeps changing its own map does not alter instances it
   * already built.
   */
  private StrategyCashOutFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static StrategyCashOutFragmentArgs fromBundle(Bundle bundle) {
    StrategyCashOutFragmentArgs __result = new StrategyCashOutFragmentArgs();
    // Any result from a_2.A other than true ends in the missing-argument exception below, so a
    // returned instance always carries a non-null value.
    if (a_2.A(bundle, StrategyCashOutFragmentArgs.class, "args")) {
      // The type check runs before the value is read, so a type that is neither Parcelable nor
      // Serializable fails even when a value is present.
      if (!Parcelable.class.isAssignableFrom(StrategyCashOutArgs.class) &&
          !Serializable.class.isAssignableFrom(StrategyCashOutArgs.class)) {
        throw new UnsupportedOperationException(StrategyCashOutArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      StrategyCashOutArgs args;
      // A value of another type stored under "args" fails this cast with ClassCastException rather
      // than the exceptions below.
      args = (StrategyCashOutArgs) bundle.get("args");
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
  public static StrategyCashOutFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    StrategyCashOutFragmentArgs __result = new StrategyCashOutFragmentArgs();
    // Unlike fromBundle, no Parcelable or Serializable check is made here; only presence and
    // non-null are enforced.
    if (savedStateHandle.contains("args")) {
      StrategyCashOutArgs args;
      args = (StrategyCashOutArgs) savedStateHandle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only if the map lacks the entry; the factories and the Builder store only
   * non-null values.
   */
  public StrategyCashOutArgs getArgs() {
    return (StrategyCashOutArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An empty map yields an empty Bundle rather than an exception.
    if (arguments.containsKey("args")) {
      StrategyCashOutArgs args = (StrategyCashOutArgs) arguments.get("args");
      // Parcelable is tested first, so a type implementing both interfaces goes through
      // putParcelable; a null value also takes this branch because Class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(StrategyCashOutArgs.class) ||
          args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(StrategyCashOutArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(StrategyCashOutArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same branch order as toBundle, but the value is set into a fresh SavedStateHandle under the
    // same key.
    if (arguments.containsKey("args")) {
      StrategyCashOutArgs args = (StrategyCashOutArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(StrategyCashOutArgs.class) ||
          args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(StrategyCashOutArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(StrategyCashOutArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    StrategyCashOutFragmentArgs that = (StrategyCashOutFragmentArgs) object;
    // Presence is compared first, so an instance holding the key with a null value differs from
    // one without it, although both return null from getArgs.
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
    // Example: an argument whose hashCode is 5 gives 31 * 1 + 5 = 36; a missing value gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StrategyCashOutFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(StrategyCashOutFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(StrategyCashOutArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    /**
     * Each call makes a new instance with its own copy of the map, so one Builder can produce
     * several independent results.
     */
    public StrategyCashOutFragmentArgs build() {
      StrategyCashOutFragmentArgs result = new StrategyCashOutFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null as the factories do, then overwrites the single entry and returns this so calls
     * can be chained.
     */
    public Builder setArgs(StrategyCashOutArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    public StrategyCashOutArgs getArgs() {
      return (StrategyCashOutArgs) arguments.get("args");
    }
  }
}
