/*
 * Carries the deposit-confirmation screen's single navigation argument, a
 * MelviToDepositConfirmationArgs stored under the key "args", and converts it to and from a Bundle
 * or a SavedStateHandle. Instances come from fromBundle, fromSavedStateHandle or Builder.build.
 * Each of these refuses a missing or null value, so getArgs on such an instance returns non-null.
 * toBundle and toSavedStateHandle write the value back under the same key the two readers look up,
 * so the result can be read back. The map is a raw HashMap, which is why most methods suppress
 * unchecked warnings.
 */
package com.pritatec.cash.ui.deposit.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class MelviToDepositConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. It holds at most the one "args" entry, and no method removes
   * an entry once it is stored.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which either fill the map before returning or throw.
   */
  private MelviToDepositConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MelviToDepositConfirmationFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so calling setArgs on the Builder after build leaves this
    // instance unchanged. The args object itself is shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MelviToDepositConfirmationFragmentArgs fromBundle(Bundle bundle) {
    MelviToDepositConfirmationFragmentArgs __result = new MelviToDepositConfirmationFragmentArgs();
    // Presence check for the required "args" entry in the bundle
    if (a_2.A(bundle, MelviToDepositConfirmationFragmentArgs.class, "args")) {
      // This tests the declared class rather than the stored object: if
      // MelviToDepositConfirmationArgs were neither Parcelable nor Serializable, the read would
      // fail before the bundle value is touched.
      if (Parcelable.class.isAssignableFrom(MelviToDepositConfirmationArgs.class) || Serializable.class.isAssignableFrom(MelviToDepositConfirmationArgs.class)) {
        MelviToDepositConfirmationArgs args;
        // The cast throws ClassCastException if the bundle holds some other type under "args".
        args = (MelviToDepositConfirmationArgs) bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(MelviToDepositConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MelviToDepositConfirmationFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    MelviToDepositConfirmationFragmentArgs __result = new MelviToDepositConfirmationFragmentArgs();
    // Unlike fromBundle, there is no Parcelable or Serializable check on the class here. The
    // handle is only asked whether the key exists, and the value is then read with a cast.
    if (savedStateHandle.contains("args")) {
      MelviToDepositConfirmationArgs args;
      args = (MelviToDepositConfirmationArgs) savedStateHandle.get("args");
      // A key that is present but holds null is rejected like a missing key, only with a different
      // message.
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
  public MelviToDepositConfirmationArgs getArgs() {
    // Non-null for instances from fromBundle, fromSavedStateHandle or Builder, because each of
    // them rejects null.
    return (MelviToDepositConfirmationArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key yields an empty Bundle; instances from the public creation paths always have
    // the key.
    if (arguments.containsKey("args")) {
      MelviToDepositConfirmationArgs args = (MelviToDepositConfirmationArgs) arguments.get("args");
      // Parcelable storage is picked when the class is Parcelable or the value is null.
      // Serializable is the fallback, and a class that is neither throws.
      if (Parcelable.class.isAssignableFrom(MelviToDepositConfirmationArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(MelviToDepositConfirmationArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(MelviToDepositConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same key and the same type choice as toBundle, so fromSavedStateHandle can read the
    // result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      MelviToDepositConfirmationArgs args = (MelviToDepositConfirmationArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(MelviToDepositConfirmationArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(MelviToDepositConfirmationArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(MelviToDepositConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MelviToDepositConfirmationFragmentArgs that = (MelviToDepositConfirmationFragmentArgs) object;
    // Key presence is compared first, so an instance holding "args" never equals one without the
    // key, even if both report null from getArgs.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Null-safe comparison that delegates to MelviToDepositConfirmationArgs.equals.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Depends only on args, matching equals. Example: an args hash of 7 gives 31 * 1 + 7 = 38, and
    // a null args gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "MelviToDepositConfirmationFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  /**
   * Mutable builder for creating an instance or copying one. Both constructors leave "args" set,
   * so build never returns an empty instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MelviToDepositConfirmationFragmentArgs original) {
      // Copies the entries, so later setArgs calls on this builder cannot change the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(MelviToDepositConfirmationArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    public MelviToDepositConfirmationFragmentArgs build() {
      MelviToDepositConfirmationFragmentArgs result = new MelviToDepositConfirmationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(MelviToDepositConfirmationArgs args) {
      // Applies the constructor's null rule, so replacing the value keeps the non-null guarantee.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    public MelviToDepositConfirmationArgs getArgs() {
      return (MelviToDepositConfirmationArgs) arguments.get("args");
    }
  }
}
