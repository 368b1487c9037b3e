/*
 * Carries one required StrategyChangeTargetArgs value under the key "args" and moves it between a
 * Bundle, a SavedStateHandle and a typed getter. Both static factories start from an empty
 * instance and either store a non-null value or throw IllegalArgumentException. The two export
 * methods choose Parcelable or Serializable storage from the value's declared type. The Builder
 * collects the value in its own map and passes it to the private map-copying constructor. Equality
 * and hashing depend only on that one stored value.
 */
package com.pritatec.invest.strategy.ui.overview.change;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class StrategyChangeTargetFragmentArgs
    implements NavArgs {
  /**
   * Single-entry raw map; every accessor casts what it reads back to StrategyChangeTargetArgs.
   */
  private final HashMap arguments = new HashMap();

  private StrategyChangeTargetFragmentArgs() {
  }

  /**
   * Takes a copy of the given entries, so later setArgs calls on the Builder do not reach this
   * instance.
   */
  private StrategyChangeTargetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static StrategyChangeTargetFragmentArgs fromBundle(Bundle bundle) {
    StrategyChangeTargetFragmentArgs __result = new StrategyChangeTargetFragmentArgs();
    // If a_2.A does not return true, control goes to the else branch and the missing-argument
    // exception; there is no default value to fall back on.
    if (a_2.A(bundle, StrategyChangeTargetFragmentArgs.class, "args")) {
      // The type is checked before the value is read, so an unsupported type fails with
      // UnsupportedOperationException whether or not a value is stored.
      if (!Parcelable.class.isAssignableFrom(StrategyChangeTargetArgs.class) &&
          !Serializable.class.isAssignableFrom(StrategyChangeTargetArgs.class)) {
        throw new UnsupportedOperationException(StrategyChangeTargetArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      StrategyChangeTargetArgs args;
      // A stored value of a different type throws ClassCastException here, before the null check.
      args = (StrategyChangeTargetArgs) bundle.get("args");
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
  public static StrategyChangeTargetFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    StrategyChangeTargetFragmentArgs __result = new StrategyChangeTargetFragmentArgs();
    // Only presence and non-null are checked here; there is no Parcelable or Serializable test as
    // in fromBundle.
    if (savedStateHandle.contains("args")) {
      StrategyChangeTargetArgs args;
      args = (StrategyChangeTargetArgs) savedStateHandle.get("args");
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
   * Null only if the entry is absent, which the factories and the Builder never allow.
   */
  public StrategyChangeTargetArgs getArgs() {
    return (StrategyChangeTargetArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With no entry, the Bundle is returned empty.
    if (arguments.containsKey("args")) {
      StrategyChangeTargetArgs args = (StrategyChangeTargetArgs) arguments.get("args");
      // Parcelable wins when the type implements both interfaces; a null value also goes to
      // putParcelable, since Class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(StrategyChangeTargetArgs.class) ||
          args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(StrategyChangeTargetArgs.class)) {
        // Reached only when the type is Serializable but not Parcelable and the value is non-null.
        __result.putSerializable("args", (java.io.Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(StrategyChangeTargetArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      StrategyChangeTargetArgs args = (StrategyChangeTargetArgs) arguments.get("args");
      // Mirrors toBundle's branch order, writing into a new SavedStateHandle instead.
      if (Parcelable.class.isAssignableFrom(StrategyChangeTargetArgs.class) ||
          args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(StrategyChangeTargetArgs.class)) {
        __result.set("args", (java.io.Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(StrategyChangeTargetArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    StrategyChangeTargetFragmentArgs that = (StrategyChangeTargetFragmentArgs) object;
    // Key presence must match before the values are compared, so "absent" and "present but null"
    // count as different.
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
    // Example: a value with hashCode 10 gives 31 * 1 + 10 = 41; no value gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StrategyChangeTargetFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(StrategyChangeTargetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(StrategyChangeTargetArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    /**
     * Every call produces a separate instance holding its own copy of the current map.
     */
    public StrategyChangeTargetFragmentArgs build() {
      StrategyChangeTargetFragmentArgs result = new StrategyChangeTargetFragmentArgs(arguments);
      return result;
    }

    /**
     * Same non-null rule as the factories; replaces the entry and returns this so calls can be
     * chained.
     */
    public Builder setArgs(StrategyChangeTargetArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    public StrategyChangeTargetArgs getArgs() {
      return (StrategyChangeTargetArgs) arguments.get("args");
    }
  }
}
