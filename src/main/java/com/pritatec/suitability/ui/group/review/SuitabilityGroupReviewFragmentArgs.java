/*
 * Carries the one required "args" value, a SuitabilityGroupReviewArgs, into the review fragment
 * and moves it between Bundle, SavedStateHandle and a typed holder. Both static readers check that
 * the key exists and holds non-null before they store it. The two writers pick Parcelable or
 * Serializable storage from the declared class. The nested Builder either starts from a fresh
 * value or copies an existing instance and then produces a new instance. Each path that creates an
 * instance puts a non-null value under "args" or throws.
 */
package com.pritatec.suitability.ui.group.review;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SuitabilityGroupReviewFragmentArgs implements NavArgs {
  /**
   * Holds at most the "args" entry. Readers cast it back to SuitabilityGroupReviewArgs without a
   * check, relying on the factories and the Builder to write only that type.
   */
  private final HashMap arguments = new HashMap();

  private SuitabilityGroupReviewFragmentArgs() {
  }

  /**
   * Takes its own copy of the builder's map, so the built instance does not change when the
   * builder is changed later.
   */
  private SuitabilityGroupReviewFragmentArgs(HashMap arguments) {
    this.arguments.putAll(arguments);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SuitabilityGroupReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SuitabilityGroupReviewFragmentArgs __result = new SuitabilityGroupReviewFragmentArgs();
    // Sets the class loader first so the Bundle can unparcel SuitabilityGroupReviewArgs; if the
    // Bundle lacks it, reading the app-defined class can fail.
    bundle.setClassLoader(SuitabilityGroupReviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      // Depends only on the declared class, so for a given SuitabilityGroupReviewArgs the result
      // is the same on every call.
      if (Parcelable.class.isAssignableFrom(SuitabilityGroupReviewArgs.class) || Serializable.class.isAssignableFrom(SuitabilityGroupReviewArgs.class)) {
        SuitabilityGroupReviewArgs args = (SuitabilityGroupReviewArgs) bundle.get("args");
        // A present key that holds null throws here, as a missing key does.
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(SuitabilityGroupReviewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SuitabilityGroupReviewFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle __savedStateHandle) {
    SuitabilityGroupReviewFragmentArgs __result = new SuitabilityGroupReviewFragmentArgs();
    if (__savedStateHandle.contains("args")) {
      // The handle's value is cast directly, so a value of another type throws ClassCastException
      // instead of the IllegalArgumentException used for a missing or null value.
      SuitabilityGroupReviewArgs args = (SuitabilityGroupReviewArgs) __savedStateHandle.get("args");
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
  @NonNull
  public SuitabilityGroupReviewArgs getArgs() {
    return (SuitabilityGroupReviewArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Built instances always hold the key, so the returned Bundle carries "args" and can be passed
    // straight back to fromBundle.
    if (arguments.containsKey("args")) {
      SuitabilityGroupReviewArgs args = (SuitabilityGroupReviewArgs) arguments.get("args");
      // The declared-type test comes first, so a Parcelable class is always stored with
      // putParcelable, and a null value is also routed here.
      if (Parcelable.class.isAssignableFrom(SuitabilityGroupReviewArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(SuitabilityGroupReviewArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(SuitabilityGroupReviewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      SuitabilityGroupReviewArgs args = (SuitabilityGroupReviewArgs) arguments.get("args");
      // Uses the same branch order as toBundle, so values round-trip through fromSavedStateHandle.
      if (Parcelable.class.isAssignableFrom(SuitabilityGroupReviewArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(SuitabilityGroupReviewArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(SuitabilityGroupReviewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SuitabilityGroupReviewFragmentArgs that = (SuitabilityGroupReviewFragmentArgs) object;
    // Compares key presence before the values, so an instance without the key never equals one
    // that has it.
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
    // For a value whose hashCode is 7 the result is 31 + 7 = 38, and a null value gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SuitabilityGroupReviewFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SuitabilityGroupReviewFragmentArgs original) {
      // Copies the original's map entry by entry, so setArgs on this builder does not change the
      // original; passing null throws NullPointerException.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull SuitabilityGroupReviewArgs args) {
      // Rejects null up front so a built instance never holds a null "args".
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public SuitabilityGroupReviewFragmentArgs build() {
      SuitabilityGroupReviewFragmentArgs result = new SuitabilityGroupReviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArgs(@NonNull SuitabilityGroupReviewArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value; the last call before build wins.
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SuitabilityGroupReviewArgs getArgs() {
      // Reads the builder's current value, which is non-null because both constructors and setArgs
      // enforce that.
      return (SuitabilityGroupReviewArgs) arguments.get("args");
    }
  }
}
