/*
 * Holds the one required navigation argument of the FAQ list screen, a FaqListArgs under the key
 * "args", and moves it between this object, a Bundle and a SavedStateHandle. The private
 * constructors leave fromBundle, fromSavedStateHandle and Builder.build as the only ways to get an
 * instance, and each of them stores a non-null FaqListArgs. A Builder works on its own map, and
 * build copies it into the new instance.
 */
package com.pritatec.faq.ui.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class FaqListFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the only key used is "args".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FaqListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FaqListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FaqListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FaqListFragmentArgs __result = new FaqListFragmentArgs();
    // Throws IllegalArgumentException unless a_2.A accepts the bundle for "args"; this check comes
    // first, before the type check and the read.
    if (!a_2.A(bundle, FaqListFragmentArgs.class, "args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // Throws UnsupportedOperationException if FaqListArgs implements neither Parcelable nor
    // Serializable, before the value is cast.
    if (!Parcelable.class.isAssignableFrom(FaqListArgs.class) && !Serializable.class.isAssignableFrom(FaqListArgs.class)) {
      throw new UnsupportedOperationException(FaqListArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    FaqListArgs args;
    // A value of another type stored under "args" makes this cast throw ClassCastException.
    args = (FaqListArgs)bundle.get("args");
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("args", args);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FaqListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FaqListFragmentArgs __result = new FaqListFragmentArgs();
    // A missing key and a key holding null give different errors, and no Parcelable or
    // Serializable check is made on this path.
    if (savedStateHandle.contains("args")) {
      FaqListArgs args;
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
  public FaqListArgs getArgs() {
    return (FaqListArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      FaqListArgs args = (FaqListArgs) arguments.get("args");
      // A FaqListArgs that is Parcelable, or a null value, is written with putParcelable;
      // otherwise a Serializable one is written with putSerializable.
      if (Parcelable.class.isAssignableFrom(FaqListArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(FaqListArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(FaqListArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      FaqListArgs args = (FaqListArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(FaqListArgs.class) || args == null) {
        // Applies the same branch choice as toBundle, writing under the key that
        // fromSavedStateHandle expects.
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(FaqListArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(FaqListArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    FaqListFragmentArgs that = (FaqListFragmentArgs) object;
    // Instances are equal only when both or neither contain "args" and their values are equal, or
    // both are null.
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
    // Yields 31 plus the hash of args; for example, a hash of 7 gives 38, and a null args gives
    // 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaqListFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings({"unchecked", "deprecation"})
    public Builder(@NonNull FaqListFragmentArgs original) {
      // Takes a copy of the entries, so changes made through this builder leave original as it
      // was.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FaqListArgs args) {
      // Runs the null check at runtime, since @NonNull alone does not prevent a null argument.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public FaqListFragmentArgs build() {
      // The constructor copies this map, so later changes to the builder do not reach the returned
      // instance.
      FaqListFragmentArgs result = new FaqListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgs(@NonNull FaqListArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any previous value and returns the same builder so calls can be chained.
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public FaqListArgs getArgs() {
      return (FaqListArgs) arguments.get("args");
    }
  }
}
