/*
 * Implements NavDirections for R.id.actionDepositToPlaidLanding, carrying one PlaidLandingArgs
 * value keyed "args" in argMap. getArguments turns that entry into a Bundle, putting it as
 * Parcelable or Serializable according to the declared type, and equals, hashCode and toString all
 * derive from the same entry plus the fixed action id.
 */
package app.portfolio.compose;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.money.R;
import com.pritatec.money.ui.deposit.plaid.PlaidLandingArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionDepositToPlaidLanding implements NavDirections {
    public final HashMap argMap = new HashMap();

    /**
     * Stores the argument as given; a null still creates the "args" key, which getArguments then
     * writes as a null Parcelable.
     */
    public ActionDepositToPlaidLanding(PlaidLandingArgs args) {
        argMap.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.actionDepositToPlaidLanding;
    }

    public PlaidLandingArgs getArgs() {
        return (PlaidLandingArgs) argMap.get("args");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (argMap.containsKey("args")) {
            PlaidLandingArgs args = (PlaidLandingArgs) argMap.get("args");
            if (Parcelable.class.isAssignableFrom(PlaidLandingArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            }
            else {
                // Fails with UnsupportedOperationException when PlaidLandingArgs implements
                // neither interface and the argument is non-null.
                if (!Serializable.class.isAssignableFrom(PlaidLandingArgs.class)) {
                    throw new UnsupportedOperationException(PlaidLandingArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        if (obj != null && ActionDepositToPlaidLanding.class == obj.getClass()) {
            ActionDepositToPlaidLanding actionDepositToPlaidLanding = (ActionDepositToPlaidLanding) obj;
            if (argMap.containsKey("args") != actionDepositToPlaidLanding.argMap.containsKey("args")) {
                return false;
            }
            // Arguments are compared with equals, and two null arguments count as equal.
            return getArgs() == null ? actionDepositToPlaidLanding.getArgs() == null : getArgs().equals(actionDepositToPlaidLanding.getArgs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.actionDepositToPlaidLanding);
    }

    @Override
    public String toString() {
        // Example shape: the class name, "(actionId=" and the numeric id, then "){args=" with the
        // argument's toString or null, then "}".
        return "ActionDepositToPlaidLanding(actionId=" + R.id.actionDepositToPlaidLanding + "){args=" + getArgs() + "}";
    }
}
