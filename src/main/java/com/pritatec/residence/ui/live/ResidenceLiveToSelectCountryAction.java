/*
 * Describes one navigation action, identified by a fixed action id, that carries a
 * SelectCountryWithPhoneArgs under the key "args". getArguments turns the map into a Bundle,
 * choosing Parcelable or Serializable storage from the declared type. equals, hashCode and
 * toString all use that same stored value.
 */
package com.pritatec.residence.ui.live;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.countries.ui.phone.SelectCountryWithPhoneArgs;
import com.pritatec.residence.R;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class ResidenceLiveToSelectCountryAction implements NavDirections {

    public final HashMap arguments;

    public ResidenceLiveToSelectCountryAction(SelectCountryWithPhoneArgs selectCountryWithPhoneArgs) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The value is stored as given; a null is accepted here and later written through
        // putParcelable.
        hashMap.put("args", selectCountryWithPhoneArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_request_code_fragment_to_selectCountryWithPhoneCodeFragment;
    }

    public final SelectCountryWithPhoneArgs getArgs() {
        return (SelectCountryWithPhoneArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ResidenceLiveToSelectCountryAction.class != obj.getClass()) {
            return false;
        }
        ResidenceLiveToSelectCountryAction residenceLiveToSelectCountryAction = (ResidenceLiveToSelectCountryAction) obj;
        // Key presence is compared first, then the values with null-aware equals; the action id is
        // not compared because it is the same constant for every instance.
        if (this.arguments.containsKey("args") != residenceLiveToSelectCountryAction.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() == null ? residenceLiveToSelectCountryAction.getArgs() == null : getArgs().equals(residenceLiveToSelectCountryAction.getArgs())) {
            return true;
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            SelectCountryWithPhoneArgs args = (SelectCountryWithPhoneArgs) hashMap.get("args");
            // Parcelable is chosen when the type implements it, and a null value also goes through
            // putParcelable; Serializable is used only for a non-null value of a type that is not
            // Parcelable, and a type that is neither throws.
            if (!Parcelable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(SelectCountryWithPhoneArgs.class)) {
                    throw new UnsupportedOperationException(SelectCountryWithPhoneArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Mixes the args hash, or 0 when args is null, with the action id through
        // HashCombiner.combine, so equal instances give equal hashes.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_request_code_fragment_to_selectCountryWithPhoneCodeFragment);
    }

    @Override
    public final String toString() {
        // Includes the numeric action id and the string form of the args.
        return "ActionRequestCodeFragmentToSelectCountryWithPhoneCodeFragment(actionId=" + ((int) R.id.action_request_code_fragment_to_selectCountryWithPhoneCodeFragment) + "){args=" + getArgs() + "}";
    }
}
