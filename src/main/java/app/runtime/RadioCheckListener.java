/*
 * Radio group listener with two behaviors chosen by kind; the owner is stored as Object and cast
 * only in the branch that uses it. The endpoint branch builds an ordered name-to-value map, copies
 * its values into a list, and assigns the value at the checked index to the fragment's
 * selectedEndpoint field, so checkedId must match that list order.
 */
package app.runtime;

import android.widget.RadioGroup;

import com.pritatec.dev.config.ui.endpoints.DallaDorFragment;
import com.garsavex.sdk.internal.u_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Kind 0 forwards to u_2.k. Any other kind treats owner as a DallaDorFragment and stores the
 * selected endpoint.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public RadioCheckListener(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        switch (this.kind) {
            case 0: {
                u_2.k((u_2)owner, radioGroup, checkedId);
                return;
            }
            default: {
                DallaDorFragment fragment = (DallaDorFragment) owner;
                // The getClass call throws NullPointerException if endpointsConfig is null, and
                // its result is not used.
                fragment.getApiConfigManager().endpointsConfig.getClass();
                // mapOf with several pairs keeps insertion order, so Beta is index 0 and Live is
                // index 1.
                Map<String, String> map = MapsKt.mapOf(TuplesKt.to("Beta", ""), TuplesKt.to("Live", ""));
                // The checked position selects the endpoint value at the same index.
                List<String> list = new ArrayList<>(map.size());
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    list.add(entry.getValue());
                }
                // Example: checkedId 1 picks the value stored for Live, and any value outside 0
                // and 1 throws IndexOutOfBoundsException.
                fragment.selectedEndpoint = list.get(checkedId);
                return;
            }
        }
    }
}
