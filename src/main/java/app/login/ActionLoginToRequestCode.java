/*
 * Navigation action from the login screen to the request-code screen, carrying one RequestCodeArgs
 * value under the key "args". The constructor fills the arguments map and getArgs reads it back.
 * getArguments copies the value into a Bundle for the navigation library, choosing Parcelable or
 * Serializable storage from the argument class. equals, hashCode and toString all read the same
 * map entry, so two actions with equal arguments compare equal and hash alike.
 */
package app.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import runtime.HashCombiner;

import com.pritatec.sms.ui.request.RequestCodeArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoginToRequestCode implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always stores "args", even when the value
     * passed in is null.
     */
    public final HashMap arguments = new HashMap();

    public ActionLoginToRequestCode(RequestCodeArgs requestCodeArgs) {
        this.arguments.put("args", requestCodeArgs);
    }

    @Override
    public int getActionId() {
        return R.id.actionLoginFragmentToRequestCodeFragment;
    }

    public RequestCodeArgs getArgs() {
        return (RequestCodeArgs) this.arguments.get("args");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionLoginToRequestCode actionLoginToRequestCode = (ActionLoginToRequestCode) obj;
        if (this.arguments.containsKey("args") != actionLoginToRequestCode.arguments.containsKey("args")) {
            return false;
        }
        // Null-safe comparison: two null arguments count as equal, and a null never equals a
        // non-null value.
        return getArgs() != null ? getArgs().equals(actionLoginToRequestCode.getArgs()) : actionLoginToRequestCode.getArgs() == null;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            RequestCodeArgs requestCodeArgs = (RequestCodeArgs) this.arguments.get("args");
            // A Parcelable class, or a null value, goes to putParcelable below; otherwise
            // Serializable is tried, and any other class throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(RequestCodeArgs.class) && requestCodeArgs != null) {
                if (Serializable.class.isAssignableFrom(RequestCodeArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(requestCodeArgs));
                } else {
                    throw new UnsupportedOperationException(RequestCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(requestCodeArgs));
            }
        }
        return bundle;
    }

    public int hashCode() {
        // The action id is a constant here, so two objects equal under equals() feed the same
        // inputs and get the same hash.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.actionLoginFragmentToRequestCodeFragment);
    }

    public String toString() {
        return "ActionLoginFragmentToRequestCodeFragment(actionId=" + R.id.actionLoginFragmentToRequestCodeFragment + "){args=" + getArgs() + "}";
    }
}
