package app.realestate

/** What the real-estate details screen shows: loading ([ToggleState]), its content, or an error. */
abstract class RealEstateState

/** The same state under the name its content and error variants extend. */
typealias LoadingState = RealEstateState
