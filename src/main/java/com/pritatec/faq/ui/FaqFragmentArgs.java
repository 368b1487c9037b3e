/*
 * Holds the single required navigation argument of the FAQ screen, a FaqArgs under the key "args",
 * and converts it to and from a Bundle or a SavedStateHandle. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build, and each of these paths stores a non-null FaqArgs, so
 * getArgs returns non-null on any instance. The Builder keeps its own map, and build copies that
 * map, so changing a builder after build leaves earlier results unchanged.
 */
package com.pritatec.faq.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class FaqFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "args" is the only key ever put into it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FaqFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FaqFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FaqFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FaqFragmentArgs __result = new FaqFragmentArgs();
    // Throws IllegalArgumentException unless a_2.A accepts the bundle for "args", and this runs
    // before any type check or read.
    if (!a_2.A(bundle, FaqFragmentArgs.class, "args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // Rejects FaqArgs if it implements neither Parcelable nor Serializable, before any value is
    // read from the bundle.
    if (!Parcelable.class.isAssignableFrom(FaqArgs.class) && !Serializable.class.isAssignableFrom(FaqArgs.class)) {
      throw new UnsupportedOperationException(FaqArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    FaqArgs args;
    // A stored value of another type makes this cast throw ClassCastException.
    args = (FaqArgs)bundle.get("args");
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("args", args);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FaqFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FaqFragmentArgs __result = new FaqFragmentArgs();
    // An absent key and a key stored with null fail with different messages, and unlike fromBundle
    // this path does no Parcelable or Serializable check.
    if (savedStateHandle.contains("args")) {
      FaqArgs args;
      args = savedStateHandle.get("args");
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
  public FaqArgs getArgs() {
    return (FaqArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      FaqArgs args = (FaqArgs) arguments.get("args");
      // Parcelable is chosen when FaqArgs implements it, and a null value also goes through
      // putParcelable, so the key is still written.
      if (Parcelable.class.isAssignableFrom(FaqArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(FaqArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(FaqArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      FaqArgs args = (FaqArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(FaqArgs.class) || args == null) {
        // Uses the same type choice as toBundle and the same key that fromSavedStateHandle reads
        // back.
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(FaqArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(FaqArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    FaqFragmentArgs that = (FaqFragmentArgs) object;
    // Two instances are equal only when both or neither hold "args" and their FaqArgs are equal,
    // or both are null.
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
    // Starts from 1, so the result is 31 plus the hash of args; for example, a hash of 5 gives 36,
    // and a null args gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaqFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings({"unchecked", "deprecation"})
    public Builder(@NonNull FaqFragmentArgs original) {
      // Copies the entries rather than sharing the map, so edits to this builder never reach
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FaqArgs args) {
      // The runtime check still runs because @NonNull does not stop a caller from passing null.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FaqFragmentArgs build() {
      // The private constructor copies this map, so later setArgs calls on the builder do not
      // change the returned instance.
      FaqFragmentArgs result = new FaqFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgs(@NonNull FaqArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value and returns the builder for chaining.
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public FaqArgs getArgs() {
      return (FaqArgs) arguments.get("args");
    }
  }
}
