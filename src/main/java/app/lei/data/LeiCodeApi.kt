package app.lei.data

import com.pritatec.lei.network.model.LeiCodeRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

/** The LEI code endpoint: a legal entity's Legal Entity Identifier, stored on its user. */
interface LeiCodeApi {
    @PUT("/v1/user/lei-code")
    fun submitLeiCode(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
        @Body request: LeiCodeRequest,
    ): Single<Response<Void?>>
}
