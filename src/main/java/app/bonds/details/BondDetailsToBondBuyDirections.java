/*
 * Describes the navigation action from the bond details screen to the bond buy screen, carrying
 * one BondBuyArgs value under the key "args". The constructor stores the value, and getArguments
 * turns it into a Bundle for the navigation call. equals, hashCode and toString all work from that
 * same map entry together with the fixed action id.
 */
package app.bonds.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.bonds.ui.invest.BondBuyArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class BondDetailsToBondBuyDirections implements NavDirections {
    /**
     * Holds at most the one "args" entry, which the constructor always adds.
     */
    public final HashMap arguments = new HashMap<>();

    public BondDetailsToBondBuyDirections(BondBuyArgs bondBuyArgs) {
        // Null is refused here, so an instance built through this constructor always starts with a
        // non-null args value.
        if (bondBuyArgs != null) {
            this.arguments.put("args", bondBuyArgs);
        } else {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_bond_details_screen_to_bond_buy_fragment;
    }

    public final BondBuyArgs getArgs() {
        return (BondBuyArgs) this.arguments.get("args");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && BondDetailsToBondBuyDirections.class == obj.getClass()) {
            BondDetailsToBondBuyDirections bondDetailsToBondBuyDirections = (BondDetailsToBondBuyDirections) obj;
            // An instance that has the key and one that lacks it are unequal, even when both
            // getArgs calls return null.
            if (this.arguments.containsKey("args") != bondDetailsToBondBuyDirections.arguments.containsKey("args")) {
                return false;
            }
            return getArgs() == null ? bondDetailsToBondBuyDirections.getArgs() == null : getArgs().equals(bondDetailsToBondBuyDirections.getArgs());
        }
        return false;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            BondBuyArgs bondBuyArgs = (BondBuyArgs) hashMap.get("args");
            // Chooses parcelable storage when BondBuyArgs implements Parcelable, or when the value
            // is null, since a null entry needs no class support. Otherwise it falls back to
            // serializable storage.
            if (Parcelable.class.isAssignableFrom(BondBuyArgs.class) || bondBuyArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(bondBuyArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(BondBuyArgs.class)) {
                    // Reached only when the class implements neither interface, in which case no
                    // Bundle can be built.
                    throw new UnsupportedOperationException(BondBuyArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(bondBuyArgs));
            }
        }
        return bundle;
    }

    public final int hashCode() {
        // Mixes the args hash (0 for null) with the action id through HashCombiner, so equal args
        // always give equal hashes, as equals requires.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_bond_details_screen_to_bond_buy_fragment);
    }

    public final String toString() {
        return "ActionBondDetailsScreenToBondBuyFragment(actionId=" + R.id.action_bond_details_screen_to_bond_buy_fragment + "){args=" + getArgs() + "}";
    }
}
