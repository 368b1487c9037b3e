/*
 * Navigation action from the overdue screen to the FAQ list, carrying one required FaqListArgs
 * under the key args. The constructor refuses null. getArguments turns the stored value into a
 * Bundle entry. equals and hashCode depend only on the args and the fixed action id.
 */
package overdue;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.faq.ui.list.FaqListArgs;

import java.io.Serializable;
import java.util.HashMap;

import runtime.HashCombiner;

public final class OverdueToFaqListDirections implements NavDirections {
    public final HashMap arguments;

    public OverdueToFaqListDirections(FaqListArgs faqListArgs) {
        this.arguments = new HashMap();
        // A null value is refused with IllegalArgumentException, so the map holds a non-null args
        // right after construction.
        if (faqListArgs != null) {
            this.arguments.put("args", faqListArgs);
            return;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.action_overdue_to_faq_list;
    }

    public final FaqListArgs getArgs() {
        return (FaqListArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object object) {
        boolean argsEqual = true;
        if (this == object) {
            return true;
        }
        // Uses exact class comparison, not instanceof, so a subclass instance is never equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OverdueToFaqListDirections overdueToFaqListDirections = (OverdueToFaqListDirections) object;
        // An object lacking the key differs from one that has it, even when that one holds null.
        if (this.arguments.containsKey("args") != overdueToFaqListDirections.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            argsEqual = getArgs().equals(overdueToFaqListDirections.getArgs());
        } else {
            if (overdueToFaqListDirections.getArgs() != null) {
                argsEqual = false;
            }
        }
        if (argsEqual) {
            return true;
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            FaqListArgs faqListArgs = (FaqListArgs) this.arguments.get("args");
            // The Parcelable test is on the class, not the value. A null value always goes through
            // putParcelable, even if the class is not Parcelable.
            if (Parcelable.class.isAssignableFrom(FaqListArgs.class) || faqListArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(faqListArgs));
            } else if (Serializable.class.isAssignableFrom(FaqListArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(faqListArgs));
            } else {
                // Reached only for a non-null value whose class is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(FaqListArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        int argsHash = 0;
        if (getArgs() != null) {
            argsHash = getArgs().hashCode();
        }
        // A null args contributes 0 in place of its hash; the action id is always mixed in.
        return HashCombiner.combine(31, argsHash, 31, R.id.action_overdue_to_faq_list);
    }

    @Override
    public final String toString() {
        // The id in this text is a fixed literal, not read from R.id.
        return "ActionOverdueFragmentToFaqListFragment(actionId=2131361973){args=" + getArgs() + "}";
    }
}
