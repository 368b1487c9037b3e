/*
 * Supplies one of three values for a LegalFragment, chosen by kind when invoke runs: the
 * fragment's view model provider factory, its binding cast to LegalFragmentBinding, or a new
 * LegalItemAdapter. Each call computes the value afresh, so the adapter case builds a new adapter
 * every time.
 */
package app.legal.lambdas;

import app.ui.binding2.LegalFragmentBinding;

import com.pritatec.account.ui.legal.LegalFragment;

import kotlin.jvm.functions.Function0;

public final class LegalFragmentSupplier implements Function0 {
    // Selects which value this supplier produces: 0 the view model factory, 1 binding, otherwise the documents adapter.
    public final int kind;
    public final LegalFragment fragment;

    public LegalFragmentSupplier(LegalFragment legalFragment, int i) {
        this.kind = i;
        this.fragment = legalFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.getVmProviderFactory();
            case 1:
                return (LegalFragmentBinding) fragment.getBinding();
            default:
                // The adapter's click callback opens the tapped link through Links.openUrl using
                // the fragment's context; requireContext throws if the fragment is no longer
                // attached when a link is tapped.
                return new LegalItemAdapter(link -> {
                    links.Links.openUrl(fragment.requireContext(), link);
                    return kotlin.Unit.INSTANCE;
                });
        }
    }
}
