/*
 * Carries the one required "args" value, an OverdueCaseArgs, for the overdue case screen, and
 * converts it to and from a Bundle or SavedStateHandle. Both static readers reject an absent key
 * or a null value with IllegalArgumentException. The Builder enforces non-null before build copies
 * its entries into a fresh instance. When writing out, Parcelable storage is tried first, then
 * Serializable, and otherwise UnsupportedOperationException is thrown. equals and hashCode
 * consider only the "args" entry.
 */
package com.pritatec.problem.payments.overdue.ui.cases;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OverdueCaseFragmentArgs implements NavArgs {
  /**
   * Only the "args" key is used; the raw map means reads cast to OverdueCaseArgs.
   */
  private final HashMap arguments = new HashMap();

  /**
   * The static readers start from this empty instance and add "args" only once it passes
   * validation.
   */
  private OverdueCaseFragmentArgs() {
  }

  /**
   * Entries are copied, so the Builder's later puts do not change this instance.
   */
  private OverdueCaseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static OverdueCaseFragmentArgs fromBundle(Bundle bundle) {
    OverdueCaseFragmentArgs __result = new OverdueCaseFragmentArgs();
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, OverdueCaseFragmentArgs.class, "args")) {
      // The test is on the class alone, so it has the same outcome for every bundle that contains
      // the key.
      if (!Parcelable.class.isAssignableFrom(OverdueCaseArgs.class) && !Serializable.class.isAssignableFrom(OverdueCaseArgs.class)) {
        throw new UnsupportedOperationException(OverdueCaseArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type under "args" throws ClassCastException at this cast.
      OverdueCaseArgs args = (OverdueCaseArgs) bundle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static OverdueCaseFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OverdueCaseFragmentArgs __result = new OverdueCaseFragmentArgs();
    // No Parcelable/Serializable check happens on this path, unlike fromBundle.
    if (savedStateHandle.contains("args")) {
      OverdueCaseArgs args;
      args = (OverdueCaseArgs) savedStateHandle.get("args");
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
   * Non-null for every instance made through the readers or the Builder, since each of them
   * rejects null.
   */
  public OverdueCaseArgs getArgs() {
    return (OverdueCaseArgs) arguments.get("args");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OverdueCaseFragmentArgs that = (OverdueCaseFragmentArgs) object;
    // Comparing key presence first separates a missing key from a key mapped to null.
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
    // For args hash h this gives 31 + h, or 31 when args is null.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      OverdueCaseArgs args = (OverdueCaseArgs) arguments.get("args");
      // A null value falls into this branch and is stored as a null parcelable.
      if (Parcelable.class.isAssignableFrom(OverdueCaseArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(OverdueCaseArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(OverdueCaseArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      OverdueCaseArgs args = (OverdueCaseArgs) arguments.get("args");
      // Branch order matches toBundle; the cast only picks the set overload.
      if (Parcelable.class.isAssignableFrom(OverdueCaseArgs.class) || args == null) {
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(OverdueCaseArgs.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(OverdueCaseArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "OverdueCaseFragmentArgs{" +
        "args=" + getArgs() +
        "}";
  }

  /**
   * Starts either from a required OverdueCaseArgs or from a copy of an existing instance's
   * entries.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(OverdueCaseFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(OverdueCaseArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    public OverdueCaseFragmentArgs build() {
      // The builder keeps its own map, so it stays usable after build.
      OverdueCaseFragmentArgs result = new OverdueCaseFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null so that built instances always hold a value; it returns this for chaining.
     */
    public Builder setArgs(OverdueCaseArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    public OverdueCaseArgs getArgs() {
      return (OverdueCaseArgs) arguments.get("args");
    }
  }
}
