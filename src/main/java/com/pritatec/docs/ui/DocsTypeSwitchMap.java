/*
 * Builds a table from each DocsArgs.Type ordinal to a case number, 1 to 3, for switches on that
 * enum; a constant absent at run time raises NoSuchFieldError, which is caught, and its slot stays
 * 0.
 */
package com.pritatec.docs.ui;

public abstract class DocsTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DocsArgs.Type.values().length];
        try {
            mapping[DocsArgs.Type.CESSION_AGREEMENTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DocsArgs.Type.REGULATORY_DISCLOSURES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DocsArgs.Type.BASE_PROSPECTUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
