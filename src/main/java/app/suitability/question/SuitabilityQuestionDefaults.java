package app.suitability.question;

import app.provider.ComponentFactory2;

/**
 * The component's shared supplier of the survey step's question component (ComponentFactory2 kind 15), the second
 * provider of the step screen's SuitabilityQuestionHelper.
 */
public abstract class SuitabilityQuestionDefaults {

    /**
     * One shared instance, created once when the class loads.
     */
    public static final ComponentFactory2 defaultValue = new ComponentFactory2(15);
}
