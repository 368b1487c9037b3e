/*
 * Describes the navigation action with id action_welnoNoFragment_to_countryDropDownFragment,
 * carrying one required CountryDropDownCreationArgs under the key "args". The constructor stores
 * the value in the arguments map. getArguments packs it into a Bundle for the navigator, and
 * equals, hashCode and toString all read it back through getArgs, so two actions holding equal
 * args compare equal and hash alike.
 */
package app.welnono.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.dynamic.forms.R;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownCreationArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class CountryDropDownFragmentAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public CountryDropDownFragmentAction(CountryDropDownCreationArgs countryDropDownCreationArgs) {
        // Null is rejected up front, so an action built here starts with a non-null "args" entry.
        if (countryDropDownCreationArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", countryDropDownCreationArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_welnoNoFragment_to_countryDropDownFragment;
    }

    public final CountryDropDownCreationArgs getArgs() {
        return (CountryDropDownCreationArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CountryDropDownFragmentAction.class == obj.getClass()) {
            CountryDropDownFragmentAction countryDropDownFragmentAction = (CountryDropDownFragmentAction) obj;
            // Key presence is compared first because the map is public and an entry could be
            // removed; without this an action lacking the key would equal one holding a null
            // value, since getArgs returns null for both.
            if (this.arguments.containsKey("args") != countryDropDownFragmentAction.arguments.containsKey("args")) {
                return false;
            }
            // Null-safe comparison: both null counts as equal, otherwise the args' own equals
            // decides.
            if (getArgs() != null ? !getArgs().equals(countryDropDownFragmentAction.getArgs()) : countryDropDownFragmentAction.getArgs() != null) {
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
            CountryDropDownCreationArgs countryDropDownCreationArgs = (CountryDropDownCreationArgs) this.arguments.get("args");
            // The test is on the declared class rather than the runtime value, so the branch taken
            // is fixed for every non-null value; a null value also takes the Parcelable path,
            // where Class.cast(null) yields null and a null entry is stored under "args".
            if (Parcelable.class.isAssignableFrom(CountryDropDownCreationArgs.class) || countryDropDownCreationArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(countryDropDownCreationArgs));
            } else if (Serializable.class.isAssignableFrom(CountryDropDownCreationArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(countryDropDownCreationArgs));
            } else {
                // Reached only for a non-null value whose class is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(CountryDropDownCreationArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: args with hashCode 5 gives (5 + 31) * 31 + id = 1116 + id, and null args gives
        // 961 + id; adding the action id keeps the result tied to this destination.
        return (((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31) + R.id.action_welnoNoFragment_to_countryDropDownFragment;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ActionWelnoNoFragmentToCountryDropDownFragment(actionId=");
        sb2.append(R.id.action_welnoNoFragment_to_countryDropDownFragment);
        sb2.append("){args=");
        sb2.append(getArgs());
        sb2.append("}");
        return sb2.toString();
    }
}
