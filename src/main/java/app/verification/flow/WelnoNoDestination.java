package app.verification.flow;

import com.pritatec.dynamic.forms.ui.WelnoNoArgs;

/**
 * Destination whose subclasses must supply the dynamic forms arguments.
 */
public abstract class WelnoNoDestination extends VerificationFlowDestination {
    public abstract WelnoNoArgs getArgs();
}
