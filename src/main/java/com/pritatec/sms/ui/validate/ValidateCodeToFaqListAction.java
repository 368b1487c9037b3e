/*
 * Describes the move from the validate-code screen to the FAQ list by pairing the
 * action_validate_code_to_faq_list resource id with a FaqListArgs value. getArguments writes that
 * value into a new Bundle under "args", choosing putParcelable or putSerializable by the declared
 * type. equals compares only the stored value, and hashCode also mixes in the action id.
 */
package com.pritatec.sms.ui.validate;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.faq.ui.list.FaqListArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ValidateCodeToFaqListAction implements NavDirections {
    /**
     * The map is public and mutable, and the constructor does not check for null, so "args" may
     * hold null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ValidateCodeToFaqListAction(FaqListArgs args) {
        this.arguments.put("args", args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // If the key has been removed from the public map, an empty Bundle is returned.
        if (arguments.containsKey("args")) {
            FaqListArgs args = (FaqListArgs) arguments.get("args");
            // A null value goes to putParcelable, because casting null to Parcelable cannot fail.
            if (Parcelable.class.isAssignableFrom(FaqListArgs.class) || args == null) {
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(FaqListArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(FaqListArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_validate_code_to_faq_list;
    }

    @SuppressWarnings("unchecked")
    public FaqListArgs getArgs() {
        return (FaqListArgs) arguments.get("args");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requiring the same class also means the same action id, so only the stored value is
        // compared below.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ValidateCodeToFaqListAction that = (ValidateCodeToFaqListAction) object;
        // Key presence can differ only if the public map was changed from outside after
        // construction.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null value this gives 31 * 1 + 0 = 31, and the next line turns that into 31 * 31
        // + actionId = 961 + actionId.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionValidateCodeFragmentToFaqListFragment(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
