/*
 * Marker interface adding nothing to ViewModelFactory.
 */
package invest.strategy.target;

import app.checkout.ViewModelFactory;

public interface ChangeTargetDependencies extends ViewModelFactory {
}
