/*
 * Carries the one required "args" value, an OverdueArgs, for the overdue screen and moves it into
 * and out of a Bundle or a SavedStateHandle. The two static readers throw IllegalArgumentException
 * when the key is absent or holds null. The Builder applies the same non-null rule before build
 * copies its map into a new instance. The writers store the value as Parcelable if it can be one,
 * else as Serializable, else they throw UnsupportedOperationException. Equality and hashing look
 * only at the "args" entry.
 */
package com.pritatec.problem.payments.overdue.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class OverdueFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and only "args" is ever used; the map is raw, so every read must cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which fill the map only after validating the value.
   */
  private OverdueFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to a Builder's map do not reach an instance
   * already built.
   */
  private OverdueFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static OverdueFragmentArgs fromBundle(Bundle bundle) {
    OverdueFragmentArgs __result = new OverdueFragmentArgs();
    if (a_2.A(bundle, OverdueFragmentArgs.class, "args")) {
      // This depends only on the class, not on the bundle contents, so if OverdueArgs were neither
      // Parcelable nor Serializable every call with the key present would throw.
      if (!Parcelable.class.isAssignableFrom(OverdueArgs.class) && !Serializable.class.isAssignableFrom(OverdueArgs.class)) {
        throw new UnsupportedOperationException(OverdueArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns Object; a value of another type stored under "args" fails here with
      // ClassCastException.
      OverdueArgs args = (OverdueArgs) bundle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static OverdueFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OverdueFragmentArgs __result = new OverdueFragmentArgs();
    // Unlike fromBundle, this path has no Parcelable/Serializable check before reading.
    if (savedStateHandle.contains("args")) {
      OverdueArgs args;
      args = (OverdueArgs) savedStateHandle.get("args");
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
   * Every public creation path stores a non-null value, so this is non-null unless the map was
   * built another way.
   */
  public OverdueArgs getArgs() {
    return (OverdueArgs) arguments.get("args");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OverdueFragmentArgs that = (OverdueFragmentArgs) object;
    // Key presence is compared first, so a map holding "args" mapped to null differs from one
    // without the key.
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
    // With one field this is 31 * 1 + h, e.g. 31 when args is null and 31 + h for an args hash of
    // h.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      OverdueArgs args = (OverdueArgs) arguments.get("args");
      // A null args takes the Parcelable branch, so it is written as a null parcelable rather than
      // rejected.
      if (Parcelable.class.isAssignableFrom(OverdueArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(OverdueArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(OverdueArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      OverdueArgs args = (OverdueArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(OverdueArgs.class) || args == null) {
        // Same branch order as toBundle; the chosen cast only fixes which set overload receives
        // the value.
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(OverdueArgs.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(OverdueArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "OverdueFragmentArgs{" +
        "args=" + getArgs() +
        "}";
  }

  /**
   * Builds a new instance either from scratch with a required args or by copying an existing one.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OverdueFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(OverdueArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    public OverdueFragmentArgs build() {
      // The builder keeps its own map, so it can be changed and built again without touching
      // earlier results.
      OverdueFragmentArgs result = new OverdueFragmentArgs(arguments);
      return result;
    }

    public Builder setArgs(OverdueArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    public OverdueArgs getArgs() {
      return (OverdueArgs) arguments.get("args");
    }
  }
}
