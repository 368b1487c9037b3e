/*
 * ItemBase singleton with no fields; equality is by identity.
 */
package com.pritatec.invest.strategy.ui.overview;

public final class EmptyItemState extends ItemBase {
    public static final EmptyItemState INSTANCE = new EmptyItemState();
}
