package app.dispatch3

/**
 * The bonds repository as the bond screens take it; AppDependencies (ServiceProvider index 0) is
 * the one implementation, and the view models reach its client, session and error handler through it.
 */
interface BondRepositoryBase
