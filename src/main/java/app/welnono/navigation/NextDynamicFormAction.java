/*
 * Describes the navigation action with id next_dynamic_form, carrying a WelnoNoArgs under the key
 * "args". Unlike a checked constructor, this one accepts null, so the stored value may be null.
 * getArguments turns the entry into a Bundle, and equals, hashCode and toString read it through
 * getArgs.
 */
package app.welnono.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.dynamic.forms.R;
import com.pritatec.dynamic.forms.ui.WelnoNoArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class NextDynamicFormAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NextDynamicFormAction(WelnoNoArgs welnoNoArgs) {
        // No null check: a null WelnoNoArgs is stored as a real entry, so the key is present even
        // when the value is null.
        this.arguments.put("args", welnoNoArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.next_dynamic_form;
    }

    public final WelnoNoArgs getArgs() {
        return (WelnoNoArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && NextDynamicFormAction.class == obj.getClass()) {
            NextDynamicFormAction nextDynamicFormAction = (NextDynamicFormAction) obj;
            // Key presence is compared before values so that an action whose public map lost the
            // "args" entry is not equal to one storing null.
            if (this.arguments.containsKey("args") != nextDynamicFormAction.arguments.containsKey("args")) {
                return false;
            }
            // Null-safe comparison: two null args are equal, otherwise WelnoNoArgs.equals decides.
            if (getArgs() != null ? !getArgs().equals(nextDynamicFormAction.getArgs()) : nextDynamicFormAction.getArgs() != null) {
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
            WelnoNoArgs welnoNoArgs = (WelnoNoArgs) this.arguments.get("args");
            // A null value, which this constructor allows, takes the Parcelable branch;
            // Class.cast(null) returns null, so the Bundle gets a null entry under "args".
            if (Parcelable.class.isAssignableFrom(WelnoNoArgs.class) || welnoNoArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(welnoNoArgs));
            } else if (Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(welnoNoArgs));
            } else {
                throw new UnsupportedOperationException(WelnoNoArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: null args gives (0 + 31) * 31 + id = 961 + id; args hashing to 3 gives 1054 +
        // id.
        return (((getArgs() != null ? getArgs().hashCode() : 0) + 31) * 31) + R.id.next_dynamic_form;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NextDynamicForm(actionId=");
        sb2.append(R.id.next_dynamic_form);
        sb2.append("){args=");
        sb2.append(getArgs());
        sb2.append("}");
        return sb2.toString();
    }
}
