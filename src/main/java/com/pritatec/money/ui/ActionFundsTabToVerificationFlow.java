/*
 * Navigation action to the verification flow destination, carrying one VerificationFlowArgs value
 * under the key args. getArguments turns that value into a Bundle for the navigation call. It uses
 * Parcelable storage when the declared type is Parcelable and Serializable otherwise. equals,
 * hashCode and toString all read the same value.
 */
package com.pritatec.money.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import runtime.HashCombiner;

import com.pritatec.verification.flow.ui.VerificationFlowArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFundsTabToVerificationFlow implements NavDirections {
  /**
   * Public and mutable; nothing here stops a null value from being stored under args.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionFundsTabToVerificationFlow(VerificationFlowArgs args) {
    // A null argument is accepted here and later written as a null Parcelable entry.
    this.arguments.put("args", args);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("args")) {
      VerificationFlowArgs args = (VerificationFlowArgs) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(VerificationFlowArgs.class) || args == null) {
        __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(VerificationFlowArgs.class)) {
        __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        // Reached only when the declared type is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(VerificationFlowArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_funds_tab_to_verification_flow;
  }

  @SuppressWarnings("unchecked")
  public VerificationFlowArgs getArgs() {
    return (VerificationFlowArgs) arguments.get("args");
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
    ActionFundsTabToVerificationFlow that = (ActionFundsTabToVerificationFlow) object;
    // Presence is checked first, so an empty map and a map holding null compare unequal.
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
    // The hash mixes the args hash, 0 when null, with this action's fixed id.
    return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_funds_tab_to_verification_flow);
  }

  @Override
  public String toString() {
    return "ActionFundsTabToVerificationFlow(actionId=" + getActionId() + "){"
        + "args=" + getArgs()
        + "}";
  }
}
