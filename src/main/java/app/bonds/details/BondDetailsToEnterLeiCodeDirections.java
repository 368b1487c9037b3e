/*
 * Describes the navigation action from the bond details screen to the LEI code entry screen,
 * carrying one EnterLeiCodeArgs value under the key "args". getArguments packs that value into a
 * Bundle for navigation. equals, hashCode and toString compare or print the same entry alongside
 * the fixed action id.
 */
package app.bonds.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.lei.ui.warning.enter.EnterLeiCodeArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class BondDetailsToEnterLeiCodeDirections implements NavDirections {
    /**
     * Always holds the "args" key after construction, possibly mapped to null.
     */
    public final HashMap arguments = new HashMap<>();

    public BondDetailsToEnterLeiCodeDirections(EnterLeiCodeArgs enterLeiCodeArgs) {
        // No null check is made here, so a null argument is stored as is; getArgs, equals,
        // hashCode and getArguments each handle a null value.
        this.arguments.put("args", enterLeiCodeArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_bond_details_screen_to_enter_lei_code_screen;
    }

    public final EnterLeiCodeArgs getArgs() {
        return (EnterLeiCodeArgs) this.arguments.get("args");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && BondDetailsToEnterLeiCodeDirections.class == obj.getClass()) {
            BondDetailsToEnterLeiCodeDirections bondDetailsToEnterLeiCodeDirections = (BondDetailsToEnterLeiCodeDirections) obj;
            if (this.arguments.containsKey("args") != bondDetailsToEnterLeiCodeDirections.arguments.containsKey("args")) {
                return false;
            }
            // Null args on both sides count as equal; otherwise EnterLeiCodeArgs.equals decides.
            return getArgs() == null ? bondDetailsToEnterLeiCodeDirections.getArgs() == null : getArgs().equals(bondDetailsToEnterLeiCodeDirections.getArgs());
        }
        return false;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            EnterLeiCodeArgs enterLeiCodeArgs = (EnterLeiCodeArgs) hashMap.get("args");
            // A null value takes the parcelable path whatever the class is, putting a null entry
            // under "args".
            if (Parcelable.class.isAssignableFrom(EnterLeiCodeArgs.class) || enterLeiCodeArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(enterLeiCodeArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(EnterLeiCodeArgs.class)) {
                    throw new UnsupportedOperationException(EnterLeiCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(enterLeiCodeArgs));
            }
        }
        return bundle;
    }

    public final int hashCode() {
        // Uses 0 for null args before mixing in the action id, so two instances holding null still
        // hash alike.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_bond_details_screen_to_enter_lei_code_screen);
    }

    public final String toString() {
        return "ActionBondDetailsScreenToEnterLeiCodeScreen(actionId=" + R.id.action_bond_details_screen_to_enter_lei_code_screen + "){args=" + getArgs() + "}";
    }
}
