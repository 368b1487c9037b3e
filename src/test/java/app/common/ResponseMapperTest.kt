package app.common

import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.user.model.RefreshTokenResponseDO
import io.reactivex.rxjava3.core.Single
import org.junit.Test

@Suppress("UNCHECKED_CAST")
class ResponseMapperTest {
    @Test
    fun refreshResponseGivesTheNewAccessTokenOrAsksForThePin() {
        val mapper = ResponseMapper(16)
        (mapper.apply(RefreshTokenResponseDO.Success("access", "refresh", false)) as Single<Any>)
            .test().assertValue("access")
        // A two-factor challenge instead of tokens: the user has to confirm the PIN.
        (mapper.apply(RefreshTokenResponseDO.Failure("challenge", emptyList(), "id")) as Single<Any>)
            .test().assertError(AuthenticationException.PinConfirmationNeeded)
    }
}
