/*
 * AdapterItem with one mutable ImageError field, detail, null until assigned.
 */
package ui.flow;

import adapter.AdapterItem;

public final class FlowItem extends AdapterItem {
    public ImageError detail;
}
