package com.pritatec.residence.ui.live

/*
 * The view model and the state name the form's parts ResidenceLiveInput, PhoneNumberState and
 * ResidenceLiveNextState; they are the Input, PhoneNumber and Next classes of this package.
 */
typealias ResidenceLiveInput = Input
typealias PhoneNumberState = PhoneNumber
typealias ResidenceLiveNextState = Next

val Input.phone: PhoneNumber get() = phoneNumber
