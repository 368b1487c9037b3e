/*
 * Implements NavDirections for the action R.id.actionDepositToDepositManual with a single
 * DepositManualArgs stored under "args". Construction fills argMap, and getArgs and getArguments
 * read from it, the latter building the Bundle handed over for navigation; equals, hashCode and
 * toString all go through getArgs.
 */
package app.portfolio.compose;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.money.R;
import com.pritatec.money.ui.deposit.manual.DepositManualArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionDepositToDepositManual implements NavDirections {
    /**
     * Holds the one "args" entry; it is public and mutable, and the constructor adds the key even
     * when the argument is null.
     */
    public final HashMap argMap = new HashMap();

    public ActionDepositToDepositManual(DepositManualArgs args) {
        argMap.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.actionDepositToDepositManual;
    }

    public DepositManualArgs getArgs() {
        return (DepositManualArgs) argMap.get("args");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (argMap.containsKey("args")) {
            DepositManualArgs args = (DepositManualArgs) argMap.get("args");
            // Null always goes this way, so putParcelable stores null under "args" even for a
            // Serializable-only type.
            if (Parcelable.class.isAssignableFrom(DepositManualArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            }
            else {
                // Only reached for a non-null argument whose declared class is not Parcelable; the
                // throw fires when that class is not Serializable either.
                if (!Serializable.class.isAssignableFrom(DepositManualArgs.class)) {
                    throw new UnsupportedOperationException(DepositManualArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionDepositToDepositManual.class == obj.getClass()) {
            ActionDepositToDepositManual actionDepositToDepositManual = (ActionDepositToDepositManual) obj;
            // Differing key presence means unequal, even though getArgs returns null both for a
            // missing key and for a stored null.
            if (argMap.containsKey("args") != actionDepositToDepositManual.argMap.containsKey("args")) {
                return false;
            }
            return getArgs() == null ? actionDepositToDepositManual.getArgs() == null : getArgs().equals(actionDepositToDepositManual.getArgs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.actionDepositToDepositManual);
    }

    @Override
    public String toString() {
        return "ActionDepositToDepositManual(actionId=" + R.id.actionDepositToDepositManual + "){args=" + getArgs() + "}";
    }
}
