/*
 * Carries the one required ValidateCodeArgs value for the validate-code screen and moves it
 * between a private map, a Bundle and a SavedStateHandle. Instances come from fromBundle or
 * fromSavedStateHandle, which read the "args" key and reject a missing or null value. They can
 * also come from Builder, which checks for null on every set. toBundle and toSavedStateHandle
 * write the value back under the same "args" key. equals and hashCode go by that single value.
 */
package com.pritatec.sms.ui.validate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ValidateCodeFragmentArgs implements NavArgs {
  /**
   * Keyed only by "args". Every instance made by the shown factories and by Builder holds that key
   * with a non-null value.
   */
  private final HashMap arguments = new HashMap();

  private ValidateCodeFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach this instance.
   */
  private ValidateCodeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ValidateCodeFragmentArgs fromBundle(Bundle bundle) {
    ValidateCodeFragmentArgs __result = new ValidateCodeFragmentArgs();
    // When this check on the bundle fails, the final else throws IllegalArgumentException
    // reporting "args" as missing.
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, ValidateCodeFragmentArgs.class, "args")) {
      // Tests the declared class, not the value, so it gives the same answer on every call. If
      // ValidateCodeArgs were neither Parcelable nor Serializable, every call would throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ValidateCodeArgs.class) || Serializable.class.isAssignableFrom(ValidateCodeArgs.class)) {
        ValidateCodeArgs args = (ValidateCodeArgs) bundle.get("args");
        // A stored null is rejected here even though the bundle passed the check above.
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(ValidateCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static ValidateCodeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ValidateCodeFragmentArgs __result = new ValidateCodeFragmentArgs();
    // Unlike fromBundle, there is no Parcelable or Serializable test here. A value of another type
    // fails the cast with ClassCastException.
    if (savedStateHandle.contains("args")) {
      ValidateCodeArgs args;
      args = (ValidateCodeArgs) savedStateHandle.get("args");
      // contains is true for a key that was set to null, so null needs its own check.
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
  public ValidateCodeArgs getArgs() {
    // Returns null only if the key is absent, which the factories and Builder do not allow.
    return (ValidateCodeArgs) arguments.get("args");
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
    ValidateCodeFragmentArgs that = (ValidateCodeFragmentArgs) object;
    // Key presence is compared first, so an instance lacking "args" never equals one that holds
    // null under it.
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
    // If args hashes to 5, the result is 31 * 1 + 5 = 36. A null value gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without "args" yields an empty Bundle rather than an error.
    if (arguments.containsKey("args")) {
      ValidateCodeArgs args = (ValidateCodeArgs) arguments.get("args");
      // A null value goes to putParcelable, because casting null to Parcelable cannot fail.
      if (Parcelable.class.isAssignableFrom(ValidateCodeArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(ValidateCodeArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(ValidateCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      ValidateCodeArgs args = (ValidateCodeArgs) arguments.get("args");
      // Uses the same type choice as toBundle, but sets the value on a new SavedStateHandle under
      // the same key.
      if (Parcelable.class.isAssignableFrom(ValidateCodeArgs.class) || args == null) {
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(ValidateCodeArgs.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(ValidateCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ValidateCodeFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ValidateCodeFragmentArgs original) {
      // Copies the original's entries, so setArgs on this Builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(ValidateCodeArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    public ValidateCodeFragmentArgs build() {
      // The constructor copies the map, so this Builder can keep changing after build without
      // touching the result.
      ValidateCodeFragmentArgs result = new ValidateCodeFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(ValidateCodeArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value and returns this Builder so calls can be chained.
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ValidateCodeArgs getArgs() {
      return (ValidateCodeArgs) arguments.get("args");
    }
  }
}
