/*
 * Lazily builds one of two objects for a ChooserFragment, picked by the index given at
 * construction. Index 0 makes a ChooserViewModel from the list stored under KEY_CHOOSER_LIST in
 * the fragment's arguments. Any other index makes a ChooserAdapter filled with that same list.
 * Clicking an adapter item reports the chooser type and item title to the fragment's listener,
 * then dismisses the fragment. Both paths throw IllegalArgumentException when the list is missing.
 */
package app.chooser;

import androidx.recyclerview.widget.ListAdapter;

import app.ui.base.BaseBottomSheetDialogFragment;
import app.ui.common.WelcomeUi;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ChooserListSupplier implements Function0 {
    public final int index;
    public final ChooserFragment owner;

    public ChooserListSupplier(ChooserFragment chooserFragment, int n) {
        this.index = n;
        this.owner = chooserFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                ChooserFragment fragment = this.owner;
                ListAdapter adapter = new ChooserAdapter(model -> {
                    // The item's title is what reaches the listener as its id, and the listener
                    // runs before dismiss.
                    fragment.listener.onSelected(fragment.getChooserType(), model.getTitle());
                    fragment.dismiss();
                    return kotlin.Unit.INSTANCE;
                });
                ArrayList parcelableArrayList = WelcomeUi.requireArguments(fragment).getParcelableArrayList("KEY_CHOOSER_LIST");
                if (parcelableArrayList == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                adapter.submitList(parcelableArrayList);
                return adapter;
            }
            case 0: {
                BaseBottomSheetDialogFragment fragment = this.owner;
                // Throws ClassCastException unless the fragment's factory is a ChooserListState.
                ChooserListState factory = (ChooserListState) fragment.getVmFactory();
                ArrayList parcelableArrayList = WelcomeUi.requireArguments(fragment).getParcelableArrayList("KEY_CHOOSER_LIST");
                if (parcelableArrayList == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return new ChooserViewModel(parcelableArrayList);
            }
        }
    }
}
