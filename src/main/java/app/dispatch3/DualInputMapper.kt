/*
 * Maps a pair of arguments to one result, using a numeric selector fixed at construction. Each
 * branch casts p1 and p2 to its own types, then does one of four things: joins two versioned
 * payloads into one list, pairs the two values, builds an args object, or checks whether two list
 * items are the same item. The instance holds no state except the read-only selector, so it runs
 * the same branch on every call. Callers must pass arguments of the types that branch casts to.
 */
package app.dispatch3

/**
 * Two-argument callbacks merged into one class; [selector] picks the body that runs.
 */
class DualInputMapper(delegate: Int, val selector: Int) :
	kotlin.Function2<Any, Any, Any?> {

	/**
	 * The primary constructor's first argument is not kept as a property, so passing 0 here
	 * changes nothing; only selector affects behaviour.
	 */
	constructor(selector: Int) : this(0, selector)

	/**
	 * Each selector casts both arguments to fixed types, so a mismatched call throws
	 * ClassCastException. Any selector outside 0..28 falls through to the last branch. Kinds 3-5, 7, 25 and 27 (the
	 * restart lambdas of composables the tree lacks) and 14-15 (kotlinx-serialization's parametrized-serializer
	 * cache) stand in DualInputMapperOutlines.kt, unbuilt: nothing here builds them; so does kind 23, whose args class
	 * (SlidingDradaNorCreationArgs) is not in the build yet.
	 */
	override fun invoke(p1: Any, p2: Any): Any? {
		when (selector) {
			// Converts every V1 and every V2 bond to the shared BondAvailableDO form and joins the
			// two lists with V1 first. For example, 2 V1 bonds and 3 V2 bonds give a 5-element
			// list with the V1 items at indexes 0 and 1.
			0 -> {
				val availableV1 = p1 as com.pritatec.bonds.network.model.BondsAvailableV1DO
				val availableV2 = p2 as com.pritatec.bonds.network.model.BondsAvailableV2DO
				val bondsV1 = availableV1.bonds.map { com.pritatec.bonds.network.model.BondAvailableDO.from(it) }
				val bondsV2 = availableV2.bonds.map { com.pritatec.bonds.network.model.BondAvailableDO.from(it) }
				return bondsV1 + bondsV2
			}
			// Same V1-then-V2 join as selector 0, here for invested bonds.
			1 -> {
				val investedV1 = p1 as com.pritatec.bonds.network.model.BondsInvestedListV1DO
				val investedV2 = p2 as com.pritatec.bonds.network.model.BondsInvestedListV2DO
				val bondsV1 = investedV1.bonds.map { com.pritatec.bonds.network.model.BondsInvestedItemDO.from(it) }
				val bondsV2 = investedV2.bonds.map { com.pritatec.bonds.network.model.BondsInvestedItemDO.from(it) }
				return bondsV1 + bondsV2
			}
			// Same V1-then-V2 join as selector 0, here for scheduled items read from the items
			// field.
			2 -> {
				val scheduledV1 = p1 as com.pritatec.bonds.network.model.BondsScheduledListV1DO
				val scheduledV2 = p2 as com.pritatec.bonds.network.model.BondsScheduledListV2DO
				val itemsV1 = scheduledV1.items.map { com.pritatec.bonds.network.model.BondsScheduledItemDO.from(it) }
				val itemsV2 = scheduledV2.items.map { com.pritatec.bonds.network.model.BondsScheduledItemDO.from(it) }
				return itemsV1 + itemsV2
			}
			6 -> {
				val user = p1 as com.pritatec.data.user.model.UserDO
				// Only the List type is checked here; the element type is not, so any list is
				// accepted into the pair.
				val availableList = p2 as List<*>
				return user to availableList
			}
			8 -> {
				val registerData = p1 as com.pritatec.signup.network.model.UserPreregistrationResponseDO
				val countries = p2 as List<com.pritatec.countries.network.model.Country>
				// Countries go first and registration data second, the reverse of the order the
				// arguments arrive in.
				return com.pritatec.signup.ui.personal.PersonalInfoArgs(countries, registerData)
			}
			9 -> {
				val scope = p1 as androidx.compose.runtime.saveable.SaverScope
				val range = p2 as app.scroll.ProgressRange
				// Saves the range as three floats: total, offset, then the current progress value.
				// SingleInputMapper selector 14 reads indexes 0, 1 and 2 back into a
				// ProgressRange, so both places must keep this order.
				return listOf(range.getTotal(), range.getOffset(), (range.progress.value as Number).toFloat())
			}
			10 -> {
				val old = p1 as app.di.DiversificationScoreUiState
				val new = p2 as app.di.DiversificationScoreUiState
				// Two states count as the same item when they are the same subtype; an InfoItem
				// must also have an equal type. Because this when is used as an expression with no
				// else, a new subtype needs a branch here.
				return when (old) {
					is app.di.DefaultSpec -> new is app.di.DefaultSpec
					is app.di.AlternateSpec -> new is app.di.AlternateSpec
					is app.di.InfoItem -> new is app.di.InfoItem && old.type == new.type
					is app.di.DiversificationItem -> new is app.di.DiversificationItem
				}
			}
			11 -> {
				val old = p1 as diversification2.DiversificationItem
				val new = p2 as diversification2.DiversificationItem
				// Matching ids mean the same item, whatever the other fields hold.
				return old.id == new.id
			}
			12 -> {
				val old = p1 as app.invest.lendercompanies.SelectionItem
				val new = p2 as app.invest.lendercompanies.SelectionItem
				// Only LenderItem compares content, through its lender company id. The other kinds
				// match any item of the same kind, so two HeaderItems always count as the same
				// item.
				return when (old) {
					is app.invest.lendercompanies.LenderItem -> new is app.invest.lendercompanies.LenderItem &&
						old.lenderCompany.id == new.lenderCompany.id
					is app.invest.lendercompanies.PlaceholderItem -> new is app.invest.lendercompanies.PlaceholderItem
					is app.invest.lendercompanies.HeaderItem -> new is app.invest.lendercompanies.HeaderItem
					is app.invest.lendercompanies.EmptyItem -> new is app.invest.lendercompanies.EmptyItem
				}
			}
			13 -> {
				val user = p1 as com.pritatec.data.user.model.UserDO
				val filters = p2 as com.pritatec.data.invest.model.PrimaryFiltersDO
				return user to filters
			}
			16 -> {
				val notifications = p1 as List<com.pritatec.data.user.model.notifications.NotificationDO>
				val dismissedIds = p2 as List<*>
				// Keeps the notifications whose id is not in p2, scanning p2 once per
				// notification. An empty p2 returns every notification in a new list.
				return notifications.filter { it.id !in dismissedIds }
			}
			// Selectors 17 and 18 share this body and pair answers first, survey second.
			17,
			18 -> {
				val answers = p1 as com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
				val survey = p2 as com.pritatec.suitability.network.model.SuitabilitySurveyDO
				return answers to survey
			}
			// Takes the same two types as 17 and 18 in swapped order, and builds a
			// SuitabilitySurvey instead of a pair.
			19 -> {
				val survey = p1 as com.pritatec.suitability.network.model.SuitabilitySurveyDO
				val answers = p2 as com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
				return com.pritatec.suitability.network.model.SuitabilitySurvey.from(survey, answers)
			}
			20 -> {
				val request = p1 as com.pritatec.residence.network.model.ResidenceTaxRequestModel
				val user = p2 as com.pritatec.data.user.model.UserDO
				return request to user
			}
			21 -> {
				val params = p1 as com.pritatec.data.invest.model.StrategyParametersDO
				val interestAndTerm = p2 as com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
				return params to interestAndTerm
			}
			22 -> {
				// p1 must still be a Long or the cast throws, but only p2 is returned.
				val prevId = p1 as Long
				return p2
			}
			24 -> {
				val claimsLabel = p1 as String
				val notesLabel = p2 as String
				// Joins the labels in reverse order; p1 "A" and p2 "B" give "B & A".
				return notesLabel + " & " + claimsLabel
			}
			26 -> {
				val user = p1 as com.pritatec.data.user.model.UserDO
				val providers = p2 as com.pritatec.money.network.model.ManualDepositProvidersDO
				return user to providers
			}
			28 -> {
				val filters = p1 as com.pritatec.data.account.model.AccountStatementFiltersDO
				val dates = p2 as com.pritatec.data.account.model.AccountStatementDO
				return filters to dates
			}
			else -> {
				val old = p1 as com.pritatec.residence.ui.tax.ResidenceTaxItem
				val new = p2 as com.pritatec.residence.ui.tax.ResidenceTaxItem
				// Two tax items count as the same item when their ids are equal.
				return old.id == new.id
			}
		}
	}
}
