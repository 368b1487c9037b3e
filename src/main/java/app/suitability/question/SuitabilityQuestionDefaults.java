package app.suitability.question;

import app.provider.ComponentFactory2;

/**
 * The shared no-dependency provider of this package's question component (ComponentFactory2 kind 15),
 * which AppComponent scopes as the survey-step view model's mapper provider.
 */
public abstract class SuitabilityQuestionDefaults {

    /** Created once, when the class loads. */
    public static final ComponentFactory2 defaultValue = new ComponentFactory2(15);
}
