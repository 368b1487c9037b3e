/*
 * Wraps the one required navigation argument, stored as "args", and converts it between a Bundle,
 * a SavedStateHandle and a typed object. The factories throw on a missing key or a null value
 * before returning an instance. The two export methods write the value as a Parcelable unless the
 * argument's declared class is only Serializable. Builder instances create fresh holders or copy
 * existing ones, and build copies the Builder's map into the new holder.
 */
package com.pritatec.loans.ui.never;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class LoansNeverInvestedFragmentArgs implements NavArgs {
  /**
   * Raw map with the single "args" key. The factories and the value-taking Builder constructor
   * store it before any instance leaves this class.
   */
  private final HashMap arguments = new HashMap();

  /**
   * The factories call this and populate the map immediately afterwards.
   */
  private LoansNeverInvestedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoansNeverInvestedFragmentArgs(HashMap argumentsMap) {
    // A copy of the Builder's map, so a Builder reused after build does not alter this object. The
    // argument value is shared by reference.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoansNeverInvestedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoansNeverInvestedFragmentArgs result = new LoansNeverInvestedFragmentArgs();
    // Sets the bundle's class loader and checks that the key is present
    if (!a_2.A(bundle, LoansNeverInvestedFragmentArgs.class, "args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // Checks the declared argument class before the value is fetched, so an unsupported type
    // throws UnsupportedOperationException even when a value is stored.
    if (!Parcelable.class.isAssignableFrom(LoansNeverInvestedArgs.class) && !Serializable.class.isAssignableFrom(LoansNeverInvestedArgs.class)) {
      throw new UnsupportedOperationException(LoansNeverInvestedArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // Throws ClassCastException if "args" holds an object of a different type.
    LoansNeverInvestedArgs args = (LoansNeverInvestedArgs) bundle.get("args");
    // A present-but-null entry gets its own message, separate from the missing-key case.
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    result.arguments.put("args", args);
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoansNeverInvestedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoansNeverInvestedFragmentArgs result = new LoansNeverInvestedFragmentArgs();
    // This path needs no Parcelable or Serializable test, because the handle stores objects
    // directly. The typed assignment below casts the value.
    if (!savedStateHandle.contains("args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    LoansNeverInvestedArgs args = savedStateHandle.get("args");
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    result.arguments.put("args", args);
    return result;
  }

  @NonNull
  public LoansNeverInvestedArgs getArgs() {
    // Unchecked cast from the raw map. Only typed setters in this class write the entry.
    return (LoansNeverInvestedArgs) arguments.get("args");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("args")) {
      LoansNeverInvestedArgs args = (LoansNeverInvestedArgs) arguments.get("args");
      // The decision uses the declared class. A Parcelable type, or a null value, skips this block
      // and is written by putParcelable.
      if (!Parcelable.class.isAssignableFrom(LoansNeverInvestedArgs.class) && args != null) {
        if (!Serializable.class.isAssignableFrom(LoansNeverInvestedArgs.class)) {
          throw new UnsupportedOperationException(LoansNeverInvestedArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Only non-Parcelable classes reach this line, so a type implementing both interfaces is
        // always written as a Parcelable.
        __outBundle.putSerializable("args", Serializable.class.cast(args));
        return __outBundle;
      }
      __outBundle.putParcelable("args", Parcelable.class.cast(args));
    }
    // An instance without "args" produces an empty Bundle.
    return __outBundle;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      LoansNeverInvestedArgs args = (LoansNeverInvestedArgs) arguments.get("args");
      // Same split as toBundle. A non-null Serializable-only value is set and returns early, while
      // a Parcelable value is set once after the block.
      if (!Parcelable.class.isAssignableFrom(LoansNeverInvestedArgs.class) && args != null) {
        if (!Serializable.class.isAssignableFrom(LoansNeverInvestedArgs.class)) {
          throw new UnsupportedOperationException(LoansNeverInvestedArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        __outSavedStateHandle.set("args", Serializable.class.cast(args));
        return __outSavedStateHandle;
      }
      __outSavedStateHandle.set("args", Parcelable.class.cast(args));
    }
    return __outSavedStateHandle;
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
    LoansNeverInvestedFragmentArgs that = (LoansNeverInvestedFragmentArgs) object;
    // Differing key presence makes the holders unequal before their values are compared.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Compares values null-safely, deferring to the argument's own equals.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the args value is hashed, matching equals. A null value gives 31 * 1 + 0 = 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoansNeverInvestedFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    /**
     * Owned by the Builder, and copied by build rather than shared with built holders.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LoansNeverInvestedArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LoansNeverInvestedFragmentArgs original) {
      // Copies an existing holder's map, so later setArgs calls change only this Builder.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoansNeverInvestedFragmentArgs build() {
      LoansNeverInvestedFragmentArgs result = new LoansNeverInvestedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgs(@NonNull LoansNeverInvestedArgs args) {
      // Enforces the non-null rule at runtime, because @NonNull alone does not prevent null
      // arguments.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoansNeverInvestedArgs getArgs() {
      return (LoansNeverInvestedArgs) arguments.get("args");
    }
  }
}
