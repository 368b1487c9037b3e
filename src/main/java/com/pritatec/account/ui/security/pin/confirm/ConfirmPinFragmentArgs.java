/*
 * Holds the two required string arguments newPinCode and currentPinCode in a private map. The
 * static factories fill it from a Bundle or SavedStateHandle, and toBundle and toSavedStateHandle
 * write it back out. Each factory, and each Builder constructor or setter that takes a value,
 * throws IllegalArgumentException on a missing key or a null value, so every instance they produce
 * carries both strings. Builder starts from an existing instance or from both values and lets
 * either be replaced; build copies its map into a fresh instance. equals, hashCode and toString
 * all read through the getters.
 */
package com.pritatec.account.ui.security.pin.confirm;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmPinFragmentArgs implements NavArgs {
  /**
   * Only String values are ever put here, which the unchecked casts in the getters and in toBundle
   * rely on.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ConfirmPinFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConfirmPinFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later Builder setter calls do not
    // change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ConfirmPinFragmentArgs fromBundle(Bundle bundle) {
    ConfirmPinFragmentArgs __result = new ConfirmPinFragmentArgs();
    // When this check fails, the else branch throws. A key that passes but maps to null is caught
    // by the null test below. currentPinCode is checked with containsKey instead.
    if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, ConfirmPinFragmentArgs.class,
        "newPinCode")) {
      String newPinCode;
      // getString returns null both for a stored null and for a value of another type, so either
      // case ends in the exception below.
      newPinCode = bundle.getString("newPinCode");
      if (newPinCode == null) {
        throw new IllegalArgumentException("Argument \"newPinCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newPinCode", newPinCode);
    } else {
      throw new IllegalArgumentException("Required argument \"newPinCode\" is missing and does not have an android:defaultValue");
    }
    // Checked only after newPinCode has passed, so a Bundle missing both keys reports newPinCode.
    if (bundle.containsKey("currentPinCode")) {
      String currentPinCode;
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
  public static ConfirmPinFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ConfirmPinFragmentArgs __result = new ConfirmPinFragmentArgs();
    // Same order and rules as fromBundle, using contains for both keys.
    if (savedStateHandle.contains("newPinCode")) {
      String newPinCode;
      // get is an unchecked generic read: a stored non-String value fails here with
      // ClassCastException, before the null check.
      newPinCode = savedStateHandle.get("newPinCode");
      if (newPinCode == null) {
        throw new IllegalArgumentException("Argument \"newPinCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newPinCode", newPinCode);
    } else {
      throw new IllegalArgumentException("Required argument \"newPinCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("currentPinCode")) {
      String currentPinCode;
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
  public String getNewPinCode() {
    return (String) arguments.get("newPinCode");
  }

  @SuppressWarnings("unchecked")
  public String getCurrentPinCode() {
    return (String) arguments.get("currentPinCode");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Writes only keys present in the map, so an instance from the factories or Builder yields a
    // Bundle holding both strings.
    Bundle __result = new Bundle();
    if (arguments.containsKey("newPinCode")) {
      String newPinCode = (String) arguments.get("newPinCode");
      __result.putString("newPinCode", newPinCode);
    }
    if (arguments.containsKey("currentPinCode")) {
      String currentPinCode = (String) arguments.get("currentPinCode");
      __result.putString("currentPinCode", currentPinCode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle; the result carries the same keys that fromSavedStateHandle requires, so it
    // can be read back by it.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("newPinCode")) {
      String newPinCode = (String) arguments.get("newPinCode");
      __result.set("newPinCode", newPinCode);
    }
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
    ConfirmPinFragmentArgs that = (ConfirmPinFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key mapped to null count as
    // different even though both getters return null.
    if (arguments.containsKey("newPinCode") != that.arguments.containsKey("newPinCode")) {
      return false;
    }
    if (getNewPinCode() != null ? !getNewPinCode().equals(that.getNewPinCode()) : that.getNewPinCode() != null) {
      return false;
    }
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
    // Uses only the values, so objects that are equal by equals still hash alike. Example: both
    // values null gives 31*1+0 = 31, then 31*31+0 = 961.
    int result = 1;
    result = 31 * result + (getNewPinCode() != null ? getNewPinCode().hashCode() : 0);
    result = 31 * result + (getCurrentPinCode() != null ? getCurrentPinCode().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ConfirmPinFragmentArgs{"
        + "newPinCode=" + getNewPinCode()
        + ", currentPinCode=" + getCurrentPinCode()
        + "}";
  }

  /**
   * Mutable staging copy of the arguments; build can be called more than once, and each call gives
   * an independent instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ConfirmPinFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String newPinCode, String currentPinCode) {
      // newPinCode is stored before currentPinCode is tested, but a null currentPinCode still
      // throws out of the constructor, so no half-filled Builder is returned.
      if (newPinCode == null) {
        throw new IllegalArgumentException("Argument \"newPinCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newPinCode", newPinCode);
      if (currentPinCode == null) {
        throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentPinCode", currentPinCode);
    }

    @SuppressWarnings("unchecked")
    public ConfirmPinFragmentArgs build() {
      ConfirmPinFragmentArgs result = new ConfirmPinFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setNewPinCode(String newPinCode) {
      // Replaces the staged value and returns this for chaining; null is rejected so that build
      // keeps both strings.
      if (newPinCode == null) {
        throw new IllegalArgumentException("Argument \"newPinCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newPinCode", newPinCode);
      return this;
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
    public String getNewPinCode() {
      // Returns the staged value, reflecting any setter calls made so far.
      return (String) arguments.get("newPinCode");
    }

    @SuppressWarnings("unchecked")
    public String getCurrentPinCode() {
      return (String) arguments.get("currentPinCode");
    }
  }
}
