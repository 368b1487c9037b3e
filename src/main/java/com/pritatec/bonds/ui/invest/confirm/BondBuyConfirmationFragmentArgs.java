/*
 * Holds the required BondBuyConfirmationArgs for the bond buy confirmation screen under the key
 * "args" and converts it to and from the two saved forms navigation uses, a Bundle and a
 * SavedStateHandle. Reading either form throws IllegalArgumentException when the entry is missing
 * or null, and the nested Builder applies the same null check, so every instance holds a non-null
 * value. The writers choose the Parcelable path when the class is Parcelable and the Serializable
 * path otherwise, and equals, hashCode and toString look only at that one value.
 */
package com.pritatec.bonds.ui.invest.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BondBuyConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; getters cast the value back to BondBuyConfirmationArgs.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty start for the two factory methods, which fill the map before returning.
   */
  private BondBuyConfirmationFragmentArgs() {
  }

  private BondBuyConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BondBuyConfirmationFragmentArgs fromBundle(Bundle bundle) {
    BondBuyConfirmationFragmentArgs __result = new BondBuyConfirmationFragmentArgs();
    // The entry is read only when this check on the bundle passes; without it, the method throws
    // because "args" has no default value.
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, BondBuyConfirmationFragmentArgs.class,
        "args")) {
      BondBuyConfirmationArgs args;
      // Checked against the class, not the value, so the result is the same on every call and an
      // unsupported type fails before the bundle is touched.
      if (Parcelable.class.isAssignableFrom(BondBuyConfirmationArgs.class) || Serializable.class.isAssignableFrom(BondBuyConfirmationArgs.class)) {
        args = (BondBuyConfirmationArgs) bundle.get("args");
      } else {
        throw new UnsupportedOperationException(BondBuyConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is refused as well, so getArgs never returns null.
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
  public static BondBuyConfirmationFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    BondBuyConfirmationFragmentArgs __result = new BondBuyConfirmationFragmentArgs();
    // Skips the Parcelable or Serializable test that fromBundle makes; a value of the wrong type
    // fails at the cast instead.
    if (savedStateHandle.contains("args")) {
      BondBuyConfirmationArgs args;
      args = (BondBuyConfirmationArgs) savedStateHandle.get("args");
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
  public BondBuyConfirmationArgs getArgs() {
    return (BondBuyConfirmationArgs) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      BondBuyConfirmationArgs args = (BondBuyConfirmationArgs) arguments.get("args");
      // A null value is routed to the Parcelable branch because it cannot be type-tested; the cast
      // lets null through and the bundle stores a null entry.
      if (Parcelable.class.isAssignableFrom(BondBuyConfirmationArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(BondBuyConfirmationArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(BondBuyConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Same choice of branch as toBundle, but written into a new SavedStateHandle so
    // fromSavedStateHandle can read it back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      BondBuyConfirmationArgs args = (BondBuyConfirmationArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(BondBuyConfirmationArgs.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(BondBuyConfirmationArgs.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(BondBuyConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    BondBuyConfirmationFragmentArgs that = (BondBuyConfirmationFragmentArgs) object;
    // Key presence is checked first so a missing entry and a stored null stay unequal.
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
    // For an args hash of 5 this yields 31 * 1 + 5 = 36; a null args yields 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BondBuyConfirmationFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(BondBuyConfirmationFragmentArgs original) {
      // Copies the entries of an existing instance, so setArgs here leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(BondBuyConfirmationArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    public BondBuyConfirmationFragmentArgs build() {
      // The constructor copies the builder's map, so one builder can produce several independent
      // instances.
      BondBuyConfirmationFragmentArgs result = new BondBuyConfirmationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgs(BondBuyConfirmationArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    public BondBuyConfirmationArgs getArgs() {
      return (BondBuyConfirmationArgs) arguments.get("args");
    }
  }
}
