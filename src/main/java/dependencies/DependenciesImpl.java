/*
 * Dependencies implementation that only stores the PinKeyboardState it is given in a public field.
 */
package dependencies;

import pin.PinKeyboardState;

public final class DependenciesImpl implements Dependencies {
   public final PinKeyboardState dependencies;

   public DependenciesImpl(PinKeyboardState dependencies) {
      this.dependencies = dependencies;
   }
}
