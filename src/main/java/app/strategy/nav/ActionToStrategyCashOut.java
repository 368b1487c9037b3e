/*
 * Navigation directions to the strategy cash-out screen. One StrategyCashOutArgs, possibly null,
 * is kept under the key args and copied into a fresh Bundle each time getArguments runs.
 */
package app.strategy.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToStrategyCashOut implements NavDirections {

    public final HashMap<String, Object> arguments = new HashMap();

    public ActionToStrategyCashOut(StrategyCashOutArgs args) {
        // There is no null check, so getArgs can return null; equals, hashCode and getArguments
        // all handle that case.
        arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.actionLoansManagePortfoliosToStrategyCashOut;
    }

    public StrategyCashOutArgs getArgs() {
        return (StrategyCashOutArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // This uses getClass equality, not instanceof, so only this exact class can be equal.
        if (object != null && getClass() == object.getClass()) {
            ActionToStrategyCashOut that = (ActionToStrategyCashOut) object;
            if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            } else if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is made on each call, so putting or removing entries in it leaves this
        // object's map unchanged.
        Bundle bundle = new Bundle();
        if (arguments.containsKey("args")) {
            StrategyCashOutArgs args = (StrategyCashOutArgs) arguments.get("args");
            // The declared class chooses the path. Parcelable classes, and null values, use
            // putParcelable. Otherwise a Serializable class uses putSerializable, and anything
            // else throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(StrategyCashOutArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(StrategyCashOutArgs.class)) {
                    throw new UnsupportedOperationException(StrategyCashOutArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: an args hash of 5 gives 31 * 36 + actionId = 1116 + actionId.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionLoansManagePortfoliosToStrategyCashOut(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
