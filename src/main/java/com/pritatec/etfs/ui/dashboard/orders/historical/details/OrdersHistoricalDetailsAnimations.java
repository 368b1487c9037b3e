package com.pritatec.etfs.ui.dashboard.orders.historical.details;

import e0.p_2;

// Cached composable lambda instances used by the details screen.
public abstract class OrdersHistoricalDetailsAnimations {
    /**
     * These are static, so every use shares these two instances instead of allocating new ones.
     */
    public static final p_2 enterSpec = new p_2(false, 1619075235, PlaceholderItemContent.emptyInstance);
    public static final p_2 exitSpec = new p_2(false, -394494157, PlaceholderItemContent.spacedInstance);
}
