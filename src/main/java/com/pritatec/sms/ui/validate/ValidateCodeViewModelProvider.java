/*
 * Keeps the ValidateCodeDependencies passed to its constructor in a public final field, without
 * checking for null.
 */
package com.pritatec.sms.ui.validate;

import app.checkout.ViewModelFactory;

public final class ValidateCodeViewModelProvider implements ViewModelFactory {

    public final ValidateCodeDependencies dependencies;

    public ValidateCodeViewModelProvider(ValidateCodeDependencies dependencies) {
        this.dependencies = dependencies;
    }

}
