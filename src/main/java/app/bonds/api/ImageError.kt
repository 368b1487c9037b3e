package app.bonds.api

/**
 * The bonds data source as its holders type it; BondsRemoteDataSource is the implementation, and
 * callers cast to it to reach the API client and the request transformer.
 */
interface ImageError
