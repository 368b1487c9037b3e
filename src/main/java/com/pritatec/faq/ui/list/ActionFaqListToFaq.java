/*
 * Describes the navigation action from the FAQ list to a single FAQ, giving its action id and the
 * FaqArgs it passes under the key "args", the same key FaqFragmentArgs.fromBundle reads. Unlike
 * the args classes, the constructor does not reject null and the map is a public field, so getArgs
 * can return null.
 */
package com.pritatec.faq.ui.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.faq.R;
import com.pritatec.faq.ui.FaqArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionFaqListToFaq implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ActionFaqListToFaq(FaqArgs faqArgs) {
        this.arguments.put("args", faqArgs);
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("args")) {
            FaqArgs args = (FaqArgs) this.arguments.get("args");
            // A null value takes the putParcelable branch whatever FaqArgs implements, so the
            // bundle still gets the key.
            if (Parcelable.class.isAssignableFrom(FaqArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(FaqArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(FaqArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_FaqList_to_Faq;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionFaqListToFaq.class != object.getClass()) {
            return false;
        }
        ActionFaqListToFaq that = (ActionFaqListToFaq) object;
        if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // The action id is fixed for the class, so equality rests only on key presence and args.
        return getArgs() == null ? that.getArgs() == null : getArgs().equals(that.getArgs());
    }

    @Override
    public final int hashCode() {
        int result = getArgs() != null ? getArgs().hashCode() : 0;
        // Mixes in the action id: with an args hash of 0 this gives 31 * 31 + id, that is 961 +
        // id.
        return ((31 + result) * 31) + R.id.action_FaqList_to_Faq;
    }

    @Override
    public final String toString() {
        return "ActionFaqListToFaq(actionId=" + R.id.action_FaqList_to_Faq + "){args=" + getArgs() + "}";
    }

    public final FaqArgs getArgs() {
        return (FaqArgs) this.arguments.get("args");
    }
}
