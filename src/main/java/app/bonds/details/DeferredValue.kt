/*
 * Acts as one Callable whose result depends on the integer kind it was built with. Most kinds cast
 * source to an expected type and return it, or return the args.config of a view model; kind 6
 * loads credentials from a SessionManager. Kind 11 hands out and advances an alarm id stored in
 * the WorkDatabase preferences. Kind 13 reads a config file into a ConfigContainer. Kind 14 checks
 * whether every tax item of a residence form is complete.
 */
package app.bonds.details

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import app.bonds2.BondsViewModel
import app.etfs.navigation.EtfsMainViewModel
import app.realestate.RealSoldaNexViewModel
import app.session.SessionManager
import app.melvito.MelviToViewModel
import app.ui.common.requireValue
import app.ui.common.toTaxSummary
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.user.model.UserDO
import com.pritatec.residence.ui.tax.Item
import com.pritatec.residence.ui.tax.ResidenceTaxViewModel
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import com.pritatec.verification.flow.network.model.VerificationStepDO
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.charset.Charset
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject
import dallerex.ChangeListener

// Callable whose result is picked from [source] according to [kind].
class DeferredValue(val source: Any, val kind: Int) : Callable<Any?> {
    /**
     * The kind and the runtime type of source must match, or the cast throws ClassCastException.
     * Any kind outside 0 to 15, including negatives, falls to the last branch, which returns
     * source as a VerificationStepDO.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> return (source as BondDetailsViewModel).args.config
            1 -> return source as ProfitTimeDistributionDO
            2 -> return (source as BondsViewModel).args.config
            3 -> return source as String
            4 -> return source as ChallengeDO
            5 -> return (source as RealSoldaNexViewModel).args.config
            6 -> return (source as SessionManager).loadCredentials()
            7 -> return (source as MelviToViewModel).args.config
            8 -> return source as SuitabilitySurveyDO
            9 -> return source as SuitabilitySurveyAnswersDO
            10 -> return source as UserDO
            11 -> {
                // Hands out the stored alarm id and saves the next one, wrapping to 0 after Int.MAX_VALUE.
                val listener = source as ChangeListener
                val database = listener.database as WorkDatabase
                // The preference is held as a Long and narrowed with toInt(). For example, a
                // stored 5 returns 5 and stores 6, and no stored value returns 0 and stores 1.
                val storedId = database.preferenceDao().getLongValue("next_alarm_manager_id")
                val currentId = if (storedId != null) {
                    storedId.toInt()
                } else 0
                val nextId = if (currentId != Int.MAX_VALUE) {
                    currentId + 1
                } else 0
                database.preferenceDao().insertPreference(Preference("next_alarm_manager_id", nextId.toLong()))
                return currentId
            }
            12 -> return (source as RemoteConfigComponent).b()
            13 -> {
                // Reads the stored config; a missing or malformed file gives null.
                val cs = source as ConfigStorageClient
                var retVal: ConfigContainer? = null
                // Locking on the client makes reads through this branch take turns when several
                // threads share one ConfigStorageClient. The return inside the block leaves call()
                // and releases the lock.
                synchronized(cs) {
                    var fis: FileInputStream? = null
                    try {
                        fis = cs.context.openFileInput(cs.fileName)
                        val sz = fis.available()
                        val buffer = ByteArray(sz)
                        fis.read(buffer, 0, sz)

                        val contents = String(buffer, Charset.forName("UTF-8"))
                        val jsonObject = JSONObject(contents)
                        retVal = ConfigContainer.copyOf(jsonObject)
                        fis.close()
                    } catch (ex: JSONException) {
                        fis?.close()
                    } catch (e: FileNotFoundException) {
                        fis?.close()
                    } catch (t: Throwable) {
                        fis?.close()
                        throw t
                    }

                    return retVal
                }
            }
            14 -> {
                // Returns true only when every tax item has a country other than CountryModel.none
                // and a non-blank tax number. When showAddressFields is true, the item also needs
                // a non-blank city, address and postal code. An empty item list yields true, since
                // all() holds for no elements.
                val _this = source as ResidenceTaxViewModel
                return _this.state.taxItems.value
                    .requireValue()
                    .toTaxSummary()
                    .items
                    .all { item: Item ->
                        item.countryOfTax != CountryModel.none &&
                        item.taxNumber.text.isNotBlank() &&
                        (!item.showAddressFields || (!item.city.isNullOrBlank() && !item.address.isNullOrBlank() && !item.postalCode.isNullOrBlank()))
                    }
            }
            15 -> return (source as EtfsMainViewModel).args.config
            else -> return source as VerificationStepDO
        }
    }
}
