package errorhandling

/**
 * What hands a request's failures on: the holder of an [errors.ErrorHandler] (the screen's or
 * repository's own), which SuitabilityGroupCallback kind 20 reads as a request's error resume.
 */
interface ErrorHandlingDelegate {
    val errorHandler: errors.ErrorHandler
}
