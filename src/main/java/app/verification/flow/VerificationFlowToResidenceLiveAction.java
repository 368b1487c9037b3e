/*
 * Navigation directions to the residence-live action, carrying one ResidenceLiveArgs under the key
 * "args". getActionId gives the fixed action id. getArguments copies the stored value into a
 * Bundle, as Parcelable or Serializable depending on the argument class. equals and hashCode both
 * depend only on the stored args and the action id.
 */
package app.verification.flow;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.residence.ui.live.ResidenceLiveArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class VerificationFlowToResidenceLiveAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null args is stored as is; getArgs then returns null and getArguments puts a null
     * Parcelable under "args".
     */
    public VerificationFlowToResidenceLiveAction(ResidenceLiveArgs args) {
        this.arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_verification_flow_to_residence_live;
    }

    public ResidenceLiveArgs getArgs() {
        return (ResidenceLiveArgs)this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            VerificationFlowToResidenceLiveAction other = (VerificationFlowToResidenceLiveAction)object;
            // Key presence is compared first, then the values, with two nulls counted as equal.
            if (this.arguments.containsKey("args") != other.arguments.containsKey("args")) {
                return false;
            }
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
            ResidenceLiveArgs args = (ResidenceLiveArgs)this.arguments.get("args");
            // The check is on the class, not the instance, so a Parcelable class or a null value
            // both take the putParcelable path below.
            if (!Parcelable.class.isAssignableFrom(ResidenceLiveArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(ResidenceLiveArgs.class)) {
                    // Reached only for a non-null value whose class is neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(ResidenceLiveArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        // W.a_2.b receives 31, the args hash (0 when args is null), 31 and the action id.
        return W.a_2.b(31, this.getArgs() != null ? this.getArgs().hashCode() : 0, 31, R.id.action_verification_flow_to_residence_live);
    }

    @Override
    public String toString() {
        return "ActionVerificationFlowToResidenceLive(actionId=2131362039){args=" + this.getArgs() + "}";
    }
}
