package residence.data

import Jg.Q_2
import Og.a_2
import Og.f_2
import Og.i
import Og.o_2
import Og.p_2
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
    ): Te.o_2<Q_2<ResidenceTaxRequestModel>>

    @o_2("/v1/user/tax-residences")
    fun addTaxResidence(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @a_2 body: ResidenceTaxRequestModel
    ): Te.o_2<Q_2<Void>>

    @p_2("/v1/user")
    fun updateResidence(
        @i("Accept-Language") language: String,
        @i("Authorization") token: String,
        @a_2 body: ResidenceLiveRequestModel
    ): Te.o_2<Q_2<Void>>
}
