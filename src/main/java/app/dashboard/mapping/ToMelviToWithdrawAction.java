/*
 * Navigation directions for the withdraw action. They carry one ProductInvestArgs under the key
 * "args", report the action's resource id, and pack the argument into a Bundle for the navigation
 * component. Equality and hashing depend only on that argument and the fixed action id, so two
 * instances built from equal args compare equal.
 */
package app.dashboard.mapping;

import android.os.Bundle;
import android.os.Parcelable;

import com.product.invest.ui.ProductInvestArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class ToMelviToWithdrawAction implements androidx.navigation.NavDirections {
    /**
     * The constructor always puts "args" here, so getArgs and getArguments find it on every
     * instance built by this class.
     */
    public final HashMap argValues = new HashMap();

    public ToMelviToWithdrawAction(ProductInvestArgs productInvestArgs) {
        // Null is rejected up front, so getArgs never returns null for an instance made by this
        // constructor.
        if (productInvestArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        argValues.put("args", productInvestArgs);
    }

    public final ProductInvestArgs getArgs() {
        return (ProductInvestArgs) argValues.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ToMelviToWithdrawAction.class == obj.getClass()) {
            ToMelviToWithdrawAction toMelviToWithdrawAction = (ToMelviToWithdrawAction) obj;
            // The presence of the key is compared first, then the values, with a null on either
            // side handled.
            if (argValues.containsKey("args") != toMelviToWithdrawAction.argValues.containsKey("args")) {
                return false;
            }
            if (getArgs() != null) {
                if (!getArgs().equals(toMelviToWithdrawAction.getArgs())) {
                    return false;
                }
            } else if (toMelviToWithdrawAction.getArgs() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_melvi_to_withdraw;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = argValues;
        if (hashMap.containsKey("args")) {
            ProductInvestArgs productInvestArgs = (ProductInvestArgs) hashMap.get("args");
            // The test is on the declared class, not on the value. If ProductInvestArgs implements
            // Parcelable, the value is stored with putParcelable, and a null value takes this
            // branch as well because Class.cast accepts null. Only a Serializable, non-Parcelable
            // type reaches putSerializable, and a type that is neither throws.
            if (Parcelable.class.isAssignableFrom(ProductInvestArgs.class) || productInvestArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(productInvestArgs));
            } else if (Serializable.class.isAssignableFrom(ProductInvestArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(productInvestArgs));
            } else {
                throw new UnsupportedOperationException(ProductInvestArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The args hash (0 when null) and the action id each go to HashCombiner with 31, so equal
        // args give equal hashes, as equals requires.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_to_melvi_to_withdraw);
    }

    @Override
    public final String toString() {
        // A fixed label with the argument's own toString appended.
        return "ActionMelviToDashboardToMelviToWithdraw(actionId=2131362014){args=" + getArgs() + "}";
    }
}
