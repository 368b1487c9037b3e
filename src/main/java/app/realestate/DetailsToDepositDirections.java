/*
 * NavDirections for the details-to-deposit action, carrying one required RealEstateDepositArgs
 * under the key "args". The constructor rejects null and puts the value into argumentMap.
 * getArguments copies it into a Bundle under the same key, and equals, hashCode and toString read
 * it back through getArgs, so instances with equal args compare equal.
 */
package app.realestate;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.ui.invest.RealEstateDepositArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class DetailsToDepositDirections implements NavDirections {

    public final HashMap argumentMap;

    public DetailsToDepositDirections(RealEstateDepositArgs realEstateDepositArgs) {
        HashMap map = new HashMap();
        this.argumentMap = map;
        // The throw comes before the put, so a newly built object always holds the key with a
        // non-null value.
        if (realEstateDepositArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        map.put("args", realEstateDepositArgs);
    }

    @Override
    public final int getActionId() {
        return R.id.action_details_to_deposit;
    }

    public final RealEstateDepositArgs getArgs() {
        return (RealEstateDepositArgs) this.argumentMap.get("args");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null && DetailsToDepositDirections.class == object.getClass()) {
                DetailsToDepositDirections that = (DetailsToDepositDirections) object;
                // Key presence is compared first, then the values by equals; two nulls count as
                // equal, but null against non-null does not.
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
        RealEstateDepositArgs realEstateDepositArgs = (RealEstateDepositArgs) this.argumentMap.get("args");

        // The test is on the class: implementing Parcelable, or a null value, takes putParcelable;
        // otherwise putSerializable is used if the class is Serializable, and a class implementing
        // neither throws UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(RealEstateDepositArgs.class) && realEstateDepositArgs != null) {
            if (!Serializable.class.isAssignableFrom(RealEstateDepositArgs.class)) {
                throw new UnsupportedOperationException(RealEstateDepositArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("args", (Serializable) Serializable.class.cast(realEstateDepositArgs));
        } else {
            bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realEstateDepositArgs));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The inputs are 31, the args hash (0 when args is null), 31 and the action id.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_details_to_deposit);
    }

    @Override
    public final String toString() {
        // The id in this text is a fixed literal, not a call to getActionId, so it does not follow
        // a change to the resource id.
        return "DetailsToDeposit(actionId=2131362634){args=" + getArgs() + "}";
    }
}
