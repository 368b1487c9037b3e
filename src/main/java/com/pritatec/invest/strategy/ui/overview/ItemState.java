/*
 * Item state holding a loading flag and a string resource id; equality, hashing and text are all
 * built from both fields.
 */
package com.pritatec.invest.strategy.ui.overview;

public final class ItemState extends ItemBase {
    public final boolean loading;
    public final int titleRes;

    public ItemState(boolean loading, int titleRes) {
        this.loading = loading;
        this.titleRes = titleRes;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemState) {
                ItemState itemState = (ItemState) obj;
                return this.loading == itemState.loading && this.titleRes == itemState.titleRes;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Boolean.hashCode gives 1231 or 1237, so loading=true with titleRes 5 hashes to 1231*31+5
        // = 38166.
        return Integer.hashCode(this.titleRes) + (Boolean.hashCode(this.loading) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "Item(loading=" + this.loading + ", titleRes=" + this.titleRes + ")";
    }
}
