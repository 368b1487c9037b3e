/*
 * A ViewModelFactory that only holds the ValidateCodeDependencies given to its constructor, in a
 * public field set once.
 */
package app.verification.flow;

import app.checkout.ViewModelFactory;

import com.pritatec.sms.ui.validate.ValidateCodeDependencies;

public final class SmsValidateHolder implements ViewModelFactory {
    public final ValidateCodeDependencies validator;

    public SmsValidateHolder(ValidateCodeDependencies validator) {
        this.validator = validator;
    }
}
