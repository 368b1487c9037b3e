/*
 * Carries the one required RealEstatePaymentScheduleArgs value for the payment schedule fragment
 * and moves it between a Bundle, a SavedStateHandle and an internal map. fromBundle and
 * fromSavedStateHandle each create an empty instance and store the value only once it is present
 * and non-null; otherwise they throw. toBundle and toSavedStateHandle write the value back under
 * "args". A Builder, seeded from either a value or an existing instance, produces new instances
 * through the private map-copying constructor.
 */
package com.pritatec.estate.ui.schedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class RealEstatePaymentScheduleFragmentArgs implements NavArgs {
  /**
   * Holds at most the "args" entry; every accessor and conversion reads this one key.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RealEstatePaymentScheduleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RealEstatePaymentScheduleFragmentArgs(HashMap argumentsMap) {
    // Copying the entries keeps the new instance separate from the Builder's map, which may still
    // change afterwards.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RealEstatePaymentScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RealEstatePaymentScheduleFragmentArgs __result = new RealEstatePaymentScheduleFragmentArgs();
    // A false result here leads to the "missing" exception, so an instance from this factory
    // always holds "args".
    if (a_2.A(bundle, RealEstatePaymentScheduleFragmentArgs.class, "args")) {
      // This test looks only at the declared class; if the stored object has some other type, the
      // cast below throws ClassCastException instead.
      if (Parcelable.class.isAssignableFrom(RealEstatePaymentScheduleArgs.class) || Serializable.class.isAssignableFrom(RealEstatePaymentScheduleArgs.class)) {
        RealEstatePaymentScheduleArgs args;
        args = (RealEstatePaymentScheduleArgs) bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(RealEstatePaymentScheduleArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RealEstatePaymentScheduleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RealEstatePaymentScheduleFragmentArgs __result = new RealEstatePaymentScheduleFragmentArgs();
    // Presence is tested before get, so a missing key and a stored null raise different messages.
    if (savedStateHandle.contains("args")) {
      RealEstatePaymentScheduleArgs args;
      args = (RealEstatePaymentScheduleArgs) savedStateHandle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @Nullable
  public RealEstatePaymentScheduleArgs getArgs() {
    return (RealEstatePaymentScheduleArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      RealEstatePaymentScheduleArgs args = (RealEstatePaymentScheduleArgs) arguments.get("args");
      // The declared class decides between putParcelable and putSerializable; a null value takes
      // the Parcelable branch.
      if (Parcelable.class.isAssignableFrom(RealEstatePaymentScheduleArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstatePaymentScheduleArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RealEstatePaymentScheduleArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      RealEstatePaymentScheduleArgs args = (RealEstatePaymentScheduleArgs) arguments.get("args");
      // Both branches call set with the same key; the cast only fixes the static type of the
      // argument.
      if (Parcelable.class.isAssignableFrom(RealEstatePaymentScheduleArgs.class) || args == null) {
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstatePaymentScheduleArgs.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RealEstatePaymentScheduleArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RealEstatePaymentScheduleFragmentArgs that = (RealEstatePaymentScheduleFragmentArgs) object;
    // Differs first on key presence, so an instance with "args" never equals one without it.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Null-safe value comparison: equal when both values are null or when equals holds on the
    // stored value.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // One 31-step from 1, so an instance whose value is null hashes to 31 (31 * 1 + 0).
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RealEstatePaymentScheduleFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RealEstatePaymentScheduleArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    /**
     * Copies the original's entries, so later setArgs calls on this builder leave the original
     * untouched.
     */
    public Builder(RealEstatePaymentScheduleFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RealEstatePaymentScheduleFragmentArgs build() {
      // Each call creates a new instance from a copy of the current entries.
      RealEstatePaymentScheduleFragmentArgs result = new RealEstatePaymentScheduleFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgs(@NonNull RealEstatePaymentScheduleArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public RealEstatePaymentScheduleArgs getArgs() {
      return (RealEstatePaymentScheduleArgs) arguments.get("args");
    }
  }
}
