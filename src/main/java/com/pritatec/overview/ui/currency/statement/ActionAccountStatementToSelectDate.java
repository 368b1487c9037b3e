/*
 * A NavDirections that pairs one SelectDateArgs value, stored under "args", with a fixed action id
 * from R. The constructor stores the value as given. getArguments builds a fresh Bundle from it on
 * each call. equals, hashCode and toString are built from that value and the action id.
 */
package com.pritatec.overview.ui.currency.statement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.overview.R;
import com.pritatec.overview.ui.currency.statement.select.SelectDateArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class ActionAccountStatementToSelectDate implements NavDirections {
  /**
   * Public and mutable, so outside code can change the arguments after construction; each method
   * reads "args" from here at the time it is called.
   */
  public final HashMap arguments = new HashMap();

  public ActionAccountStatementToSelectDate(SelectDateArgs args) {
    this.arguments.put("args", args);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      SelectDateArgs args = (SelectDateArgs) arguments.get("args");
      // Parcelable is chosen over Serializable when the class implements both; a null value also
      // takes this branch and is stored as null.
      if (Parcelable.class.isAssignableFrom(SelectDateArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(SelectDateArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        // Thrown only when SelectDateArgs implements neither interface, which depends on its
        // declaration rather than on the value.
        throw new UnsupportedOperationException(SelectDateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // The same constant for every instance, so two actions of this class can differ only in their
    // args.
    return R.id.actionAccountStatementFragmentToSelectDateFragment;
  }

  @SuppressWarnings("unchecked")
  public SelectDateArgs getArgs() {
    return (SelectDateArgs) arguments.get("args");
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
    ActionAccountStatementToSelectDate that = (ActionAccountStatementToSelectDate) object;
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // The action id is not compared because it is the same for every instance.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Passes the args hash (0 when args is null) and the action id, each paired with 31, to
    // HashCombiner.combine.
    return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    return "ActionAccountStatementFragmentToSelectDateFragment(actionId=" + getActionId() + "){"
        + "args=" + getArgs()
        + "}";
  }
}
