package com.pritatec.product.config.network

import com.pritatec.product.config.network.model.ProductConfigDO
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The user's product configuration: per product (smart cash, ETFs, bonds, real estate) whether it is open to
 * the user, its suitability state, whether the user has invested in it and its minimum amounts.
 */
interface ProductConfigApi {

    @GET("/v1/user/product-config")
    fun getProductConfig(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String
    ): Single<Response<ProductConfigDO>>
}
