/*
 * Holds the single required navigation argument "args", a CountryDropDownCreationArgs, in a raw
 * HashMap, and moves it between a Bundle, a SavedStateHandle and this object. The two static
 * factories read and check the value and reject a missing key or a null value with
 * IllegalArgumentException. toBundle and toSavedStateHandle write the value back under the same
 * key. Builder copies or sets the map, and build() hands it to the private constructor, which
 * copies it again. equals, hashCode and toString look only at the "args" entry.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class CountryDropDownFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "args" is the only key this class puts, and no method removes it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map, which the factories fill before returning it or throw.
   */
  @SuppressWarnings("unchecked")
  private CountryDropDownFragmentArgs() {
  }

  /**
   * Copies the entries, so later setArgs calls on the Builder that produced this map do not change
   * the built instance.
   */
  private CountryDropDownFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CountryDropDownFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CountryDropDownFragmentArgs __result = new CountryDropDownFragmentArgs();
    // Only a true result from a_2.A for key "args" leads on to reading the value; otherwise the
    // argument has no default and the else branch throws.
    if (a_2.A(bundle, CountryDropDownFragmentArgs.class, "args")) {
      // The check is made on the declared class, not on the value, so it has the same outcome for
      // every bundle; it runs before the read and cast.
      if (!Parcelable.class.isAssignableFrom(CountryDropDownCreationArgs.class) && !Serializable.class.isAssignableFrom(CountryDropDownCreationArgs.class)) {
        throw new UnsupportedOperationException(CountryDropDownCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      CountryDropDownCreationArgs arg = (CountryDropDownCreationArgs) bundle.get("args");
      // A key that is present but mapped to null is still rejected, since the argument is declared
      // non-null.
      if (arg == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", arg);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CountryDropDownFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CountryDropDownFragmentArgs __result = new CountryDropDownFragmentArgs();
    // Unlike fromBundle, no Parcelable/Serializable check is made here; only the key's presence
    // and a non-null value are required.
    if (savedStateHandle.contains("args")) {
      CountryDropDownCreationArgs arg = (CountryDropDownCreationArgs) savedStateHandle.get("args");
      if (arg == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", arg);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CountryDropDownCreationArgs getArgs() {
    return (CountryDropDownCreationArgs) arguments.get("args");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(@Nullable final Object o) {
    if ( this == o ) return true;
    if ( o == null || getClass() != o.getClass() ) return false;
    final CountryDropDownFragmentArgs that = (CountryDropDownFragmentArgs) o;
    // Key presence is compared first, so an instance holding "args" never equals one without it,
    // even though getArgs would return null for both.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // For example, a value hashing to 5 gives 31 * 1 + 5 = 36, and a missing value gives 31.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("MissingOverride")
  @NonNull
  public Bundle toBundle() {
    final Bundle result = new Bundle();
    // With no "args" entry an empty Bundle is returned.
    if (arguments.containsKey("args")) {
      CountryDropDownCreationArgs arg = (CountryDropDownCreationArgs) arguments.get("args");
      // The branch depends on the declared class, so a Parcelable type always goes through
      // putParcelable; the arg == null test sends a null value down the same call.
      if (Parcelable.class.isAssignableFrom(CountryDropDownCreationArgs.class) || arg == null) {
        result.putParcelable("args", (Parcelable) Parcelable.class.cast(arg));
      } else if (Serializable.class.isAssignableFrom(CountryDropDownCreationArgs.class)) {
        result.putSerializable("args", (Serializable) Serializable.class.cast(arg));
      } else {
        throw new UnsupportedOperationException(CountryDropDownCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    final SavedStateHandle result = new SavedStateHandle();
    // Follows the same branching as toBundle but stores into a fresh SavedStateHandle.
    if (arguments.containsKey("args")) {
      CountryDropDownCreationArgs arg = (CountryDropDownCreationArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(CountryDropDownCreationArgs.class) || arg == null) {
        result.set("args", (Parcelable) Parcelable.class.cast(arg));
      } else if (Serializable.class.isAssignableFrom(CountryDropDownCreationArgs.class)) {
        result.set("args", (Serializable) Serializable.class.cast(arg));
      } else {
        throw new UnsupportedOperationException(CountryDropDownCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "CountryDropDownFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  /**
   * Starts from an existing instance or from a non-null value, and can replace the value through
   * setArgs before build().
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CountryDropDownFragmentArgs original) {
      // Copies the original's entries, so changes made through this builder do not reach the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CountryDropDownCreationArgs args) {
      // The NonNull annotation does not stop a null at runtime, so the value is checked
      // explicitly.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public CountryDropDownFragmentArgs build() {
      // Each call yields a new instance that holds its own copy of the current map.
      CountryDropDownFragmentArgs result = new CountryDropDownFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArgs(@NonNull CountryDropDownCreationArgs args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public CountryDropDownCreationArgs getArgs() {
      return (CountryDropDownCreationArgs) arguments.get("args");
    }
  }
}
