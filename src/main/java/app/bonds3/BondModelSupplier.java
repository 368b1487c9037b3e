/*
 * Acts as a lazy no-argument factory that returns one of a fixed set of objects, chosen by the
 * index given at construction. Indexes 0 to 12 return kotlinx.serialization serializers for bond
 * network models. Some are single-type serializers; others wrap an element serializer in
 * ListSerializer to handle a whole list. Index 13 gives an int state starting at 0. Every other
 * index gives an int state starting at -1, including 14, which OverdueCaseSection uses.
 */
package app.bonds3;

import com.pritatec.bonds.network.model.BondExposureType;
import com.pritatec.bonds.network.model.BondIdentifier;
import com.pritatec.bonds.network.model.BondType;
import com.pritatec.bonds.network.model.BondsAvailableV1DO;
import com.pritatec.bonds.network.model.BondsAvailableV2DO;
import com.pritatec.bonds.network.model.BondsDepositRequest;
import com.pritatec.bonds.network.model.BondsInvestedItemDO;
import com.pritatec.bonds.network.model.BondsInvestedListV1DO;
import com.pritatec.bonds.network.model.BondsInvestedListV2DO;
import com.pritatec.bonds.network.model.BondsScheduledItemDO;
import com.pritatec.bonds.network.model.BondsScheduledListV1DO;
import com.pritatec.bonds.network.model.BondsScheduledListV2DO;
import com.pritatec.bonds.network.model.CouponType;
import com.pritatec.bonds.network.model.BondAvailableV1DO;
import com.pritatec.bonds.network.model.BondAvailableV2DO;
import com.pritatec.bonds.network.model.BondsInvestedItemV1DO;
import com.pritatec.bonds.network.model.BondsInvestedItemV2DO;
import com.pritatec.bonds.network.model.BondsScheduledItemV1DO;
import com.pritatec.bonds.network.model.BondsScheduledItemV2DO;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function0;

import runtime.ComposerUtils;

public final class BondModelSupplier implements Function0 {
    public final int index;

    public BondModelSupplier(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // The switch is re-evaluated on every invoke; a caller that needs one stable result must
        // keep it, as OverdueCaseSection does by remembering this supplier.
        switch (index) {
            default:
                // Covers every index outside 0 to 13, e.g. 14 or -3, so an int state of -1 is the
                // fallback.
                return ComposerUtils.createIntState(-1);
            case 13:
                return ComposerUtils.createIntState(0);
            case 12:
                return CouponType.Companion.serializer();
            case 11:
                // Wrapping in ListSerializer means the value read or written is a list of
                // BondsScheduledItemV2DO, not a single item.
                return BuiltinSerializersKt.ListSerializer(BondsScheduledItemV2DO.Companion.serializer());
            case 10:
                // Indexes 3/4, 7/8 and 10/11 form V1/V2 pairs of the same list serializer, with V1
                // always at the lower index.
                return BuiltinSerializersKt.ListSerializer(BondsScheduledItemV1DO.Companion.serializer());
            case 9:
                // Indexes 1, 6 and 9 all return the BondIdentifier serializer.
                return BondIdentifier.Companion.serializer();
            case 8:
                return BuiltinSerializersKt.ListSerializer(BondsInvestedItemV2DO.Companion.serializer());
            case 7:
                return BuiltinSerializersKt.ListSerializer(BondsInvestedItemV1DO.Companion.serializer());
            case 6:
                return BondIdentifier.Companion.serializer();
            case 5:
                return BondsDepositRequest.Companion.serializer();
            case 4:
                return BuiltinSerializersKt.ListSerializer(BondAvailableV2DO.Companion.serializer());
            case 3:
                return BuiltinSerializersKt.ListSerializer(BondAvailableV1DO.Companion.serializer());
            case 2:
                return BondType.Companion.serializer();
            case 1:
                return BondIdentifier.Companion.serializer();
            case 0:
                return BondExposureType.Companion.serializer();
        }
    }
}
