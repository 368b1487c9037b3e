/*
 * Holds the one required navigation argument, a ResidenceTaxArgs under the key "args", and
 * converts it to and from a Bundle and a SavedStateHandle. Both readers reject a missing key or a
 * null value, so every instance reached from a public path carries a non-null args. The Builder
 * copies or sets that entry and builds a new instance from a copy of its map.
 */
package com.pritatec.residence.ui.tax;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ResidenceTaxFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ResidenceTaxFragmentArgs() {
  }

  /**
   * Copies the map, so later setArgs calls on the Builder that built this instance do not change
   * it.
   */
  private ResidenceTaxFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ResidenceTaxFragmentArgs fromBundle(Bundle bundle) {
    ResidenceTaxFragmentArgs __result = new ResidenceTaxFragmentArgs();
    // The class loader is set before reading, so a parcelled ResidenceTaxArgs can be unmarshalled
    // with this app's classes.
    bundle.setClassLoader(ResidenceTaxFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      // The branch depends on the declared type, not on the stored value. A Parcelable or enum
      // type is read by a plain get and cast, and a Serializable type through a Serializable cast;
      // any other type is unsupported.
      if (Parcelable.class.isAssignableFrom(ResidenceTaxArgs.class) || ResidenceTaxArgs.class.isEnum()) {
        ResidenceTaxArgs args = (ResidenceTaxArgs) bundle.get("args");
        // A key that is present but holds null is rejected like a missing one.
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else if (Serializable.class.isAssignableFrom(ResidenceTaxArgs.class)) {
        Serializable serializable = (Serializable) bundle.get("args");
        if (serializable == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", (ResidenceTaxArgs) (Object) serializable);
      } else {
        throw new UnsupportedOperationException(ResidenceTaxArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ResidenceTaxFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ResidenceTaxFragmentArgs __result = new ResidenceTaxFragmentArgs();
    // Same rules as fromBundle, without the class loader step or the type check on
    // ResidenceTaxArgs.
    if (savedStateHandle.contains("args")) {
      ResidenceTaxArgs args;
      args = (ResidenceTaxArgs) savedStateHandle.get("args");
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
  public ResidenceTaxArgs getArgs() {
    // Non-null for any instance built through fromBundle, fromSavedStateHandle or the Builder,
    // since each stores a checked value.
    return (ResidenceTaxArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      ResidenceTaxArgs args = (ResidenceTaxArgs) arguments.get("args");
      // A Parcelable type is written with putParcelable even if it is also Serializable; a null
      // value would also take this path.
      if (Parcelable.class.isAssignableFrom(ResidenceTaxArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(ResidenceTaxArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(ResidenceTaxArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, storing the same value in a new SavedStateHandle under "args".
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      ResidenceTaxArgs args = (ResidenceTaxArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(ResidenceTaxArgs.class) || args == null) {
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(ResidenceTaxArgs.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(ResidenceTaxArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ResidenceTaxFragmentArgs that = (ResidenceTaxFragmentArgs) object;
    // Two instances are equal when both have the key or both lack it, and their args values are
    // equal or both null.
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
    // Starts from 1, so args with hash 5 gives 31 * 1 + 5 = 36, and equal args give equal hashes.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResidenceTaxFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from the original's entries, so build yields a changed copy and leaves the original
     * untouched.
     */
    public Builder(ResidenceTaxFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ResidenceTaxArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public ResidenceTaxFragmentArgs build() {
      // Each build copies the map, so one Builder can produce several independent instances.
      ResidenceTaxFragmentArgs result = new ResidenceTaxFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArgs(@NonNull ResidenceTaxArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResidenceTaxArgs getArgs() {
      return (ResidenceTaxArgs) arguments.get("args");
    }
  }
}
