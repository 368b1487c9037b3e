/*
 * Checks how error response bodies become ErrorDO lists. A JSON errors array maps entry by entry,
 * while a missing, blank or non-JSON body, or one without an errors key, falls back to a single
 * root-field error.
 */
package error.response

import com.pritatec.data.common.model.ErrorDO
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorResponseParserTest {

    private val parser: ErrorManager = ErrorResponseParser(RuntimeEnvironment.getApplication())
    /**
     * The fallback is one entry with code 0 on field root and no title.
     */
    private val default = listOf(ErrorDO(code = 0, field = "root", title = null, message = ""))

    @Test
    fun listedErrorsAreReadWithOptionalTitle() {
        // The second entry has no title, so its ErrorDO carries null in that place.
        val body = """{"errors":[{"code":409,"field":"email","message":"taken","title":"Email"},
            {"code":400,"field":"pin","message":"weak"}]}""".toResponseBody()
        assertEquals(
            listOf(ErrorDO(409, "email", "Email", "taken"), ErrorDO(400, "pin", null, "weak")),
            parser.parseErrors(body),
        )
    }

    @Test
    fun missingBlankOrNonJsonBodiesGiveTheDefaultRootError() {
        assertEquals(default, parser.parseErrors(null))
        assertEquals(default, parser.parseErrors("  ".toResponseBody()))
        assertEquals(default, parser.parseErrors("<html>502</html>".toResponseBody()))
        assertEquals(default, parser.parseErrors("""{"message":"x"}""".toResponseBody()))
        // An errors array that is present but empty yields an empty list, not the fallback.
        assertEquals(emptyList<ErrorDO>(), parser.parseErrors("""{"errors":[]}""".toResponseBody()))
    }
}
