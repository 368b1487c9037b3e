package pin

import javax.inject.Provider

/**
 * Five dependency providers handed to one screen's view-model factory: the injectors
 * (FragmentInjectorFactory2, FragmentMembersInjector*, SignupFragmentInjector, ...) build one per
 * screen and each screen's holder keeps it. Each screen reads the five, in order, under its own names
 * (extension properties beside the screen, e.g. the profit graph's in dependencies).
 */
class PinKeyboardState(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val fifth: Provider<*>,
)
