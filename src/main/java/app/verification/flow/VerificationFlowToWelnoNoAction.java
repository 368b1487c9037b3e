/*
 * Navigation directions to the welno-no action, holding one WelnoNoArgs that must not be null. The
 * constructor stores the value. getArgs, equals, hashCode and getArguments all read it back, and
 * getActionId returns the matching resource id. getArguments writes it into a Bundle as Parcelable
 * or Serializable depending on the argument class.
 */
package app.verification.flow;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.dynamic.forms.ui.WelnoNoArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions carrying one WelnoNoArgs under the key "args"; every method here
 * reads that same key.
 */
public final class VerificationFlowToWelnoNoAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public VerificationFlowToWelnoNoAction(WelnoNoArgs args) {
        // Unlike the residence actions, null is rejected with IllegalArgumentException, so getArgs
        // on an instance built here never returns null.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_verification_flow_to_welno_no;
    }

    public WelnoNoArgs getArgs() {
        return (WelnoNoArgs)this.arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            VerificationFlowToWelnoNoAction other = (VerificationFlowToWelnoNoAction)object;
            // A differing presence of the key makes the instances unequal even before the values
            // are looked at.
            if (this.arguments.containsKey("args") != other.arguments.containsKey("args")) {
                return false;
            }
            // The null branches keep the same shape as the other actions, though the constructor
            // already excludes null.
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
            WelnoNoArgs args = (WelnoNoArgs)this.arguments.get("args");
            // Because the value is non-null here, the class alone decides: a Parcelable class goes
            // to putParcelable, any other class is tested for Serializable.
            if (!Parcelable.class.isAssignableFrom(WelnoNoArgs.class) && args != null) {
                if (!Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                    // Raised when WelnoNoArgs implements neither Parcelable nor Serializable, so
                    // navigation cannot build its Bundle.
                    throw new UnsupportedOperationException(WelnoNoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        // W.a_2.b is passed 31, the args hash, 31 and the action id, matching equals, which also
        // depends only on args.
        return W.a_2.b(31, this.getArgs() != null ? this.getArgs().hashCode() : 0, 31, R.id.action_verification_flow_to_welno_no);
    }

    @Override
    public String toString() {
        return "ActionVerificationFlowToWelnoNo(actionId=2131362037){args=" + this.getArgs() + "}";
    }
}
