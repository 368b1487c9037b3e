/*
 * Navigation direction that carries one MelviToDepositConfirmationArgs value under the key "args"
 * and names the action the navigation component should run. The constructor stores the value in
 * the map. getArguments turns that map into a Bundle when the navigator asks for it. equals and
 * hashCode let two directions with equal args count as the same.
 */
package app.cash.deposit;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMelviToDepositToConfirmation implements NavDirections {
    /**
     * Public and mutable, but the constructor is the only place where this class writes the "args"
     * entry.
     */
    public final HashMap arguments;

    /**
     * There is no null check here, so a null value is stored and later written to the Bundle as a
     * null Parcelable.
     */
    public ActionMelviToDepositToConfirmation(MelviToDepositConfirmationArgs melviToDepositConfirmationArgs) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.put("args", melviToDepositConfirmationArgs);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_melvi_to_deposit_to_confirmation;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            MelviToDepositConfirmationArgs melviToDepositConfirmationArgs = (MelviToDepositConfirmationArgs) this.arguments.get("args");
            // The test is on the declared class, not on the stored object, so every instance takes
            // the same branch. A null value also takes this branch, which gives "args" mapped to
            // null.
            if (Parcelable.class.isAssignableFrom(MelviToDepositConfirmationArgs.class) || melviToDepositConfirmationArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(melviToDepositConfirmationArgs));
            } else {
                // A class that is neither Parcelable nor Serializable fails here, when the
                // arguments are requested rather than when the direction is built.
                if (!Serializable.class.isAssignableFrom(MelviToDepositConfirmationArgs.class)) {
                    throw new UnsupportedOperationException(MelviToDepositConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(melviToDepositConfirmationArgs));
            }
        }
        return bundle;
    }

    public MelviToDepositConfirmationArgs getArgs() {
        return (MelviToDepositConfirmationArgs) this.arguments.get("args");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionMelviToDepositToConfirmation.class == obj.getClass()) {
            ActionMelviToDepositToConfirmation actionMelviToDepositToConfirmation = (ActionMelviToDepositToConfirmation) obj;
            // A map without "args" differs from one holding "args" mapped to null, even though
            // getArgs returns null for both.
            if (this.arguments.containsKey("args") != actionMelviToDepositToConfirmation.arguments.containsKey("args")) {
                return false;
            }
            return getArgs() == null ? actionMelviToDepositToConfirmation.getArgs() == null : getArgs().equals(actionMelviToDepositToConfirmation.getArgs());
        }
        return false;
    }

    public int hashCode() {
        // Both inputs depend only on args and the constant action id, so equal directions hash
        // alike.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        return "ActionMelviToDepositToMelviToDepositConfirmation(actionId=" + getActionId() + "){args=" + getArgs() + "}";
    }
}
