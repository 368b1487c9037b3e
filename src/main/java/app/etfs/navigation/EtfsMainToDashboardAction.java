/*
 * NavDirections for the main-to-dashboard route. The constructor stores one required
 * EtfsDashboardArgs under the key "args", and getArguments turns that map into a Bundle for the
 * navigation component. equals compares only the class and the stored argument, while hashCode
 * also folds in the action id, which is the same for every instance.
 */
package app.etfs.navigation;

import com.finance.investing.pritatec.R;
import W.a_2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class EtfsMainToDashboardAction implements NavDirections {
    public final HashMap arguments;

    public EtfsMainToDashboardAction(EtfsDashboardArgs etfsDashboardArgs) {
        HashMap map = new HashMap();
        this.arguments = map;
        // Null is rejected before anything is stored, so a newly constructed action holds a
        // non-null "args" entry.
        if (etfsDashboardArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        map.put("args", etfsDashboardArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_etfs_main_to_dashboard;
    }

    public final EtfsDashboardArgs getArgs() {
        return (EtfsDashboardArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two different instances are equal when both hold or both lack the "args" key and
            // their args are either both null or equal.
            return obj != null && EtfsMainToDashboardAction.class == obj.getClass() && this.arguments.containsKey("args") == ((EtfsMainToDashboardAction) obj).arguments.containsKey("args") && (getArgs() == null ? ((EtfsMainToDashboardAction) obj).getArgs() == null : getArgs().equals(((EtfsMainToDashboardAction) obj).getArgs()));
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("args")) {
            EtfsDashboardArgs etfsDashboardArgs = (EtfsDashboardArgs) map.get("args");
            // Writes the args as a Parcelable when the class implements Parcelable or the value is
            // null, and otherwise as a Serializable. A class that is neither makes this method
            // throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(EtfsDashboardArgs.class) || etfsDashboardArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(etfsDashboardArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(EtfsDashboardArgs.class)) {
                    throw new UnsupportedOperationException(EtfsDashboardArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(etfsDashboardArgs));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes 31, the args hash (0 when args is null), 31 and the action id to a_2.b.
        return a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_etfs_main_to_dashboard);
    }

    @Override
    public final String toString() {
        // The id in the text is a literal, so it does not follow changes to the resource id.
        return "ActionEtfsMainToEtfsDashboard(actionId=2131361937){args=" + getArgs() + "}";
    }
}
