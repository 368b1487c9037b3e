/*
 * Carries one required navigation argument, a RealEstateDepositConfirmationArgs stored under the
 * key "args", and converts it to and from a Bundle and a SavedStateHandle. Both factory methods
 * throw IllegalArgumentException when the key is absent or maps to null, and the Builder applies
 * the same rule on construction and in setArgs, so instances obtained through these paths hold a
 * non-null value. equals and hashCode depend only on that value, and toBundle and
 * toSavedStateHandle choose parcelable or serializable storage by checking the argument's class at
 * run time.
 */
package com.pritatec.estate.ui.invest.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RealEstateDepositConfirmationFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and "args" is the only key used; the map is raw, so every read casts
   * without a type check.
   */
  private final HashMap arguments = new HashMap();

  private RealEstateDepositConfirmationFragmentArgs() {
  }

  private RealEstateDepositConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RealEstateDepositConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RealEstateDepositConfirmationFragmentArgs __result = new RealEstateDepositConfirmationFragmentArgs();
    // The bundle is read only when a_2.A returns true for this bundle, class and key; a false
    // result takes the else branch and throws.
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, RealEstateDepositConfirmationFragmentArgs.class, "args")) {
      // Run-time guard: the argument type must be Parcelable or Serializable to be read from the
      // bundle, otherwise UnsupportedOperationException is thrown.
      if (!Parcelable.class.isAssignableFrom(RealEstateDepositConfirmationArgs.class) && !Serializable.class.isAssignableFrom(RealEstateDepositConfirmationArgs.class)) {
        throw new UnsupportedOperationException(RealEstateDepositConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RealEstateDepositConfirmationArgs args = (RealEstateDepositConfirmationArgs) bundle.get("args");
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
  public static RealEstateDepositConfirmationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RealEstateDepositConfirmationFragmentArgs __result = new RealEstateDepositConfirmationFragmentArgs();
    if (savedStateHandle.contains("args")) {
      RealEstateDepositConfirmationArgs args = (RealEstateDepositConfirmationArgs) savedStateHandle.get("args");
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
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RealEstateDepositConfirmationFragmentArgs that = (RealEstateDepositConfirmationFragmentArgs) object;
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Null-aware comparison of the stored values; the containsKey check above has already rejected
    // the case where only one side holds the key.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 gives 31 plus the hash of args, so an instance without args hashes to 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      RealEstateDepositConfirmationArgs args = (RealEstateDepositConfirmationArgs) arguments.get("args");
      // A null value takes the putParcelable path even when the type is not Parcelable, because
      // casting null succeeds. When no key is present, the bundle is returned empty.
      if (Parcelable.class.isAssignableFrom(RealEstateDepositConfirmationArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstateDepositConfirmationArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RealEstateDepositConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      RealEstateDepositConfirmationArgs args = (RealEstateDepositConfirmationArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(RealEstateDepositConfirmationArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstateDepositConfirmationArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RealEstateDepositConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public RealEstateDepositConfirmationArgs getArgs() {
    return (RealEstateDepositConfirmationArgs) arguments.get("args");
  }

  @Override
  @NonNull
  public String toString() {
    return "RealEstateDepositConfirmationFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RealEstateDepositConfirmationFragmentArgs original) {
      // Copies the original's map entries, so later setArgs calls on the builder leave the
      // original untouched; the stored value objects themselves are shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RealEstateDepositConfirmationArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RealEstateDepositConfirmationFragmentArgs build() {
      // The private constructor copies the map again, so a built instance does not change when the
      // builder is modified afterwards.
      RealEstateDepositConfirmationFragmentArgs result = new RealEstateDepositConfirmationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public RealEstateDepositConfirmationArgs getArgs() {
      return (RealEstateDepositConfirmationArgs) arguments.get("args");
    }

    @NonNull
    @SuppressWarnings("unchecked")

    public Builder setArgs(@NonNull RealEstateDepositConfirmationArgs args) {
      // Null is rejected here even though the parameter is annotated NonNull, because the
      // annotation is not enforced at run time.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

  }
}
