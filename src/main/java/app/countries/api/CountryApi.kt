package app.countries.api

import app.network.model.CardDepositCountriesDO as CardBillingCountriesDO
import app.data.api.WrappedResponse
import com.pritatec.countries.network.model.PritatecCountriesDO
import retrofit2.Response as Q_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import io.reactivex.rxjava3.core.Single as o_2

interface CountryApi {

    @WrappedResponse
    @f_2("v1/wallet/countries/card-billing")
    fun getCardBillingCountries(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String
    ): o_2<Q_2<CardBillingCountriesDO>>

    @f_2("/v1/countries")
    fun getCountries(@i("Accept-Language") language: String): o_2<Q_2<PritatecCountriesDO>>
}
