/*
 * Declares Retrofit calls that fetch a WelnoNo form and submit its answers. Each call takes a full
 * URL along with language and authorization headers, and returns the raw response in a single Rx
 * emission.
 */
package app.welnono

import io.reactivex.rxjava3.core.Single
import com.pritatec.dynamic.forms.network.model.WelnoNoDO
import com.pritatec.dynamic.forms.network.model.SubmitResultDO
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

@JvmSuppressWildcards
interface WelnoNoApi {

    @GET
    fun fetchWelnoNo(
        @Url url: String,
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
    ): Single<Response<WelnoNoDO>>

    @POST
    fun submitForm(
        @Url url: String,
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: Map<String, Any?>,
    ): Single<Response<SubmitResultDO>>

}
