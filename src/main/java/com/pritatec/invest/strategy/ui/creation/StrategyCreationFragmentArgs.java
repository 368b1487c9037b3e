/*
 * Holds the two required inputs of the strategy-creation screen, a StrategyCreationArgs and a
 * selected strategy name, and converts them to and from a Bundle or a SavedStateHandle. Instances
 * come from fromBundle, fromSavedStateHandle or the Builder. Each of these paths either fills both
 * keys of the arguments map with non-null values or throws IllegalArgumentException. toBundle and
 * toSavedStateHandle write the values back under the same keys, so their output can be fed to
 * fromBundle and fromSavedStateHandle.
 */
package com.pritatec.invest.strategy.ui.creation;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class StrategyCreationFragmentArgs implements NavArgs {
  /**
   * Keys are "strategyCreation" and "selectedStrategyName". Every construction path fills both
   * with non-null values, which the NonNull getters rely on.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle and fromSavedStateHandle, which fill both keys before returning or
   * throw.
   */
  private StrategyCreationFragmentArgs() {
  }

  /**
   * Copies the entries into this object's own map, so later Builder setters do not change an
   * instance that was already built.
   */
  private StrategyCreationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static StrategyCreationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StrategyCreationFragmentArgs __result = new StrategyCreationFragmentArgs();
    // Makes the Bundle use this app's class loader when it unparcels StrategyCreationArgs, which
    // is an app class.
    bundle.setClassLoader(StrategyCreationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("strategyCreation")) {
      StrategyCreationArgs strategyCreation;
      // Tests the declared class, not the value. If StrategyCreationArgs were neither Parcelable
      // nor Serializable, every call with this key present would throw here.
      if (Parcelable.class.isAssignableFrom(StrategyCreationArgs.class) || Serializable.class.isAssignableFrom(StrategyCreationArgs.class)) {
        strategyCreation = (StrategyCreationArgs) bundle.get("strategyCreation");
      } else {
        throw new UnsupportedOperationException(StrategyCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected just like a missing key, only with a
      // different message.
      if (strategyCreation == null) {
        throw new IllegalArgumentException("Argument \"strategyCreation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("strategyCreation", strategyCreation);
    } else {
      throw new IllegalArgumentException("Required argument \"strategyCreation\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedStrategyName")) {
      String selectedStrategyName;
      // Bundle.getString also returns null when the stored value is not a String, so a wrongly
      // typed value is rejected by the null check below.
      selectedStrategyName = bundle.getString("selectedStrategyName");
      if (selectedStrategyName == null) {
        throw new IllegalArgumentException("Argument \"selectedStrategyName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedStrategyName", selectedStrategyName);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedStrategyName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  public static StrategyCreationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StrategyCreationFragmentArgs __result = new StrategyCreationFragmentArgs();
    // Unlike fromBundle, there is no Parcelable or Serializable test and no class-loader step. A
    // stored value of the wrong type fails with ClassCastException on assignment rather than
    // IllegalArgumentException.
    if (savedStateHandle.contains("strategyCreation")) {
      StrategyCreationArgs strategyCreation;
      strategyCreation = savedStateHandle.get("strategyCreation");
      if (strategyCreation == null) {
        throw new IllegalArgumentException("Argument \"strategyCreation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("strategyCreation", strategyCreation);
    } else {
      throw new IllegalArgumentException("Required argument \"strategyCreation\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedStrategyName")) {
      String selectedStrategyName;
      selectedStrategyName = savedStateHandle.get("selectedStrategyName");
      if (selectedStrategyName == null) {
        throw new IllegalArgumentException("Argument \"selectedStrategyName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedStrategyName", selectedStrategyName);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedStrategyName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public StrategyCreationArgs getStrategyCreation() {
    // Never null for a built instance, because every creating path stores a non-null value under
    // this key.
    return (StrategyCreationArgs) arguments.get("strategyCreation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectedStrategyName() {
    return (String) arguments.get("selectedStrategyName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("strategyCreation")) {
      StrategyCreationArgs strategyCreation = (StrategyCreationArgs) this.arguments.get("strategyCreation");
      // Parcelable is preferred over Serializable. A null value would also take this branch, since
      // Parcelable.class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(StrategyCreationArgs.class) || strategyCreation == null) {
        __result.putParcelable("strategyCreation", (Parcelable) Parcelable.class.cast(strategyCreation));
      } else if (Serializable.class.isAssignableFrom(StrategyCreationArgs.class)) {
        __result.putSerializable("strategyCreation", (Serializable) Serializable.class.cast(strategyCreation));
      } else {
        throw new UnsupportedOperationException(StrategyCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (this.arguments.containsKey("selectedStrategyName")) {
      String selectedStrategyName = (String) this.arguments.get("selectedStrategyName");
      __result.putString("selectedStrategyName", selectedStrategyName);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but fills a new SavedStateHandle, so fromSavedStateHandle can read the same
    // keys back.
    SavedStateHandle __result = new SavedStateHandle();
    if (this.arguments.containsKey("strategyCreation")) {
      StrategyCreationArgs strategyCreation = (StrategyCreationArgs) this.arguments.get("strategyCreation");
      if (Parcelable.class.isAssignableFrom(StrategyCreationArgs.class) || strategyCreation == null) {
        __result.set("strategyCreation", (Parcelable) Parcelable.class.cast(strategyCreation));
      } else if (Serializable.class.isAssignableFrom(StrategyCreationArgs.class)) {
        __result.set("strategyCreation", (Serializable) Serializable.class.cast(strategyCreation));
      } else {
        throw new UnsupportedOperationException(StrategyCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (this.arguments.containsKey("selectedStrategyName")) {
      String selectedStrategyName = (String) this.arguments.get("selectedStrategyName");
      __result.set("selectedStrategyName", selectedStrategyName);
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
    StrategyCreationFragmentArgs that = (StrategyCreationFragmentArgs) object;
    // Presence is compared before values, so a missing key and a key mapped to null never count as
    // equal.
    if (arguments.containsKey("strategyCreation") != that.arguments.containsKey("strategyCreation")) {
      return false;
    }
    if (getStrategyCreation() != null ? !getStrategyCreation().equals(that.getStrategyCreation()) : that.getStrategyCreation() != null) {
      return false;
    }
    if (arguments.containsKey("selectedStrategyName") != that.arguments.containsKey("selectedStrategyName")) {
      return false;
    }
    if (getSelectedStrategyName() != null ? !getSelectedStrategyName().equals(that.getSelectedStrategyName()) : that.getSelectedStrategyName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with component hashes a and b, the result is 31 * (31 + a) + b = 961 + 31a + b. For
    // a = 2 and b = 5 this gives 1028.
    result = 31 * result + (getStrategyCreation() != null ? getStrategyCreation().hashCode() : 0);
    result = 31 * result + (getSelectedStrategyName() != null ? getSelectedStrategyName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StrategyCreationFragmentArgs{"
        + "strategyCreation=" + getStrategyCreation()
        + ", selectedStrategyName=" + getSelectedStrategyName()
        + "}";
  }

  /**
   * Collects both arguments under the same non-null rules as fromBundle. build copies the map, so
   * the builder can be changed and reused without touching results it already produced.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance, so both keys are already set and the setters
     * only replace them.
     */
    public Builder(@NonNull StrategyCreationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull StrategyCreationArgs strategyCreation,
        @NonNull String selectedStrategyName) {
      // Each value is checked just before it is stored. A null name throws after the first put, so
      // no half-filled builder is ever returned.
      if (strategyCreation == null) {
        throw new IllegalArgumentException("Argument \"strategyCreation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("strategyCreation", strategyCreation);
      if (selectedStrategyName == null) {
        throw new IllegalArgumentException("Argument \"selectedStrategyName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedStrategyName", selectedStrategyName);
    }

    @NonNull
    public StrategyCreationFragmentArgs build() {
      StrategyCreationFragmentArgs result = new StrategyCreationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStrategyCreation(@NonNull StrategyCreationArgs strategyCreation) {
      if (strategyCreation == null) {
        throw new IllegalArgumentException("Argument \"strategyCreation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("strategyCreation", strategyCreation);
      return this;
    }

    @NonNull
    public Builder setSelectedStrategyName(@NonNull String selectedStrategyName) {
      if (selectedStrategyName == null) {
        throw new IllegalArgumentException("Argument \"selectedStrategyName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedStrategyName", selectedStrategyName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StrategyCreationArgs getStrategyCreation() {
      // Non-null, because both constructors set this key and the setters only replace it with
      // non-null values.
      return (StrategyCreationArgs) arguments.get("strategyCreation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedStrategyName() {
      return (String) arguments.get("selectedStrategyName");
    }
  }
}
