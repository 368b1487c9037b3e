/*
 * Interface that marks a dependency holder as a ViewModelFactory, adding no members.
 */
package dependencies;

import app.checkout.ViewModelFactory;

public interface Dependencies extends ViewModelFactory {
}
