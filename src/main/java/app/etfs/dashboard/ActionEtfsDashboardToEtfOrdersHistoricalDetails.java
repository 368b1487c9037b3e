/*
 * Navigation action from the ETF dashboard to the historical order details screen, carrying a
 * required EtfOrdersHistoricalDetailsUiState under "uiState". getArguments packs it into a Bundle
 * as Parcelable or Serializable, depending on the declared class. equals and hashCode compare only
 * that state, since the action id never varies within the class.
 */
package app.etfs.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState;

import java.io.Serializable;
import java.util.HashMap;

import W.a_2;

public final class ActionEtfsDashboardToEtfOrdersHistoricalDetails implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ActionEtfsDashboardToEtfOrdersHistoricalDetails(EtfOrdersHistoricalDetailsUiState etfOrdersHistoricalDetailsUiState) {
        // The constructor rejects null by throwing IllegalArgumentException, so every constructed
        // instance holds a non-null uiState.
        if (etfOrdersHistoricalDetailsUiState != null) {
            this.arguments.put("uiState", etfOrdersHistoricalDetailsUiState);
            return;
        }
        throw new IllegalArgumentException("Argument \"uiState\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_etfsDashboardFragment_to_etfOrdersHistoricalDetailsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is always present after construction, so the bundle always receives a "uiState"
        // entry.
        if (this.arguments.containsKey("uiState")) {
            EtfOrdersHistoricalDetailsUiState etfOrdersHistoricalDetailsUiState = (EtfOrdersHistoricalDetailsUiState) this.arguments.get("uiState");
            // isAssignableFrom is checked against the declared class, so the branch chosen is the
            // same for every instance. The Serializable path runs only when the class is not
            // Parcelable.
            if (!Parcelable.class.isAssignableFrom(EtfOrdersHistoricalDetailsUiState.class) && etfOrdersHistoricalDetailsUiState != null) {
                if (Serializable.class.isAssignableFrom(EtfOrdersHistoricalDetailsUiState.class)) {
                    bundle.putSerializable("uiState", (Serializable) Serializable.class.cast(etfOrdersHistoricalDetailsUiState));
                } else {
                    // This is thrown only if the state class implements neither interface, and it
                    // surfaces when the arguments are requested, not when the action is built.
                    throw new UnsupportedOperationException(EtfOrdersHistoricalDetailsUiState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("uiState", (Parcelable) Parcelable.class.cast(etfOrdersHistoricalDetailsUiState));
            }
        }
        return bundle;
    }

    public final EtfOrdersHistoricalDetailsUiState getUiState() {
        return (EtfOrdersHistoricalDetailsUiState) this.arguments.get("uiState");
    }

    @Override
    public final int hashCode() {
        // The state's hash is combined with the constant action id. A null state would contribute
        // 0 in place of its hashCode.
        return a_2.b(31, getUiState() != null ? getUiState().hashCode() : 0, 31, R.id.action_etfsDashboardFragment_to_etfOrdersHistoricalDetailsFragment);
    }

    @Override
    public final String toString() {
        // The action id appears as a fixed number inside the string, so it does not follow changes
        // to the resource id.
        return "ActionEtfsDashboardFragmentToEtfOrdersHistoricalDetailsFragment(actionId=2131361934){uiState=" + getUiState() + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly; any object of another type, or null, returns false.
        if (obj != null && ActionEtfsDashboardToEtfOrdersHistoricalDetails.class == obj.getClass()) {
            ActionEtfsDashboardToEtfOrdersHistoricalDetails actionEtfsDashboardToEtfOrdersHistoricalDetails = (ActionEtfsDashboardToEtfOrdersHistoricalDetails) obj;
            if (this.arguments.containsKey("uiState") != actionEtfsDashboardToEtfOrdersHistoricalDetails.arguments.containsKey("uiState")) {
                return false;
            }
            // When both states are non-null, EtfOrdersHistoricalDetailsUiState.equals decides
            // equality; two nulls count as equal.
            if (getUiState() == null ? actionEtfsDashboardToEtfOrdersHistoricalDetails.getUiState() != null : !getUiState().equals(actionEtfsDashboardToEtfOrdersHistoricalDetails.getUiState())) {
                return false;
            }
            return true;
        }
        return false;
    }
}
