/*
 * Directions for the details-to-payment-schedule navigation action, holding a single required
 * RealEstatePaymentScheduleArgs in argumentMap under "args". The constructor checks it for null
 * before storing it. getArguments later writes it into a Bundle under the same key, and equality,
 * hashing and the string form all go through getArgs, so two objects built from equal args are
 * equal and print alike.
 */
package app.realestate;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class DetailsToPaymentScheduleDirections implements NavDirections {

    public final HashMap argumentMap;

    public DetailsToPaymentScheduleDirections(RealEstatePaymentScheduleArgs realEstatePaymentScheduleArgs) {
        HashMap map = new HashMap();
        this.argumentMap = map;
        // A null value throws IllegalArgumentException before anything is put, so every
        // constructed instance starts with the key present and non-null.
        if (realEstatePaymentScheduleArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        map.put("args", realEstatePaymentScheduleArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_details_to_payment_schedule;
    }

    public final RealEstatePaymentScheduleArgs getArgs() {
        return (RealEstatePaymentScheduleArgs) this.argumentMap.get("args");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null && DetailsToPaymentScheduleDirections.class == object.getClass()) {
                DetailsToPaymentScheduleDirections that = (DetailsToPaymentScheduleDirections) object;
                // Both maps must agree on whether "args" exists, and then the values must be
                // equal, with null matching only null.
                if (this.argumentMap.containsKey("args") != that.argumentMap.containsKey("args")) {
                    return false;
                } else if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (!this.argumentMap.containsKey("args")) {
            return bundle;
        }
        RealEstatePaymentScheduleArgs realEstatePaymentScheduleArgs = (RealEstatePaymentScheduleArgs) this.argumentMap.get("args");

        // The class is checked, not the value: a Parcelable class or a null value goes to
        // putParcelable, a class that is only Serializable goes to putSerializable, and a class
        // implementing neither raises UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(RealEstatePaymentScheduleArgs.class) && realEstatePaymentScheduleArgs != null) {
            if (!Serializable.class.isAssignableFrom(RealEstatePaymentScheduleArgs.class)) {
                throw new UnsupportedOperationException(RealEstatePaymentScheduleArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("args", (Serializable) Serializable.class.cast(realEstatePaymentScheduleArgs));
        } else {
            bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realEstatePaymentScheduleArgs));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The hash inputs are 31, the args hash or 0 for null args, 31 and the action id.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_details_to_payment_schedule);
    }

    @Override
    public final String toString() {
        // The number in the text is written literally rather than read from getActionId, so it
        // will not follow a changed resource id.
        return "DetailsToPaymentSchedule(actionId=2131362635){args=" + getArgs() + "}";
    }
}
