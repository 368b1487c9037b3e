/*
 * Callback for a chooser pick; ChooserListSupplier passes the chooser type and the picked item's
 * title.
 */
package app.chooser;

public interface ChooserSelectionListener {

    void onSelected(ChooserType type, String id);
}
