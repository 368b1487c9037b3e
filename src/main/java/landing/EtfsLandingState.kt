package landing

/** The ETF landing screen's view-model factory, which the injector builds as EtfsLandingComponent. */
typealias EtfsLandingState = etfs.EtfsLandingComponent
