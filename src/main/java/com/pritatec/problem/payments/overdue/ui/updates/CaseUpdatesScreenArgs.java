/*
 * Holds the one required navigation argument "args", a CaseUpdatesArgs, for the case updates
 * screen. A receiving screen rebuilds it with fromBundle or fromSavedStateHandle. A sender
 * assembles it with the nested Builder, and toBundle or toSavedStateHandle turn it back into
 * platform containers. Every creation path stores a non-null value under "args" or throws.
 */
package com.pritatec.problem.payments.overdue.ui.updates;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CaseUpdatesScreenArgs implements NavArgs {
  /**
   * Keyed by argument name; "args" is the only key any method writes, and only this class and its
   * Builder touch the map.
   */
  private final HashMap arguments = new HashMap();

  private CaseUpdatesScreenArgs() {
  }

  @SuppressWarnings("unchecked")
  private CaseUpdatesScreenArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later setArgs calls on that Builder leave this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CaseUpdatesScreenArgs fromBundle(Bundle bundle) {
    CaseUpdatesScreenArgs __result = new CaseUpdatesScreenArgs();
    // When a_2.A returns false, the required-argument exception at the end is thrown and nothing
    // is read from the bundle.
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, CaseUpdatesScreenArgs.class, "args")) {
      // The type check runs before reading, so a CaseUpdatesArgs that is neither Parcelable nor
      // Serializable fails with UnsupportedOperationException naming the class.
      if (Parcelable.class.isAssignableFrom(CaseUpdatesArgs.class) || Serializable.class.isAssignableFrom(CaseUpdatesArgs.class)) {
        CaseUpdatesArgs args = (CaseUpdatesArgs) bundle.get("args");
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(CaseUpdatesArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CaseUpdatesScreenArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    CaseUpdatesScreenArgs __result = new CaseUpdatesScreenArgs();
    if (savedStateHandle.contains("args")) {
      // The generic type is inferred from the variable, so a stored value of another class fails
      // with ClassCastException at this assignment.
      CaseUpdatesArgs args = savedStateHandle.get("args");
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
  public CaseUpdatesArgs getArgs() {
    // Returns null only if the key is absent, which none of the public creation paths allow.
    return (CaseUpdatesArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      CaseUpdatesArgs args = (CaseUpdatesArgs) arguments.get("args");
      // Parcelable is tried first, and a null value also takes this branch, because casting null
      // always succeeds and putParcelable accepts it.
      if (Parcelable.class.isAssignableFrom(CaseUpdatesArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(CaseUpdatesArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(CaseUpdatesArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      CaseUpdatesArgs args = (CaseUpdatesArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(CaseUpdatesArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(CaseUpdatesArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(CaseUpdatesArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CaseUpdatesScreenArgs that = (CaseUpdatesScreenArgs) object;
    // Key presence is compared before values, so an instance holding "args" never equals one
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
    // Hash depends only on the args value, matching equals: an args hashing to 5 gives 31 * 1 + 5
    // = 36.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CaseUpdatesScreenArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CaseUpdatesScreenArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(CaseUpdatesArgs args) {
      // Null is refused here so that build always has a non-null "args" to pass on.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    public CaseUpdatesScreenArgs build() {
      // Each call makes a new instance with its own copy of the current map, so one Builder can
      // produce several independent results.
      CaseUpdatesScreenArgs result = new CaseUpdatesScreenArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(CaseUpdatesArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CaseUpdatesArgs getArgs() {
      return (CaseUpdatesArgs) arguments.get("args");
    }
  }
}
