package residence.data

import retrofit2.Response as Q_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import com.pritatec.residence.network.model.ResidenceLiveRequestModel
import com.pritatec.residence.network.model.ResidenceTaxRequestModel

/**
 * Every call sends the display language and the authorization token as headers; both write calls
 * send a request model and return Void, so no response body is read.
 */
interface ResidenceApi {
    @f_2("/v1/user/tax-residences")
    fun getTaxResidences(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String
    ): io.reactivex.rxjava3.core.Single<Q_2<ResidenceTaxRequestModel>>

    @o_2("/v1/user/tax-residences")
    fun addTaxResidence(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @a_2 body: ResidenceTaxRequestModel
    ): io.reactivex.rxjava3.core.Single<Q_2<Void>>

    @p_2("/v1/user")
    fun updateResidence(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @a_2 body: ResidenceLiveRequestModel
    ): io.reactivex.rxjava3.core.Single<Q_2<Void>>
}
