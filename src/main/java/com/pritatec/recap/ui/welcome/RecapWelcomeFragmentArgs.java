/*
 * Carries the one required argument of the welcome destination, a RecapWelcomeArgs kept under the
 * key "args", and moves it between a Bundle, a SavedStateHandle and typed access through getArgs.
 * The two static readers throw IllegalArgumentException when the key is absent or its value is
 * null, so any instance they return holds a value. The two writers put the value back under the
 * same key. The nested Builder either starts from a value or edits a copy of an existing instance,
 * and it copies its map again on each build.
 */
package com.pritatec.recap.ui.welcome;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RecapWelcomeFragmentArgs implements NavArgs {
  /**
   * A single-entry map keyed by "args"; the readers and the Builder store only non-null
   * RecapWelcomeArgs values in it.
   */
  private final HashMap arguments = new HashMap();

  private RecapWelcomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RecapWelcomeFragmentArgs(HashMap argumentsMap) {
    // Copying rather than keeping the Builder's map means a later setArgs on that Builder does not
    // reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RecapWelcomeFragmentArgs fromBundle(Bundle bundle) {
    RecapWelcomeFragmentArgs __result = new RecapWelcomeFragmentArgs();
    // The Bundle needs the app's class loader to rebuild a RecapWelcomeArgs that was written as a
    // custom Parcelable.
    bundle.setClassLoader(RecapWelcomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      // This type check runs on every read and throws UnsupportedOperationException when
      // RecapWelcomeArgs implements neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(RecapWelcomeArgs.class) || Serializable.class.isAssignableFrom(RecapWelcomeArgs.class)) {
        // The untyped Bundle.get result is cast directly, so a wrongly typed value under "args"
        // raises ClassCastException here instead of the null error below.
        RecapWelcomeArgs args = (RecapWelcomeArgs) bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(RecapWelcomeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RecapWelcomeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    RecapWelcomeFragmentArgs __result = new RecapWelcomeFragmentArgs();
    if (savedStateHandle.contains("args")) {
      // SavedStateHandle.get returns the stored object as is; no class loader or Parcelable check
      // is needed before this cast.
      RecapWelcomeArgs args = (RecapWelcomeArgs) savedStateHandle.get("args");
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
  public RecapWelcomeArgs getArgs() {
    return (RecapWelcomeArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      RecapWelcomeArgs args = (RecapWelcomeArgs) arguments.get("args");
      // The args == null test sends a null value to putParcelable, where
      // Parcelable.class.cast(null) yields null and the key is still written.
      if (Parcelable.class.isAssignableFrom(RecapWelcomeArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RecapWelcomeArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RecapWelcomeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      RecapWelcomeArgs args = (RecapWelcomeArgs) arguments.get("args");
      // Mirrors toBundle's choice of Parcelable first, then Serializable, so both writers store
      // the same value under "args".
      if (Parcelable.class.isAssignableFrom(RecapWelcomeArgs.class) || args == null) {
        __result.set("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RecapWelcomeArgs.class)) {
        __result.set("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RecapWelcomeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RecapWelcomeFragmentArgs that = (RecapWelcomeFragmentArgs) object;
    // A missing key and a key mapped to null are told apart here, before the values themselves are
    // compared.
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
    // With one field the result is 31 + the args hash; for example, a hash of 12 gives 43, and a
    // null value gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecapWelcomeFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the given instance's entries, so editing through this Builder leaves
     * the original unchanged.
     */
    public Builder(RecapWelcomeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(RecapWelcomeArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    /**
     * Each build makes a new instance with its own map copy, so one Builder can produce several
     * independent instances.
     */
    public RecapWelcomeFragmentArgs build() {
      RecapWelcomeFragmentArgs result = new RecapWelcomeFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(RecapWelcomeArgs args) {
      // Keeps the same non-null rule that the static readers enforce, so built instances satisfy
      // it as well.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public RecapWelcomeArgs getArgs() {
      // Reads the current value from the Builder's own map, which may differ from any instance
      // already built.
      return (RecapWelcomeArgs) arguments.get("args");
    }
  }
}
