/*
 * Navigation directions to the residence-tax action, holding one ResidenceTaxArgs under the key
 * "args". getArguments converts that value into a Bundle entry of the kind the argument class
 * supports. equals and hashCode use only the stored value and the action id, so two instances
 * built from equal args are equal.
 */
package app.verification.flow;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.residence.ui.tax.ResidenceTaxArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class VerificationFlowToResidenceTaxAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * No null check is made; a null args yields a null getArgs and a null Parcelable in the
     * Bundle.
     */
    public VerificationFlowToResidenceTaxAction(ResidenceTaxArgs args) {
        this.arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_verification_flow_to_residence_tax;
    }

    public ResidenceTaxArgs getArgs() {
        return (ResidenceTaxArgs)this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            VerificationFlowToResidenceTaxAction other = (VerificationFlowToResidenceTaxAction)object;
            // Both sides must agree on whether "args" is present before the values are compared.
            if (this.arguments.containsKey("args") != other.arguments.containsKey("args")) {
                return false;
            }
            // Two null values count as equal; otherwise the args class's own equals decides.
            if (this.getArgs() != null ? !this.getArgs().equals(other.getArgs()) : other.getArgs() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            ResidenceTaxArgs args = (ResidenceTaxArgs)this.arguments.get("args");
            // If the class implements Parcelable, or the value is null, the Serializable branch is
            // skipped and putParcelable is used.
            if (!Parcelable.class.isAssignableFrom(ResidenceTaxArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(ResidenceTaxArgs.class)) {
                    // Thrown for a non-null value whose class implements neither interface, so
                    // getArguments fails rather than returning a partial Bundle.
                    throw new UnsupportedOperationException(ResidenceTaxArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", ((Serializable)Serializable.class.cast(args)));
                return bundle;
            }
            bundle.putParcelable("args", ((Parcelable)Parcelable.class.cast(args)));
        }

        return bundle;
    }

    @Override
    public int hashCode() {
        // The args hash, or 0 for null, is combined with the action id through W.a_2.b.
        return W.a_2.b(31, this.getArgs() != null ? this.getArgs().hashCode() : 0, 31, R.id.action_verification_flow_to_residence_tax);
    }

    @Override
    public String toString() {
        return "ActionVerificationFlowToResidenceTax(actionId=2131362040){args=" + this.getArgs() + "}";
    }
}
