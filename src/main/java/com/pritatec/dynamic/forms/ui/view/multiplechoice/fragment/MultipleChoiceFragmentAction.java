/*
 * Holds a fragment and a mode number. On invoke it either builds the fragment's list adapter or
 * passes the adapter's last index to g0 on the bound recycler view.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment;

import app.forms.ui.MultipleChoiceFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultipleChoiceFragmentAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 builds an adapter, and any other value runs the default
     * branch.
     */
    public final int mode;
    public final MultipleChoiceFragment fragment;

    public MultipleChoiceFragmentAction(MultipleChoiceFragment multipleChoiceFragment, int mode) {
        this.mode = mode;
        this.fragment = multipleChoiceFragment;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return new MultipleChoiceAdapter(new MultipleChoiceFragmentHandler(this.fragment, 3));
            default: {
                // Hands the adapter's last position to the list.
                MultipleChoiceFragment fragment = this.fragment;
                MultipleChoiceFragmentBinding binding = (MultipleChoiceFragmentBinding) fragment.getBinding();
                // With 5 items the index is 4, and an empty adapter yields -1.
                int lastPosition = ((MultipleChoiceAdapter) fragment.adapter.getValue()).getItemCount() - 1;
                binding.recyclerView.g0(lastPosition);
                return Unit.INSTANCE;
            }
        }
    }
}
