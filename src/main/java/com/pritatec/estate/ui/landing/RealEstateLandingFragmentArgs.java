/*
 * Holds the required RealEstateArgs navigation argument under the key "args", parsing it from a
 * Bundle or SavedStateHandle and writing it back to either form. The static factories and the
 * Builder all refuse a missing or null value with IllegalArgumentException, so the single stored
 * entry is present and non-null for every instance they produce. Equality, hashing and toString
 * all derive from that one value.
 */
package com.pritatec.estate.ui.landing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.pritatec.estate.ui.RealEstateArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RealEstateLandingFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; only "args" is ever put, and reads cast the raw value back to
   * RealEstateArgs.
   */
  private final HashMap arguments = new HashMap();

  private RealEstateLandingFragmentArgs() {
  }

  private RealEstateLandingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RealEstateLandingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RealEstateLandingFragmentArgs __result = new RealEstateLandingFragmentArgs();
    // a_2.A decides whether the bundle is read at all; when it returns false, the missing-argument
    // exception below is thrown instead.
    if (a_2.A(bundle, RealEstateLandingFragmentArgs.class, "args")) {
      if (!Parcelable.class.isAssignableFrom(RealEstateArgs.class) && !Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
        throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns an untyped value, so a value of another type under this key fails here
      // with ClassCastException before the null check is reached.
      RealEstateArgs args = (RealEstateArgs) bundle.get("args");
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
  public static RealEstateLandingFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RealEstateLandingFragmentArgs __result = new RealEstateLandingFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable check and no a_2.A call; it
    // relies on contains alone.
    if (savedStateHandle.contains("args")) {
      RealEstateArgs args = (RealEstateArgs) savedStateHandle.get("args");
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
    RealEstateLandingFragmentArgs that = (RealEstateLandingFragmentArgs) object;
    // Two instances differ if only one holds the key, before any values are compared.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // With a null argument the sum is 31 * 1 + 0 = 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      RealEstateArgs args = (RealEstateArgs) arguments.get("args");
      // The class test is evaluated first, so when RealEstateArgs is Parcelable every value, null
      // included, is stored with putParcelable. The Serializable branch is reached only for a
      // non-null value of a non-Parcelable type.
      if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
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
      // Uses the same selection as toBundle, but values go through SavedStateHandle.set; an
      // instance without the key yields an empty handle.
      if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public RealEstateArgs getArgs() {
    return (RealEstateArgs) arguments.get("args");
  }

  @Override
  @NonNull
  public String toString() {
    return "RealEstateLandingFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RealEstateLandingFragmentArgs original) {
      // Shares the value objects with the original but not its map, so setArgs on the builder
      // never alters the source instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RealEstateArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RealEstateLandingFragmentArgs build() {
      // Each call builds a new instance from a copy of the current entries, so several build calls
      // give independent but equal objects.
      RealEstateLandingFragmentArgs result = new RealEstateLandingFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public RealEstateArgs getArgs() {
      return (RealEstateArgs) arguments.get("args");
    }

    @NonNull
    @SuppressWarnings("unchecked")

    public Builder setArgs(@NonNull RealEstateArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

  }
}
