/*
 * Declares a ViewModelFactory implementation that adds no members of its own.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment;

import app.checkout.ViewModelFactory;

public final class MultipleChoiceEmptyListener implements ViewModelFactory {
}
