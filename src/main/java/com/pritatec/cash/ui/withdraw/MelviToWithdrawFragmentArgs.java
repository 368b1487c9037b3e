/*
 * Wraps one required navigation argument of type ProductInvestArgs, stored under the key "args",
 * in a private map. The map can be filled from a Bundle or a SavedStateHandle and written back to
 * either. Each reading factory creates an empty instance, checks that the key is present and its
 * value is non-null, and throws IllegalArgumentException otherwise, so a returned instance always
 * holds a value. Writing picks putParcelable or putSerializable from the interfaces
 * ProductInvestArgs implements. New or changed instances come from the nested Builder, whose map
 * is copied on build().
 */
package com.pritatec.cash.ui.withdraw;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.product.invest.ui.ProductInvestArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MelviToWithdrawFragmentArgs implements NavArgs {
  /**
   * Untyped map; every method reads and writes it under the literal key "args", so all the
   * spellings must match.
   */
  private final HashMap arguments = new HashMap();

  private MelviToWithdrawFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MelviToWithdrawFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MelviToWithdrawFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MelviToWithdrawFragmentArgs __result = new MelviToWithdrawFragmentArgs();
    // If a_2.A returns false, the method skips reading and throws the missing-argument exception.
    if (a_2.A(bundle, MelviToWithdrawFragmentArgs.class, "args")) {
      // This type check runs before the value is read, so even a bundle holding a valid value is
      // rejected when ProductInvestArgs implements neither interface.
      if (!Parcelable.class.isAssignableFrom(ProductInvestArgs.class) && !Serializable.class.isAssignableFrom(ProductInvestArgs.class)) {
        throw new UnsupportedOperationException(ProductInvestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ProductInvestArgs args;
      args = (ProductInvestArgs) bundle.get("args");
      // A key that is present with a null value is rejected separately from a missing key, and
      // each case has its own message.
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
  public static MelviToWithdrawFragmentArgs fromSavedStateHandle(
          @NonNull SavedStateHandle savedStateHandle) {
    MelviToWithdrawFragmentArgs __result = new MelviToWithdrawFragmentArgs();
    if (savedStateHandle.contains("args")) {
      ProductInvestArgs args;
      // The explicit cast fails with ClassCastException if the handle stores a value of another
      // type under "args".
      args = (ProductInvestArgs) savedStateHandle.get("args");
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
  public ProductInvestArgs getArgs() {
    return (ProductInvestArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      ProductInvestArgs args = (ProductInvestArgs) arguments.get("args");
      // When ProductInvestArgs implements Parcelable, or the value is null, putParcelable is used;
      // otherwise putSerializable is used, and a type with neither interface throws.
      if (Parcelable.class.isAssignableFrom(ProductInvestArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(ProductInvestArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(ProductInvestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // An instance lacking the key yields an empty handle.
    if (arguments.containsKey("args")) {
      ProductInvestArgs args = (ProductInvestArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(ProductInvestArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(ProductInvestArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(ProductInvestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MelviToWithdrawFragmentArgs that = (MelviToWithdrawFragmentArgs) object;
    // Two instances are equal only if both or neither hold the key and their values are equal by
    // ProductInvestArgs.equals, with two nulls counting as equal.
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
    // Yields 31 * 1 plus the value's hash, or exactly 31 when getArgs is null.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MelviToWithdrawFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MelviToWithdrawFragmentArgs original) {
      // Copies the entries, so the Builder and the original never share a map.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ProductInvestArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public MelviToWithdrawFragmentArgs build() {
      // The private constructor copies this map, so each build() returns an instance that later
      // setArgs calls cannot change.
      MelviToWithdrawFragmentArgs result = new MelviToWithdrawFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArgs(@NonNull ProductInvestArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @NonNull
    public ProductInvestArgs getArgs() {
      return (ProductInvestArgs) arguments.get("args");
    }
  }
}
