/*
 * Wraps the single required string argument currentPinCode in a private map. The static factories
 * read it from a Bundle or SavedStateHandle, and toBundle and toSavedStateHandle write it back. A
 * missing key or a null value makes every factory, Builder constructor and setter throw
 * IllegalArgumentException, so the instances they create always hold a non-null currentPinCode.
 * Builder either copies an existing instance or starts from a value, and build hands its map to
 * the private constructor, which copies it.
 */
package com.pritatec.account.ui.security.pin.enter;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewPinFragmentArgs implements NavArgs {
  /**
   * Holds String values only; getCurrentPinCode and toBundle cast on read.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NewPinFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewPinFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder reused after build does not alter the instance it returned.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NewPinFragmentArgs fromBundle(Bundle bundle) {
    NewPinFragmentArgs __result = new NewPinFragmentArgs();
    // A false result here throws in the else branch; a key that passes but holds null is rejected
    // by the null test below.
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, NewPinFragmentArgs.class,
        "currentPinCode")) {
      String currentPinCode;
      // getString gives null for a stored null or for a non-String value, and both lead to the
      // exception.
      currentPinCode = bundle.getString("currentPinCode");
      if (currentPinCode == null) {
        throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentPinCode", currentPinCode);
    } else {
      throw new IllegalArgumentException("Required argument \"currentPinCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static NewPinFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    NewPinFragmentArgs __result = new NewPinFragmentArgs();
    // Same rules as fromBundle, but presence is tested with contains.
    if (savedStateHandle.contains("currentPinCode")) {
      String currentPinCode;
      // Unchecked generic read: a stored non-String value throws ClassCastException here rather
      // than reaching the null check.
      currentPinCode = savedStateHandle.get("currentPinCode");
      if (currentPinCode == null) {
        throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentPinCode", currentPinCode);
    } else {
      throw new IllegalArgumentException("Required argument \"currentPinCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCurrentPinCode() {
    return (String) arguments.get("currentPinCode");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Skipped only for an instance lacking the key, which the factories and Builder never produce.
    if (arguments.containsKey("currentPinCode")) {
      String currentPinCode = (String) arguments.get("currentPinCode");
      __result.putString("currentPinCode", currentPinCode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("currentPinCode")) {
      String currentPinCode = (String) arguments.get("currentPinCode");
      __result.set("currentPinCode", currentPinCode);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewPinFragmentArgs that = (NewPinFragmentArgs) object;
    // Presence is compared first, so a missing key differs from one mapped to null even though the
    // getter returns null for both.
    if (arguments.containsKey("currentPinCode") != that.arguments.containsKey("currentPinCode")) {
      return false;
    }
    if (getCurrentPinCode() != null ? !getCurrentPinCode().equals(that.getCurrentPinCode()) : that.getCurrentPinCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // The result is 31 plus the value's hash; with a null value it is 31*1+0 = 31.
    int result = 1;
    result = 31 * result + (getCurrentPinCode() != null ? getCurrentPinCode().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "NewPinFragmentArgs{"
        + "currentPinCode=" + getCurrentPinCode()
        + "}";
  }

  /**
   * Staging copy whose setter rejects null and returns this for chaining; each build call yields a
   * separate instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NewPinFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String currentPinCode) {
      if (currentPinCode == null) {
        throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentPinCode", currentPinCode);
    }

    @SuppressWarnings("unchecked")
    public NewPinFragmentArgs build() {
      NewPinFragmentArgs result = new NewPinFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setCurrentPinCode(String currentPinCode) {
      if (currentPinCode == null) {
        throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentPinCode", currentPinCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCurrentPinCode() {
      return (String) arguments.get("currentPinCode");
    }
  }
}
