/*
 * Builds NavDirections for the action_etfs_main_to_landing route. getActionId reports that
 * resource id, and getArguments packs the stored TorraNoArgs into a Bundle. equals compares the
 * class and the argument only, while hashCode also mixes in the action id, which is identical for
 * every instance.
 */
package app.etfs.navigation;

import com.finance.investing.pritatec.R;
import W.a_2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.etfs.ui.landing.TorraNoArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action carrying one required TorraNoArgs under the key "args".
 */
public final class EtfsMainToLandingAction implements NavDirections {
    public final HashMap arguments;

    public EtfsMainToLandingAction(TorraNoArgs torraNoArgs) {
        HashMap map = new HashMap();
        this.arguments = map;
        // Fails fast on null, so getArgs on a freshly built action returns the value passed here.
        if (torraNoArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        map.put("args", torraNoArgs);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_etfs_main_to_landing;
    }

    public final TorraNoArgs getArgs() {
        return (TorraNoArgs) this.arguments.get("args");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Different instances match only if the presence of "args" agrees and the two args are
            // both null or equal by their own equals.
            return obj != null && EtfsMainToLandingAction.class == obj.getClass() && this.arguments.containsKey("args") == ((EtfsMainToLandingAction) obj).arguments.containsKey("args") && (getArgs() == null ? ((EtfsMainToLandingAction) obj).getArgs() == null : getArgs().equals(((EtfsMainToLandingAction) obj).getArgs()));
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("args")) {
            TorraNoArgs torraNoArgs = (TorraNoArgs) map.get("args");
            // Parcelable takes priority, and null also goes through putParcelable. Only a
            // non-Parcelable, non-Serializable class reaches the exception.
            if (Parcelable.class.isAssignableFrom(TorraNoArgs.class) || torraNoArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(torraNoArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(TorraNoArgs.class)) {
                    throw new UnsupportedOperationException(TorraNoArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(torraNoArgs));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Same hash shape as the dashboard action: 31, the args hash or 0 for null, 31 and this
        // action's id, all passed to a_2.b.
        return a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_etfs_main_to_landing);
    }

    @Override
    public final String toString() {
        return "ActionEtfsMainToTorraNo(actionId=2131361938){args=" + getArgs() + "}";
    }
}
