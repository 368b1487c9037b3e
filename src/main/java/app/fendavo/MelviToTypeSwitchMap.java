package app.fendavo;

import com.pritatec.cash.network.model.MelviToTransactionDO;

public abstract class MelviToTypeSwitchMap {
    /**
     * Indexed by Type ordinal. DEPOSIT maps to 1, WITHDRAW to 2, and every other constant stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MelviToTransactionDO.Type.values().length];
        // A constant missing at runtime is skipped and its slot stays 0.
        try {
            mapping[MelviToTransactionDO.Type.DEPOSIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MelviToTransactionDO.Type.WITHDRAW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
