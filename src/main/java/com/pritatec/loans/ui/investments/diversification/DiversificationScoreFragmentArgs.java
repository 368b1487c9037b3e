/*
 * Carries a single required navigation argument under the key "args" and moves it between a
 * Bundle, a SavedStateHandle and a typed holder. fromBundle and fromSavedStateHandle fill a new
 * holder only after confirming that the key exists and its value is non-null. toBundle and
 * toSavedStateHandle pick the Parcelable or Serializable write path from the argument's declared
 * class. The nested Builder sets or copies the value and produces independent holders whose
 * private maps are copied on build.
 */
package com.pritatec.loans.ui.investments.diversification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class DiversificationScoreFragmentArgs implements NavArgs {
  /**
   * Raw map holding at most the one "args" entry. Each factory and value-taking Builder
   * constructor stores that entry before returning.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the factories call this, and each puts the key into the empty map before returning.
   */
  private DiversificationScoreFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DiversificationScoreFragmentArgs(HashMap argumentsMap) {
    // Takes a copy, so a Builder reused after build cannot change this instance's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DiversificationScoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DiversificationScoreFragmentArgs result = new DiversificationScoreFragmentArgs();
    // Sets the bundle's class loader and checks that the key is present
    if (!a_2.A(bundle, DiversificationScoreFragmentArgs.class, "args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // This test is about the class, not the stored object. It runs before bundle.get, so an
    // unsupported argument type fails even if the bundle holds a value.
    if (!Parcelable.class.isAssignableFrom(DiversificationScoreArgs.class) && !Serializable.class.isAssignableFrom(DiversificationScoreArgs.class)) {
      throw new UnsupportedOperationException(DiversificationScoreArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // The cast throws ClassCastException if the bundle holds a different type under "args".
    DiversificationScoreArgs args = (DiversificationScoreArgs) bundle.get("args");
    // A mapped null is treated as an error of its own, distinct from the missing-key case above.
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    result.arguments.put("args", args);
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DiversificationScoreFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DiversificationScoreFragmentArgs result = new DiversificationScoreFragmentArgs();
    // No class-type check is needed here, because SavedStateHandle hands back the stored object
    // itself. A value of the wrong type fails with ClassCastException on the typed assignment
    // below.
    if (!savedStateHandle.contains("args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    DiversificationScoreArgs args = savedStateHandle.get("args");
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    result.arguments.put("args", args);
    return result;
  }

  @NonNull
  @SuppressWarnings("unused")
  public DiversificationScoreArgs getArgs() {
    // Unchecked because the map is raw. Only typed methods of this class write the "args" entry.
    return (DiversificationScoreArgs) arguments.get("args");
  }

  @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("args")) {
      DiversificationScoreArgs args = (DiversificationScoreArgs) arguments.get("args");
      // Chooses by declared class. A Parcelable argument type, or a null value, goes to
      // putParcelable below. Only a non-null value of a non-Parcelable type takes the Serializable
      // path.
      if (!Parcelable.class.isAssignableFrom(DiversificationScoreArgs.class) && args != null) {
        if (!Serializable.class.isAssignableFrom(DiversificationScoreArgs.class)) {
          throw new UnsupportedOperationException(DiversificationScoreArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Reached only for classes that are not Parcelable. A class implementing both interfaces
        // is therefore always stored as a Parcelable.
        __outBundle.putSerializable("args", Serializable.class.cast(args));
        return __outBundle;
      }
      __outBundle.putParcelable("args", Parcelable.class.cast(args));
    }
    // If the map lacks "args", the result is an empty Bundle.
    return __outBundle;
  }

  @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      DiversificationScoreArgs args = (DiversificationScoreArgs) arguments.get("args");
      // Mirrors toBundle. For example, a Serializable-only value is set here and returns early,
      // while a Parcelable value is set once after the branch.
      if (!Parcelable.class.isAssignableFrom(DiversificationScoreArgs.class) && args != null) {
        if (!Serializable.class.isAssignableFrom(DiversificationScoreArgs.class)) {
          throw new UnsupportedOperationException(DiversificationScoreArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DiversificationScoreFragmentArgs that = (DiversificationScoreFragmentArgs) object;
    // Instances differ if only one of them holds the key, before the values are compared at all.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Compares values null-safely through the argument's own equals.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes only the args value, consistent with equals. With a null value the result is 31 * 1 +
    // 0 = 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DiversificationScoreFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    /**
     * Independent of built holders, because build copies this map instead of handing it over.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DiversificationScoreArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DiversificationScoreFragmentArgs original) {
      // Copies the map of an existing holder, so setArgs changes only this Builder and later
      // builds.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    @NonNull
    public DiversificationScoreFragmentArgs build() {
      DiversificationScoreFragmentArgs result = new DiversificationScoreFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "WeakerAccess", "ConstantConditions"})
    @NonNull
    public Builder setArgs(@NonNull DiversificationScoreArgs args) {
      // The runtime check enforces the same non-null rule as the other constructor, since the
      // annotation alone does not.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DiversificationScoreArgs getArgs() {
      return (DiversificationScoreArgs) arguments.get("args");
    }
  }
}
