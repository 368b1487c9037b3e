/*
 * Navigation direction from the request-code screen to the code-validation screen, holding one
 * ValidateCodeArgs under "args". getArguments packs that value into a Bundle as a Parcelable or a
 * Serializable, depending on how ValidateCodeArgs is declared, and getActionId names the
 * navigation action to follow.
 */
package com.pritatec.sms.ui.request;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.pritatec.sms.R;
import com.pritatec.sms.ui.validate.ValidateCodeArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionRequestCodeToValidateCode implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor fills "args" and this class writes no other
   * key.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionRequestCodeToValidateCode(@NonNull ValidateCodeArgs args) {
    this.arguments.put("args", args);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      ValidateCodeArgs args = (ValidateCodeArgs) arguments.get("args");
      // If ValidateCodeArgs is neither Parcelable nor Serializable and args is non-null, the final
      // branch throws, so the action cannot produce its Bundle.
      if (Parcelable.class.isAssignableFrom(ValidateCodeArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(ValidateCodeArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(ValidateCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_requestCodeFragment_to_validateCodeFragment;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public ValidateCodeArgs getArgs() {
    return (ValidateCodeArgs) arguments.get("args");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionRequestCodeToValidateCode that = (ActionRequestCodeToValidateCode) object;
    // Key presence is compared first, so an instance whose "args" entry was removed from the
    // public map differs from one holding null.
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
    int result = 1;
    // Unlike equals, the action id takes part here; it is a constant, so equal objects still hash
    // alike.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionRequestCodeFragmentToValidateCodeFragment(actionId=" + getActionId() + "){"
        + "args=" + getArgs()
        + "}";
  }
}
