/*
 * An empty WelnoNoFragmentBinding that ViewModelSupplier passes to each DocsViewModel it builds.
 */
package app.ui.state;

public final class DefaultCallback implements WelnoNoFragmentBinding {
}
