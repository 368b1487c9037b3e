/*
 * Describes the navigation action with id action_welnoNoFragment_to_multipleChoiceFragment,
 * carrying one required MultipleChoiceCreationArgs under the key "args". The constructor validates
 * and stores the value in the arguments map. getArguments packs that entry into a Bundle for the
 * navigator; equals, hashCode and toString all go through getArgs, so actions built from equal
 * args compare equal and produce equal hash codes.
 */
package app.welnono.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.dynamic.forms.R;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceCreationArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class MultipleChoiceFragmentAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public MultipleChoiceFragmentAction(MultipleChoiceCreationArgs multipleChoiceCreationArgs) {
        // Rejects null so the stored "args" entry starts out non-null.
        if (multipleChoiceCreationArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", multipleChoiceCreationArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_welnoNoFragment_to_multipleChoiceFragment;
    }

    public final MultipleChoiceCreationArgs getArgs() {
        return (MultipleChoiceCreationArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MultipleChoiceFragmentAction.class == obj.getClass()) {
            MultipleChoiceFragmentAction multipleChoiceFragmentAction = (MultipleChoiceFragmentAction) obj;
            // The public map could have its "args" entry removed, so key presence is checked
            // first; otherwise a missing key and a stored null would look the same through
            // getArgs.
            if (this.arguments.containsKey("args") != multipleChoiceFragmentAction.arguments.containsKey("args")) {
                return false;
            }
            // Null on both sides counts as equal; otherwise the args' equals decides.
            if (getArgs() != null ? !getArgs().equals(multipleChoiceFragmentAction.getArgs()) : multipleChoiceFragmentAction.getArgs() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            MultipleChoiceCreationArgs multipleChoiceCreationArgs = (MultipleChoiceCreationArgs) this.arguments.get("args");
            // The Parcelable test uses the declared class, not the instance, so the branch is the
            // same for every non-null value; null also goes down the Parcelable path, where
            // Class.cast(null) returns null and a null entry is stored.
            if (Parcelable.class.isAssignableFrom(MultipleChoiceCreationArgs.class) || multipleChoiceCreationArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(multipleChoiceCreationArgs));
            } else if (Serializable.class.isAssignableFrom(MultipleChoiceCreationArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(multipleChoiceCreationArgs));
            } else {
                // Only a non-null value whose class is neither Parcelable nor Serializable reaches
                // this throw.
                throw new UnsupportedOperationException(MultipleChoiceCreationArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: args hashing to 10 gives (10 + 31) * 31 + id = 1271 + id; null args gives 961 +
        // id.
        return (((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31) + R.id.action_welnoNoFragment_to_multipleChoiceFragment;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ActionWelnoNoFragmentToMultipleChoiceFragment(actionId=");
        sb2.append(R.id.action_welnoNoFragment_to_multipleChoiceFragment);
        sb2.append("){args=");
        sb2.append(getArgs());
        sb2.append("}");
        return sb2.toString();
    }
}
