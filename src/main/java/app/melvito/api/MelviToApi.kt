package app.melvito.api

import Jg.Q_2
import Og.f_2
import Og.i
import com.pritatec.cash.network.model.MelviToBalanceDO
import com.pritatec.cash.network.model.MelviToDepositRequest
import com.pritatec.cash.network.model.MelviToTransactionsDO
import com.pritatec.cash.network.model.MelviToWithdrawRequest
import network.Authenticated

interface MelviToApi {
    /**
     * Every call takes the locale and the token as explicit header values.
     */
    @f_2("/v1/smart-cash/account")
    @Authenticated
    fun getAccount(
        @i("Accept-Language") locale: String,
        @i("Authorization") formatToken: String,
    ): Te.o_2<Q_2<MelviToBalanceDO>>

    @f_2("/v1/smart-cash/transactions")
    @Authenticated
    fun getTransactions(
        @i("Accept-Language") locale: String,
        @i("Authorization") formatToken: String,
    ): Te.o_2<Q_2<MelviToTransactionsDO>>

    /**
     * The Void body means a successful response carries no payload beyond its status.
     */
    @Og.o_2("v1/smart-cash/orders/deposit")
    @Authenticated
    fun deposit(
        @i("Accept-Language") locale: String,
        @i("Authorization") token: String,
        @Og.a_2 request: MelviToDepositRequest,
    ): Te.o_2<Q_2<Void>>

    @Og.o_2("v1/smart-cash/orders/withdrawal")
    @Authenticated
    fun withdraw(
        @i("Accept-Language") locale: String,
        @i("Authorization") token: String,
        @Og.a_2 request: MelviToWithdrawRequest,
    ): Te.o_2<Q_2<Void>>
}
