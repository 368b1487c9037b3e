package app.bonds.api

/** The bonds endpoints with the request transformer, under the name the bonds dependencies use. */
typealias BondsApiClient = BondsRemoteDataSource
