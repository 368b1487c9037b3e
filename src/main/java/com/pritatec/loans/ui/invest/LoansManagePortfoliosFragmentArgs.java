/*
 * Holds the one required navigation argument, stored under the key "args", and converts it between
 * a Bundle, a SavedStateHandle and a typed object. The two static factories reject a missing key
 * or a null value before storing it. toBundle and toSavedStateHandle write the value back, as a
 * Parcelable unless the argument class is only Serializable. The Builder creates new instances or
 * copies existing ones. Each instance keeps its value in a private map, which build copies.
 */
package com.pritatec.loans.ui.invest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class LoansManagePortfoliosFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the literal "args". Every factory and Builder constructor that takes a value
   * puts this key before an instance is returned.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factories, which fill the map after construction.
   */
  private LoansManagePortfoliosFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoansManagePortfoliosFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so later setArgs calls on that Builder do not change an instance
    // that is already built. The argument object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoansManagePortfoliosFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoansManagePortfoliosFragmentArgs result = new LoansManagePortfoliosFragmentArgs();
    // Sets the bundle's class loader and checks that the key is present
    if (!a_2.A(bundle, LoansManagePortfoliosFragmentArgs.class, "args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // The check looks at the declared class and runs before the value is read. An argument type
    // that is neither Parcelable nor Serializable therefore fails with
    // UnsupportedOperationException even when a value is present.
    if (!Parcelable.class.isAssignableFrom(LoansManagePortfoliosArgs.class) && !Serializable.class.isAssignableFrom(LoansManagePortfoliosArgs.class)) {
      throw new UnsupportedOperationException(LoansManagePortfoliosArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // A value of some other type under "args" makes this cast throw ClassCastException.
    LoansManagePortfoliosArgs args = (LoansManagePortfoliosArgs) bundle.get("args");
    // A key that is present but mapped to null is rejected separately from a missing key, so the
    // two cases give different messages.
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    result.arguments.put("args", args);
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoansManagePortfoliosFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    LoansManagePortfoliosFragmentArgs result = new LoansManagePortfoliosFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable check. The handle returns
    // the stored object, and the typed assignment below casts it.
    if (!savedStateHandle.contains("args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    LoansManagePortfoliosArgs args = savedStateHandle.get("args");
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    result.arguments.put("args", args);
    return result;
  }

  @NonNull
  public LoansManagePortfoliosArgs getArgs() {
    return (LoansManagePortfoliosArgs) arguments.get("args");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("args")) {
      LoansManagePortfoliosArgs args = (LoansManagePortfoliosArgs) arguments.get("args");
      // The branch depends on the declared class, not on the runtime object. A Parcelable type
      // always reaches putParcelable. A null value also falls through to it, where
      // Parcelable.class.cast(null) yields null.
      if (!Parcelable.class.isAssignableFrom(LoansManagePortfoliosArgs.class) && args != null) {
        if (!Serializable.class.isAssignableFrom(LoansManagePortfoliosArgs.class)) {
          throw new UnsupportedOperationException(LoansManagePortfoliosArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Reached only when the class is not Parcelable, so a type that implements both interfaces
        // is written as a Parcelable.
        __outBundle.putSerializable("args", Serializable.class.cast(args));
        return __outBundle;
      }
      __outBundle.putParcelable("args", Parcelable.class.cast(args));
    }
    return __outBundle;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      LoansManagePortfoliosArgs args = (LoansManagePortfoliosArgs) arguments.get("args");
      // Uses the same selection as toBundle. A Serializable-only argument is set in this branch
      // and returns early. A Parcelable one skips the branch and is set once below.
      if (!Parcelable.class.isAssignableFrom(LoansManagePortfoliosArgs.class) && args != null) {
        if (!Serializable.class.isAssignableFrom(LoansManagePortfoliosArgs.class)) {
          throw new UnsupportedOperationException(LoansManagePortfoliosArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    LoansManagePortfoliosFragmentArgs that = (LoansManagePortfoliosFragmentArgs) object;
    // Comparing key presence first means an instance without the key never equals one that holds
    // it.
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
    // Only the args value contributes, matching equals. A null value gives 31 * 1 + 0 = 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoansManagePortfoliosFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    /**
     * Kept separate from any built instance, because build copies it. One Builder can therefore
     * produce several independent instances.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LoansManagePortfoliosArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LoansManagePortfoliosFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so setArgs can replace the value without
      // touching the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoansManagePortfoliosFragmentArgs build() {
      LoansManagePortfoliosFragmentArgs result = new LoansManagePortfoliosFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgs(@NonNull LoansManagePortfoliosArgs args) {
      // Rejects null at runtime, because @NonNull alone does not stop a caller from passing null.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoansManagePortfoliosArgs getArgs() {
      return (LoansManagePortfoliosArgs) arguments.get("args");
    }
  }
}
