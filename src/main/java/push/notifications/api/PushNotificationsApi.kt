/*
 * Declares the Retrofit endpoints for reading and updating push-notification settings and for
 * registering or deleting the device's Firebase token. Each call sends a nullable Accept-Language
 * header and a required Authorization header. Each returns an RxJava Single of the raw Retrofit
 * Response, so non-success HTTP codes arrive as responses rather than as errors.
 */
package push.notifications.api

import com.pritatec.push.notifications.network.model.PushNotificationsGroupsResponseDO
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface PushNotificationsApi {

  /**
   * Reading and updating settings share one path and differ only by HTTP method.
   */
  @GET("/v1/user/settings/push-notifications")
  fun getPushSettings(
    @Header("Accept-Language") lang: String?,
    @Header("Authorization") authorization: String
  ): Single<Response<PushNotificationsGroupsResponseDO>>

  @POST("/v1/user/settings/push-notifications")
  fun updatePushSettings(
    @Header("Accept-Language") lang: String?,
    @Header("Authorization") authorization: String,
    @Body body: HashMap<String, Any?>
  ): Single<Response<Void>>

  @POST("/v1/notifications/firebase-device-token")
  fun registerFirebaseDeviceToken(
    @Header("Accept-Language") lang: String?,
    @Header("Authorization") authorization: String,
    @Body body: HashMap<String, Any?>
  ): Single<Response<Void>>

  /**
   * The delete sends no body; only the two headers go with it.
   */
  @DELETE("/v1/notifications/firebase-device-token")
  fun deleteFirebaseDeviceToken(
    @Header("Accept-Language") lang: String?,
    @Header("Authorization") authorization: String
  ): Single<Response<Void>>
}
