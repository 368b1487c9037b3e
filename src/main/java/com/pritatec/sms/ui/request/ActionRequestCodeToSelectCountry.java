/*
 * Describes one navigation action, from the request-code screen to the country selection screen,
 * carrying a single SelectCountryWithPhoneArgs under the key "args". The navigator reads
 * getActionId for the action and getArguments for the Bundle handed to the destination. hashCode
 * mixes the action id with the argument, and equals compares the argument within the same class.
 */
package com.pritatec.sms.ui.request;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.pritatec.countries.ui.phone.SelectCountryWithPhoneArgs;
import com.pritatec.sms.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionRequestCodeToSelectCountry implements NavDirections {
  /**
   * Public and raw-typed; getArgs and getArguments both cast the "args" entry, so storing another
   * type there breaks those casts.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionRequestCodeToSelectCountry(@NonNull SelectCountryWithPhoneArgs args) {
    this.arguments.put("args", args);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      SelectCountryWithPhoneArgs args = (SelectCountryWithPhoneArgs) arguments.get("args");
      // The branch is chosen by the declared class, not the instance, and a null args also goes
      // through putParcelable, storing null under "args".
      if (Parcelable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(SelectCountryWithPhoneArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_requestCodeFragment_to_selectCountryFragment;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public SelectCountryWithPhoneArgs getArgs() {
    return (SelectCountryWithPhoneArgs) arguments.get("args");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionRequestCodeToSelectCountry that = (ActionRequestCodeToSelectCountry) object;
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
    // Combines with multiplier 31: if args hashes to h, the result is 31*(31+h)+actionId.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionRequestCodeFragmentToSelectCountryFragment(actionId=" + getActionId() + "){"
        + "args=" + getArgs()
        + "}";
  }
}
