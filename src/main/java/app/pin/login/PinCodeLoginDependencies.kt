package app.pin.login

import auth.AuthRepository

/** The PIN login screen's view-model factory: the holder its injector builds. */
typealias PinCodeLoginViewModelFactory = ServiceHolder

val ServiceHolder.dependencies: AuthRepository get() = service

// The eight providers of the PIN login view model, in the order PinCodeLoginActivityInjector hands them in.
val AuthRepository.schedulerProvider get() = first
val AuthRepository.userSession get() = second
val AuthRepository.challengeRepository get() = third
val AuthRepository.biometricKeyRepository get() = fourth
val AuthRepository.analytics get() = fifth
val AuthRepository.biometryCheckController get() = sixth
val AuthRepository.globalTriggers get() = seventh
val AuthRepository.stringResources get() = eighth
