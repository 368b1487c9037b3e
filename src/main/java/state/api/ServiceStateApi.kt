package state.api

import com.pritatec.garsavex.network.model.GarsavexSessionDO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Header
import retrofit2.http.POST

/** The ID-verification service's Retrofit interface. */
interface ServiceStateApi {
    /** Opens a verification session for the signed-in user. */
    @POST("/v1/verification/garsavex/session")
    fun createSession(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String?,
    ): Single<GarsavexSessionDO>
}
