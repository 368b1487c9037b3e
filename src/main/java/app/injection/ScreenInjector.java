package app.injection;

import app.callbacks2.ValueObserver;

/**
 * Base of the readable members injectors: one instance per screen constant, injecting the fields of the
 * fragment that constant names from the component's providers (onValue).
 */
public abstract class ScreenInjector implements ValueObserver, Ge.b_2 {
   public final AppComponent component;
   public final int screen;

   protected ScreenInjector(AppComponent component, int screen) {
      this.component = component;
      this.screen = screen;
   }

   @Override
   public void inject(Object instance) {
      onValue(instance);
   }

   @Override
   public void h(Object instance) {
      onValue(instance);
   }
}
