/*
 * Describes the navigation action with id action_welnoNoFragment_to_genericDropDownFragment,
 * carrying one required GenericDropDownCreationArgs under the key "args". The value lives in the
 * arguments map, filled once by the constructor. getArguments turns it into a Bundle for the
 * navigator, while equals, hashCode and toString read it through getArgs, so actions with equal
 * args are interchangeable as map keys or in comparisons.
 */
package app.welnono.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.dynamic.forms.R;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownCreationArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class GenericDropDownFragmentAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public GenericDropDownFragmentAction(GenericDropDownCreationArgs genericDropDownCreationArgs) {
        // A null argument fails here with IllegalArgumentException, so a freshly built action
        // always holds non-null args.
        if (genericDropDownCreationArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", genericDropDownCreationArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_welnoNoFragment_to_genericDropDownFragment;
    }

    public final GenericDropDownCreationArgs getArgs() {
        return (GenericDropDownCreationArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GenericDropDownFragmentAction.class == obj.getClass()) {
            GenericDropDownFragmentAction genericDropDownFragmentAction = (GenericDropDownFragmentAction) obj;
            // Comparing key presence first separates an action whose public map lost the "args"
            // entry from one that still stores a value, which getArgs alone cannot tell apart when
            // it returns null.
            if (this.arguments.containsKey("args") != genericDropDownFragmentAction.arguments.containsKey("args")) {
                return false;
            }
            // Both null counts as equal; otherwise GenericDropDownCreationArgs.equals decides.
            if (getArgs() != null ? !getArgs().equals(genericDropDownFragmentAction.getArgs()) : genericDropDownFragmentAction.getArgs() != null) {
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
            GenericDropDownCreationArgs genericDropDownCreationArgs = (GenericDropDownCreationArgs) this.arguments.get("args");
            // The Parcelable check is made on the declared class, so every non-null value takes
            // the same branch; a null value is forced into the Parcelable path, where
            // Class.cast(null) returns null and a null entry is written.
            if (Parcelable.class.isAssignableFrom(GenericDropDownCreationArgs.class) || genericDropDownCreationArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(genericDropDownCreationArgs));
            } else if (Serializable.class.isAssignableFrom(GenericDropDownCreationArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(genericDropDownCreationArgs));
            } else {
                // Thrown only when the value is non-null and its class implements neither
                // Parcelable nor Serializable.
                throw new UnsupportedOperationException(GenericDropDownCreationArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: args hashing to 2 gives (2 + 31) * 31 + id = 1023 + id; with null args the
        // result is 961 + id.
        return (((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31) + R.id.action_welnoNoFragment_to_genericDropDownFragment;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ActionWelnoNoFragmentToGenericDropDownFragment(actionId=");
        sb2.append(R.id.action_welnoNoFragment_to_genericDropDownFragment);
        sb2.append("){args=");
        sb2.append(getArgs());
        sb2.append("}");
        return sb2.toString();
    }
}
