/*
 * Moves a MelviToWithdrawConfirmationArgs value between a private map, an Android Bundle and a
 * SavedStateHandle. fromBundle and fromSavedStateHandle each build an empty instance, read the
 * value and throw when it is absent or null. toBundle and toSavedStateHandle copy the stored value
 * out as a Parcelable or a Serializable. The nested Builder starts either from an existing
 * instance or from a value, validates each value it takes, and passes its map to the private
 * constructor in build(). equals, hashCode and toString all read the value through getArgs.
 */
package com.pritatec.cash.ui.withdraw.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries the single required argument "args" of type MelviToWithdrawConfirmationArgs. The
 * factories and the Builder only ever produce instances holding a non-null value under that key.
 * The key string is repeated in every method and must stay identical across them.
 */
public class MelviToWithdrawConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw, unparameterised map, so every read must cast the value back to
   * MelviToWithdrawConfirmationArgs.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factories, which fill the map themselves before returning.
   */
  private MelviToWithdrawConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MelviToWithdrawConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MelviToWithdrawConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MelviToWithdrawConfirmationFragmentArgs __result = new MelviToWithdrawConfirmationFragmentArgs();
    // The result of a_2.A decides between reading the value and throwing the missing-argument
    // exception.
    if (a_2.A(bundle, MelviToWithdrawConfirmationFragmentArgs.class, "args")) {
      // Evaluated on the class itself, so the outcome is the same for every bundle.
      if (!Parcelable.class.isAssignableFrom(MelviToWithdrawConfirmationArgs.class) && !Serializable.class.isAssignableFrom(MelviToWithdrawConfirmationArgs.class)) {
        throw new UnsupportedOperationException(MelviToWithdrawConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MelviToWithdrawConfirmationArgs args;
      // The cast throws ClassCastException if another type is stored under the key; the null check
      // below only covers a null value.
      args = (MelviToWithdrawConfirmationArgs) bundle.get("args");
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
  public static MelviToWithdrawConfirmationFragmentArgs fromSavedStateHandle(
          @NonNull SavedStateHandle savedStateHandle) {
    MelviToWithdrawConfirmationFragmentArgs __result = new MelviToWithdrawConfirmationFragmentArgs();
    // Only the key's presence is tested before the read; a stored null is caught by the check that
    // follows.
    if (savedStateHandle.contains("args")) {
      MelviToWithdrawConfirmationArgs args;
      args = (MelviToWithdrawConfirmationArgs) savedStateHandle.get("args");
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
  public MelviToWithdrawConfirmationArgs getArgs() {
    // Can return null only for an instance whose map lacks the key, which neither the factories
    // nor the Builder produce.
    return (MelviToWithdrawConfirmationArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      MelviToWithdrawConfirmationArgs args = (MelviToWithdrawConfirmationArgs) arguments.get("args");
      // Because of the null test, a null value would be written with putParcelable even when the
      // type is only Serializable.
      if (Parcelable.class.isAssignableFrom(MelviToWithdrawConfirmationArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(MelviToWithdrawConfirmationArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(MelviToWithdrawConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      MelviToWithdrawConfirmationArgs args = (MelviToWithdrawConfirmationArgs) arguments.get("args");
      // Same branch order as toBundle: Parcelable first, then Serializable, otherwise an
      // exception.
      if (Parcelable.class.isAssignableFrom(MelviToWithdrawConfirmationArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(MelviToWithdrawConfirmationArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(MelviToWithdrawConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MelviToWithdrawConfirmationFragmentArgs that = (MelviToWithdrawConfirmationFragmentArgs) object;
    // An instance holding the key is never equal to one without it, even if both report null from
    // getArgs.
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
    // Starting from 1 and multiplying by 31 gives 31 + h for a value hash h, for example 31 + 7 =
    // 38, and 31 when there is no value.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the value through its own toString, or "null" when it is absent.
    return "MelviToWithdrawConfirmationFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MelviToWithdrawConfirmationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MelviToWithdrawConfirmationArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public MelviToWithdrawConfirmationFragmentArgs build() {
      // The constructor copies the map, so building twice from one Builder gives two independent
      // instances.
      MelviToWithdrawConfirmationFragmentArgs result = new MelviToWithdrawConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArgs(@NonNull MelviToWithdrawConfirmationArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @NonNull
    public MelviToWithdrawConfirmationArgs getArgs() {
      return (MelviToWithdrawConfirmationArgs) arguments.get("args");
    }
  }
}
