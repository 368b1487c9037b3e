/*
 * Holds the one required "args" value, a RecapArgs, that the recap destination receives, and
 * converts it between a Bundle, a SavedStateHandle and this object. fromBundle and
 * fromSavedStateHandle read the value and reject a missing or null entry, while toBundle and
 * toSavedStateHandle write it back under the same key. The value lives in a private HashMap keyed
 * by "args", and the nested Builder copies entries into and out of that map so built instances
 * never share it. equals, hashCode and toString all read the value through getArgs.
 */
package com.pritatec.recap.ui.recap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RecapFragmentArgs implements NavArgs {
  /**
   * Keyed only by "args"; each instance returned by the factories or the Builder holds a non-null
   * RecapArgs here.
   */
  private final HashMap arguments = new HashMap();

  private RecapFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RecapFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder.setArgs calls leave an already built instance
    // unchanged; the RecapArgs object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RecapFragmentArgs fromBundle(Bundle bundle) {
    RecapFragmentArgs __result = new RecapFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal RecapArgs using the app's classes;
    // without it, reading a custom Parcelable can fail with a class-not-found error.
    bundle.setClassLoader(RecapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      // Checked at run time: if RecapArgs implements neither Parcelable nor Serializable, reading
      // throws UnsupportedOperationException even though the key is present.
      if (Parcelable.class.isAssignableFrom(RecapArgs.class) || Serializable.class.isAssignableFrom(RecapArgs.class)) {
        // Bundle.get returns the stored object untyped, so a value of another type under "args"
        // fails here with ClassCastException.
        RecapArgs args = (RecapArgs) bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(RecapArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RecapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    RecapFragmentArgs __result = new RecapFragmentArgs();
    if (savedStateHandle.contains("args")) {
      // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check runs
      // before the cast.
      RecapArgs args = (RecapArgs) savedStateHandle.get("args");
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
  public RecapArgs getArgs() {
    return (RecapArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      RecapArgs args = (RecapArgs) arguments.get("args");
      // A null value takes the Parcelable branch because Parcelable.class.cast(null) returns null,
      // so putParcelable stores null under "args".
      if (Parcelable.class.isAssignableFrom(RecapArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RecapArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RecapArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      RecapArgs args = (RecapArgs) arguments.get("args");
      // Uses the same branch order as toBundle, so the handle ends up holding the same value a
      // Bundle would, keyed "args".
      if (Parcelable.class.isAssignableFrom(RecapArgs.class) || args == null) {
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RecapArgs.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RecapArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RecapFragmentArgs that = (RecapFragmentArgs) object;
    // Key presence is compared before the values, so an instance without "args" never equals one
    // that holds null under that key.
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
    // Starts from 1 and folds in the args hash: a hash of 5 gives 31 * 1 + 5 = 36, and a null
    // value gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecapFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance, so setArgs can replace the value without
     * touching that instance.
     */
    public Builder(RecapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(RecapArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    /**
     * Each call creates a new instance with its own copy of the current map, so several builds
     * from one Builder share no map.
     */
    public RecapFragmentArgs build() {
      RecapFragmentArgs result = new RecapFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(RecapArgs args) {
      // Rejecting null keeps the same non-null rule that fromBundle and fromSavedStateHandle
      // enforce.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public RecapArgs getArgs() {
      return (RecapArgs) arguments.get("args");
    }
  }
}
