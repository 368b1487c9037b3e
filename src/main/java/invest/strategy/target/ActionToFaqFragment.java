/*
 * Navigation directions to action_to_faq that carry one required FaqArgs under the key "args".
 * getArguments() copies it into a new Bundle each call, and equals and hashCode depend on the
 * stored args.
 */
package invest.strategy.target;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.faq.ui.FaqArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToFaqFragment implements NavDirections {
    /**
     * Holds the "args" entry; the constructor fills it and no method here removes it.
     */
    public final HashMap arguments;

    @Override
    public final int getActionId() {
        return R.id.action_to_faq;
    }

    public final FaqArgs getArgs() {
        return (FaqArgs) this.arguments.get("args");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("args")) {
            FaqArgs faqArgs = (FaqArgs) hashMap.get("args");
            // The test is on the FaqArgs class, not on the instance, so every non-null value goes
            // the same way; a null value is stored with putParcelable.
            if (Parcelable.class.isAssignableFrom(FaqArgs.class) || faqArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(faqArgs));
            } else if (Serializable.class.isAssignableFrom(FaqArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(faqArgs));
            } else {
                // Reached only when FaqArgs implements neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(FaqArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes 31, the args' hash (0 when absent), 31 and the action id to W.a_2.b.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionChangeTargetFragmentToFaqFragment(actionId=" + getActionId() + "){args=" + getArgs() + "}";
    }

    public ActionToFaqFragment(FaqArgs faqArgs) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null FaqArgs is rejected before it reaches the map.
        if (faqArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("args", faqArgs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionToFaqFragment.class != obj.getClass()) {
            return false;
        }
        ActionToFaqFragment actionToFaqFragment = (ActionToFaqFragment) obj;
        // A copy with the key present never equals one without it, even if both would return null
        // from getArgs().
        if (this.arguments.containsKey("args") != actionToFaqFragment.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() == null ? actionToFaqFragment.getArgs() == null : getArgs().equals(actionToFaqFragment.getArgs())) {
            return true;
        }
        return false;
    }
}
