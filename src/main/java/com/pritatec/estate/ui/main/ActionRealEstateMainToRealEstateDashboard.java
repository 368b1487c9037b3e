/*
 * Builds the navigation action that leads from the main screen to the dashboard, carrying one
 * required RealEstateArgs under the key "args". The constructor rejects null and stores the value
 * in the arguments map. getArguments packs the value into a Bundle for the navigation call.
 * equals, hashCode and toString all read the value back through getArgs.
 */
package com.pritatec.estate.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.pritatec.estate.R;
import com.pritatec.estate.ui.RealEstateArgs;

import hashing.HashCodes;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionRealEstateMainToRealEstateDashboard implements NavDirections {
  /**
   * Public and mutable, so callers can add or remove entries after construction; only the "args"
   * key is ever read here.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionRealEstateMainToRealEstateDashboard(@NonNull RealEstateArgs args) {
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("args", args);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      RealEstateArgs args = (RealEstateArgs) arguments.get("args");
      // The test is on the declared class, not on the instance, so every call takes the same
      // branch; a null value is also sent down the Parcelable path.
      if (Parcelable.class.isAssignableFrom(RealEstateArgs.class) || args == null) {
        __result.putParcelable("args", Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
        __result.putSerializable("args", Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public RealEstateArgs getArgs() {
    return (RealEstateArgs) arguments.get("args");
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
    ActionRealEstateMainToRealEstateDashboard that = (ActionRealEstateMainToRealEstateDashboard) object;
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Null-safe comparison of the stored values, where two nulls count as equal; the action id
    // needs no comparison because the class check above already guarantees it matches.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The action id is fed in alongside the value's hash, with 0 standing in when no value is
    // stored.
    return HashCodes.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, getActionId());
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ActionRealEstateMainToRealEstateDashboard(actionId=" + getActionId() + "){"
        + "args=" + getArgs()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_realEstateMain_to_realEstateDashboard;
  }
}
