package com.pritatec.dynamic.forms.ui.base

import androidx.navigation.NavDirections
import com.pritatec.dynamic.forms.ui.WelnoNoArgs

/** The navigation actions that leave this screen, as its callers name them. */
class WelnoNoBaseFragmentDirections private constructor() {
    companion object {
        fun actionWelnoNoBaseFragmentToWelnoNoFragment(args: WelnoNoArgs): NavDirections = ActionWelnoNoBaseFragmentToWelnoNoFragment(args)
    }
}
