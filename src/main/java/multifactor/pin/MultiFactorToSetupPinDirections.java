/*
 * Navigation action from multi-factor setup to PIN setup, storing one PinCodeEnterArgs under
 * "args". getArguments copies it into a Bundle. equals compares only that value, and hashCode
 * mixes its hash with the action id.
 */
package multifactor.pin;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class MultiFactorToSetupPinDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    public MultiFactorToSetupPinDirections(PinCodeEnterArgs pinCodeEnterArgs) {
        // There is no null check here: a null argument is stored, getArgs returns null, and
        // getArguments writes a null Parcelable entry.
        this.arguments.put("args", pinCodeEnterArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_multi_factor_to_setup_pin;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            PinCodeEnterArgs pinCodeEnterArgs = (PinCodeEnterArgs) hashMap.get("args");
            // The branch depends on the declared class: a Parcelable class always uses
            // putParcelable, null included. Only a non-null value of a non-Parcelable class
            // reaches the Serializable branch or the exception.
            if (Parcelable.class.isAssignableFrom(PinCodeEnterArgs.class) || pinCodeEnterArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(pinCodeEnterArgs));
            } else if (Serializable.class.isAssignableFrom(PinCodeEnterArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(pinCodeEnterArgs));
            } else {
                throw new UnsupportedOperationException(PinCodeEnterArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public final PinCodeEnterArgs getArgs() {
        return (PinCodeEnterArgs) this.arguments.get("args");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MultiFactorToSetupPinDirections multiFactorToSetupPinDirections = (MultiFactorToSetupPinDirections) obj;
        // The key is always present after construction, so this check only matters if the public
        // map has been altered.
        if (this.arguments.containsKey("args") != multiFactorToSetupPinDirections.arguments.containsKey("args")) {
            return false;
        }
        // Two null args count as equal, which can happen here because the constructor accepts
        // null.
        if (getArgs() == null ? multiFactorToSetupPinDirections.getArgs() == null : getArgs().equals(multiFactorToSetupPinDirections.getArgs())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode;
        // Null args hash as 0, and that value is passed with 31 and the action id to W.a_2.b.
        int argsHash = getArgs() != null ? getArgs().hashCode() : 0;
        hashCode = W.a_2.b(31, argsHash, 31, R.id.action_multi_factor_to_setup_pin);
        return hashCode;
    }

    public final String toString() {
        return "ActionMultiFactorFragmentToSetupPinFragment(actionId=2131361970){args=" + getArgs() + "}";
    }
}
