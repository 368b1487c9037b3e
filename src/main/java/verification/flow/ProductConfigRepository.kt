package verification.flow

import com.pritatec.verification.flow.network.model.VerificationStepDO
import io.reactivex.rxjava3.core.Single

/** Source of the user's next verification step, which gates deposits and the verification flow. */
interface ProductConfigRepository {
    fun loadVerificationStep(): Single<VerificationStepDO>
}
