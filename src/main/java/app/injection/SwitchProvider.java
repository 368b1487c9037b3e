/*
 * Supplies injector factories on demand. Each get call reads the fixed id and returns a new
 * factory built from the wrapped TutorialActivityInjector's component and self fields plus a
 * selector number. Ids 0 to 19 have their own branch, and every other id, negative included,
 * returns a MembersInjectorFactory with 9. For example, id 9 yields a FragmentInjectorFactory with
 * 15, whose createObserver expects a RequestCodeFragment.
 */
package app.injection;

import di.providers.SupplierProvider;

/**
 * Nothing is cached: each get call returns a new factory built with the same arguments for this
 * id.
 */
public final class SwitchProvider implements SupplierProvider {
    public final int id;
    /**
     * Source of the component and self values passed to each factory; it is read at every get call
     * rather than copied in the constructor.
     */
    public final TutorialActivityInjector factory;

    /**
     * Takes the TutorialActivityInjector first and the id second, the reverse of the factories it
     * builds, which take their selector last.
     */
    public SwitchProvider(TutorialActivityInjector tutorialActivityInjector, int i) {
        this.id = i;
        this.factory = tutorialActivityInjector;
    }

    // id selects which injector factory is returned
    @Override
    public final Object get() {
        // Reassigned in every branch from this.factory; each branch reads component and self from
        // it at call time.
        TutorialActivityInjector tutorialActivityInjector;
        switch (this.id) {
            case 0:
                tutorialActivityInjector = this.factory;
                // Across ids 0 to 19 and the default, MembersInjectorFactory gets each selector
                // from 0 to 12 exactly once (3 here, 0 for id 6, 9 for the default), so no two ids
                // build the same MembersInjectorFactory.
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 3);
            case 1:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 4);
            case 2:
                tutorialActivityInjector = this.factory;
                // Ids 2 and 3 both pass 24, but to different classes, GeneralFragmentFactory and
                // MainFragmentFactory, so the class and the number together pick the target.
                return new GeneralFragmentFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 24);
            case 3:
                tutorialActivityInjector = this.factory;
                return new MainFragmentFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 24);
            case 4:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 7);
            case 5:
                tutorialActivityInjector = this.factory;
                return new InjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 16);
            case 6:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 0);
            case 7:
                tutorialActivityInjector = this.factory;
                return new MainFragmentFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 14);
            case 8:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 8);
            case 9:
                tutorialActivityInjector = this.factory;
                // The only FragmentInjectorFactory branch; self fills its ValueObserver parameter.
                return new FragmentInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 15);
            case 10:
                tutorialActivityInjector = this.factory;
                return new MainFragmentFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 10);
            case 11:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 1);
            case 12:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 2);
            case 13:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 5);
            case 14:
                tutorialActivityInjector = this.factory;
                return new MainFragmentFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 12);
            case 15:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 10);
            case 16:
                tutorialActivityInjector = this.factory;
                return new GeneralFragmentFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 28);
            case 17:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 6);
            case 18:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 12);
            case 19:
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 11);
            default:
                // Any id from 20 upward or below 0 lands here, so a caller with an unknown id gets
                // MembersInjectorFactory with 9 instead of an error.
                tutorialActivityInjector = this.factory;
                return new MembersInjectorFactory(tutorialActivityInjector.component, tutorialActivityInjector.self, 9);
        }
    }
}
