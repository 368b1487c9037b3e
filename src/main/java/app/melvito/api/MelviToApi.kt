package app.melvito.api

import retrofit2.Response as Q_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import com.pritatec.cash.network.model.MelviToBalanceDO
import com.pritatec.cash.network.model.MelviToDepositRequest
import com.pritatec.cash.network.model.MelviToTransactionsDO
import com.pritatec.cash.network.model.MelviToWithdrawRequest
import auth.Authenticated

interface MelviToApi {
    /**
     * Every call takes the locale and the token as explicit header values.
     */
    @f_2("/v1/smart-cash/account")
    @Authenticated
    fun getAccount(
        @i("Accept-Language") locale: String,
        @i("Authorization") formatToken: String,
    ): io.reactivex.rxjava3.core.Single<Q_2<MelviToBalanceDO>>

    @f_2("/v1/smart-cash/transactions")
    @Authenticated
    fun getTransactions(
        @i("Accept-Language") locale: String,
        @i("Authorization") formatToken: String,
    ): io.reactivex.rxjava3.core.Single<Q_2<MelviToTransactionsDO>>

    /**
     * The Void body means a successful response carries no payload beyond its status.
     */
    @retrofit2.http.POST("v1/smart-cash/orders/deposit")
    @Authenticated
    fun deposit(
        @i("Accept-Language") locale: String,
        @i("Authorization") token: String,
        @retrofit2.http.Body request: MelviToDepositRequest,
    ): io.reactivex.rxjava3.core.Single<Q_2<Void>>

    @retrofit2.http.POST("v1/smart-cash/orders/withdrawal")
    @Authenticated
    fun withdraw(
        @i("Accept-Language") locale: String,
        @i("Authorization") token: String,
        @retrofit2.http.Body request: MelviToWithdrawRequest,
    ): io.reactivex.rxjava3.core.Single<Q_2<Void>>
}
