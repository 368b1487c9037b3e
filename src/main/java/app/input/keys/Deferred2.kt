package app.input.keys

import io.reactivex.rxjava3.core.Observer

/**
 * A screen's click sink under the name the composables give it: each click is pushed as one Unit (the payment
 * schedule's try again goes to its view model's reload subject, RealEstatePaymentScheduleViewModel.subject).
 */
typealias Deferred2 = Observer<Unit>
