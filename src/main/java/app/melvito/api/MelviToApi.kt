/*
 * Declares the Retrofit endpoints for a smart-cash account: reading the balance and the
 * transaction list, and posting deposit and withdrawal orders. Each call takes its Accept-Language
 * and Authorization header values from the caller. Each returns an RxJava Single holding the raw
 * Response, so status codes and error bodies are left for the caller to read.
 */
package app.melvito.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import com.pritatec.cash.network.model.MelviToBalanceDO
import com.pritatec.cash.network.model.MelviToDepositRequest
import com.pritatec.cash.network.model.MelviToTransactionsDO
import com.pritatec.cash.network.model.MelviToWithdrawRequest
import auth.Authenticated

interface MelviToApi {
    @GET("/v1/smart-cash/account")
    @Authenticated
    fun getAccount(
        @Header("Accept-Language") locale: String,
        @Header("Authorization") formatToken: String,
    ): io.reactivex.rxjava3.core.Single<Response<MelviToBalanceDO>>

    @GET("/v1/smart-cash/transactions")
    @Authenticated
    fun getTransactions(
        @Header("Accept-Language") locale: String,
        @Header("Authorization") formatToken: String,
    ): io.reactivex.rxjava3.core.Single<Response<MelviToTransactionsDO>>

    @retrofit2.http.POST("v1/smart-cash/orders/deposit")
    @Authenticated
    fun deposit(
        @Header("Accept-Language") locale: String,
        @Header("Authorization") token: String,
        @retrofit2.http.Body request: MelviToDepositRequest,
    ): io.reactivex.rxjava3.core.Single<Response<Void>>

    @retrofit2.http.POST("v1/smart-cash/orders/withdrawal")
    @Authenticated
    fun withdraw(
        @Header("Accept-Language") locale: String,
        @Header("Authorization") token: String,
        @retrofit2.http.Body request: MelviToWithdrawRequest,
    ): io.reactivex.rxjava3.core.Single<Response<Void>>
}
