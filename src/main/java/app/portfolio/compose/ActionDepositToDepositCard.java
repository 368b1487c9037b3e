/*
 * Implements NavDirections for the action R.id.actionDepositToDepositCard, carrying one
 * DepositCardArgs under the key "args". The constructor stores the argument in argMap, and every
 * other method reads it back from there: getArguments packs it into a Bundle for navigation, while
 * equals, hashCode and toString compare, hash and print it.
 */
package app.portfolio.compose;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.money.R;
import com.pritatec.money.ui.deposit.card.DepositCardArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionDepositToDepositCard implements NavDirections {
    /**
     * Public and mutable; the constructor puts the "args" key even for a null argument.
     */
    public final HashMap argMap = new HashMap();

    public ActionDepositToDepositCard(DepositCardArgs args) {
        argMap.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.actionDepositToDepositCard;
    }

    public DepositCardArgs getArgs() {
        return (DepositCardArgs) argMap.get("args");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (argMap.containsKey("args")) {
            DepositCardArgs args = (DepositCardArgs) argMap.get("args");
            // A null argument takes this branch whatever the declared type, so the Bundle gets a
            // null under "args".
            if (Parcelable.class.isAssignableFrom(DepositCardArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            }
            else {
                // Checks the declared class, not the runtime object, so if DepositCardArgs is
                // neither Parcelable nor Serializable, every non-null argument throws here.
                if (!Serializable.class.isAssignableFrom(DepositCardArgs.class)) {
                    throw new UnsupportedOperationException(DepositCardArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        if (obj != null && ActionDepositToDepositCard.class == obj.getClass()) {
            ActionDepositToDepositCard actionDepositToDepositCard = (ActionDepositToDepositCard) obj;
            if (argMap.containsKey("args") != actionDepositToDepositCard.argMap.containsKey("args")) {
                return false;
            }
            return getArgs() == null ? actionDepositToDepositCard.getArgs() == null : getArgs().equals(actionDepositToDepositCard.getArgs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The argument's hash, or 0 when it is null, and the fixed action id go to W.a_2.b, each
        // with 31.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.actionDepositToDepositCard);
    }

    @Override
    public String toString() {
        return "ActionDepositToDepositCard(actionId=" + R.id.actionDepositToDepositCard + "){args=" + getArgs() + "}";
    }
}
