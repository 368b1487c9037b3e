package app.dispatch3

/**
 * The bonds repository as the bond screens take it; AppDependencies (ServiceProvider index 0) is
 * the one implementation, and the view models reach its client, session and error handler through it.
 */
interface BondRepositoryBase {
    /** The bonds on offer (V1 primary bonds, then V2 listings when enabled) for the account's screens. */
    fun getAllAvailableBondsV2(accountId: String): io.reactivex.rxjava3.core.Single<List<com.pritatec.bonds.network.model.BondAvailableDO>>

    /** One bond's details: by ISIN for a V1 bond, by bond id for a V2 listing. */
    fun getBondDetails(identifier: com.pritatec.bonds.network.model.BondIdentifier): io.reactivex.rxjava3.core.Single<com.pritatec.bonds.network.model.BondDetailsDO>
}
