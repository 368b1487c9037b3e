package app.bonds.details

/** The formatters, strings, image loader and config of the bond screens; [BondsDependenciesImpl] holds them. */
interface BondsDependencies
