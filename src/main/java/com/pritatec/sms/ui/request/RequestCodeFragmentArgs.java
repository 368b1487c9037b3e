/*
 * Holds the arguments the request-code screen is opened with: one required, non-null
 * RequestCodeArgs stored under "args". Instances come from a navigation Bundle through fromBundle,
 * from a SavedStateHandle through fromSavedStateHandle, or from the nested Builder. They go back
 * out through toBundle or toSavedStateHandle under the same key. The two factories, the Builder's
 * argument constructor and setArgs all reject a null value with IllegalArgumentException, and the
 * factories also reject a missing one.
 */
package com.pritatec.sms.ui.request;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RequestCodeFragmentArgs implements NavArgs {
  /**
   * Written only by the two factories and the map-copying constructor, each of which supplies the
   * "args" entry.
   */
  private final HashMap arguments = new HashMap();

  private RequestCodeFragmentArgs() {
  }

  private RequestCodeFragmentArgs(HashMap argumentsMap) {
    // Copies the map, so later setArgs calls on the Builder that built this instance do not change
    // it.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RequestCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RequestCodeFragmentArgs __result = new RequestCodeFragmentArgs();
    // When this call returns false, the required argument is treated as absent and the else branch
    // throws.
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, RequestCodeFragmentArgs.class, "args")) {
      // The test is on the declared class, so it either always passes or always fails; the cast
      // below relies on the stored value being a RequestCodeArgs.
      if (Parcelable.class.isAssignableFrom(RequestCodeArgs.class) || Serializable.class.isAssignableFrom(RequestCodeArgs.class)) {
        RequestCodeArgs args = (RequestCodeArgs) bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(RequestCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RequestCodeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RequestCodeFragmentArgs __result = new RequestCodeFragmentArgs();
    if (savedStateHandle.contains("args")) {
      // SavedStateHandle.get is generic, so the value is cast to RequestCodeArgs by assignment,
      // without the type test fromBundle makes.
      RequestCodeArgs args = savedStateHandle.get("args");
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
  public RequestCodeArgs getArgs() {
    return (RequestCodeArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      RequestCodeArgs args = (RequestCodeArgs) arguments.get("args");
      // Uses the same choice as the action classes: the declared type picks Parcelable or
      // Serializable, and a null value goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(RequestCodeArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RequestCodeArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RequestCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      RequestCodeArgs args = (RequestCodeArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(RequestCodeArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RequestCodeArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RequestCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RequestCodeFragmentArgs that = (RequestCodeFragmentArgs) object;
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
    // Only the argument contributes, since this class has no action id: the result is 31+h when
    // args hashes to h, or 31 when args is null.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RequestCodeFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  /**
   * Builds instances either from an existing one or from a required RequestCodeArgs; it has no
   * no-argument constructor, so a built instance always has "args".
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RequestCodeFragmentArgs original) {
      // Copies the entries, so setArgs on this Builder leaves original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RequestCodeArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public RequestCodeFragmentArgs build() {
      // Each build copies the current map, so one Builder can produce several independent
      // instances.
      RequestCodeFragmentArgs result = new RequestCodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgs(@NonNull RequestCodeArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public RequestCodeArgs getArgs() {
      return (RequestCodeArgs) arguments.get("args");
    }
  }
}
