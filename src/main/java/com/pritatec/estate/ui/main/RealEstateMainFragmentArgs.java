/*
 * Carries the one required RealEstateArgs value given to the main fragment and moves it between an
 * internal map, a Bundle and a SavedStateHandle. The static factories read the "args" key and
 * throw when it is missing or null. toBundle and toSavedStateHandle write the value back under the
 * same key. Builder fills its own map and build hands it to the private constructor, which copies
 * the entries.
 */
package com.pritatec.estate.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.pritatec.estate.ui.RealEstateArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RealEstateMainFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "args" is the only key read or written.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RealEstateMainFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RealEstateMainFragmentArgs(HashMap argumentsMap) {
    // The entries are copied rather than the map being kept, so a Builder that changes after
    // build() does not affect this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RealEstateMainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RealEstateMainFragmentArgs __result = new RealEstateMainFragmentArgs();
    // When this check is false the method throws, rather than returning an object without "args".
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, RealEstateMainFragmentArgs.class, "args")) {
      // Both interface tests are on the declared class, so passing either lets bundle.get read the
      // value with a plain cast; a stored value of another type fails with ClassCastException.
      if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
        RealEstateArgs args;
        args = (RealEstateArgs) bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RealEstateMainFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RealEstateMainFragmentArgs __result = new RealEstateMainFragmentArgs();
    // Unlike fromBundle there is no interface test before reading; only presence and non-null are
    // enforced.
    if (savedStateHandle.contains("args")) {
      RealEstateArgs args;
      args = (RealEstateArgs) savedStateHandle.get("args");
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
  @NonNull
  public RealEstateArgs getArgs() {
    return (RealEstateArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      RealEstateArgs args = (RealEstateArgs) arguments.get("args");
      // A Parcelable RealEstateArgs goes in through putParcelable, otherwise putSerializable is
      // used, and a type that is neither throws.
      if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      RealEstateArgs args = (RealEstateArgs) arguments.get("args");
      // Mirrors toBundle, but set is called in both branches; the cast only picks the static type
      // passed to it.
      if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || args == null) {
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RealEstateMainFragmentArgs that = (RealEstateMainFragmentArgs) object;
    // When both objects hold the key the values are compared null-safely; when only the other one
    // holds it the objects differ.
    if (arguments.containsKey("args")) {
      RealEstateArgs argsValue = (RealEstateArgs) getArgs();
      RealEstateArgs thatArgsValue = (RealEstateArgs) that.getArgs();
      if (argsValue != null ? !argsValue.equals(thatArgsValue) : thatArgsValue != null) {
        return false;
      }
    } else if (that.arguments.containsKey("args")) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    RealEstateArgs argsValue = (RealEstateArgs) getArgs();
    // Starts from 1 with a single factor-31 step, so a null value gives 31 (31 * 1 + 0).
    result = 31 * result + (argsValue != null ? argsValue.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RealEstateMainFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RealEstateMainFragmentArgs original) {
      // Copies the original's entries, so setArgs on this builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RealEstateArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public RealEstateMainFragmentArgs build() {
      // The constructor copies the current map, so calling build twice yields two independent
      // objects.
      RealEstateMainFragmentArgs result = new RealEstateMainFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgs(@NonNull RealEstateArgs args) {
      // Rejecting null here keeps getArgs on the built object non-null; returning this allows
      // chained calls.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public RealEstateArgs getArgs() {
      return (RealEstateArgs) arguments.get("args");
    }
  }
}
