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

import kotlin.jvm.functions.Function0;

import runtime.ComposerUtils;

/**
 * A single Function0 that serves many callers. The index given at construction fixes, once and for
 * all, what invoke builds.
 */
public final class BondModelSupplier implements Function0 {
    public final int index;

    public BondModelSupplier(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Callers pass these raw numbers, so renumbering a case changes what an existing caller
        // receives.
        switch (index) {
            default:
                // Every index not listed, such as 14 or a negative one, lands here and gets an int
                // state starting at -1.
                return ComposerUtils.createIntState(-1);
            case 13:
                // Index 13 differs from the default only in its start value, 0.
                return ComposerUtils.createIntState(0);
            case 12:
                return CouponType.createSerializer();
            case 11:
                return BondsScheduledListV2DO.childSerializers3();
            case 10:
                return BondsScheduledListV1DO.createItemsSerializer();
            case 9:
                return BondsScheduledItemDO.createSerializer();
            case 8:
                return BondsInvestedListV2DO.childSerializers2();
            case 7:
                return BondsInvestedListV1DO.createItemSerializer();
            case 6:
                return BondsInvestedItemDO.identifierSerializer();
            case 5:
                return BondsDepositRequest.createSerializer();
            case 4:
                return BondsAvailableV2DO.bondListSerializer();
            case 3:
                return BondsAvailableV1DO.createItemsSerializer();
            case 2:
                return BondType.createSerializer();
            case 1:
                return BondIdentifier.createSerializer();
            case 0:
                return BondExposureType.createSerializer();
        }
    }
}
