/*
 * Navigation action that carries one FundsArgs value under the key args to a fixed destination id.
 * getArguments writes that value into a Bundle, choosing Parcelable or Serializable storage from
 * the declared type. equals, hashCode and toString are all built from the same value.
 */
package com.pritatec.money.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFundsTabToFunds implements NavDirections {
  /**
   * Public and mutable; the constructor stores its value without a null check.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionFundsTabToFunds(FundsArgs args) {
    this.arguments.put("args", args);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("args")) {
      FundsArgs args = (FundsArgs) arguments.get("args");
      // A null value takes the Parcelable branch and is written as a null entry.
      if (Parcelable.class.isAssignableFrom(FundsArgs.class) || args == null) {
        __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(FundsArgs.class)) {
        __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(FundsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_funds_tab_to_funds;
  }

  @SuppressWarnings("unchecked")
  public FundsArgs getArgs() {
    return (FundsArgs) arguments.get("args");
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
    ActionFundsTabToFunds that = (ActionFundsTabToFunds) object;
    // Presence is compared before value, so a missing key and a stored null are not equal.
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
    // Passes the args hash, 0 when null, together with the action id to HashCombiner.
    return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_funds_tab_to_funds);
  }

  @Override
  public String toString() {
    return "ActionFundsTabToFunds(actionId=" + getActionId() + "){"
        + "args=" + getArgs()
        + "}";
  }
}
