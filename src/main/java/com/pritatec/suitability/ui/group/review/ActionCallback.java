/*
 * Describes one navigation action by pairing a fixed action resource id with a
 * SuitabilityGroupArgs value. The NavDirections contract exposes the pair through getActionId and
 * getArguments. Unlike the fragment argument classes, the constructor accepts null and the public
 * map can be changed directly, so getArgs may return null.
 */
package com.pritatec.suitability.ui.group.review;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.pritatec.suitability.R;
import com.pritatec.suitability.ui.group.SuitabilityGroupArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionCallback implements NavDirections {
  /**
   * Public and mutable: callers can replace or remove the "args" entry after construction, and
   * getArguments and equals read its state at call time.
   */
  public final HashMap arguments = new HashMap();

  public ActionCallback(SuitabilityGroupArgs args) {
    this.arguments.put("args", args);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      SuitabilityGroupArgs args = (SuitabilityGroupArgs) arguments.get("args");
      // A null value goes through the Parcelable branch and is stored as null, so the key is still
      // present in the Bundle.
      if (Parcelable.class.isAssignableFrom(SuitabilityGroupArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(SuitabilityGroupArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(SuitabilityGroupArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_suitabilityGroupReviewFragment_to_suitabilityGroupFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SuitabilityGroupArgs getArgs() {
    return (SuitabilityGroupArgs) arguments.get("args");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionCallback that = (ActionCallback) object;
    // A map emptied through the public field differs from one that holds "args" with a null value,
    // even though getArgs returns null for both.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    // The id is the same constant for every instance, so this test never tells two instances
    // apart.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A value with hashCode 5 gives (31 + 5) * 31 + id, that is 1116 + id, and a null value gives
    // 961 + id.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSuitabilityGroupReviewFragmentToSuitabilityGroupFragment(actionId=" + getActionId() + "){"
        + "args=" + getArgs()
        + "}";
  }
}
