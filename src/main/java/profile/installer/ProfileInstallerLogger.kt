package profile.installer

import android.util.Log
import com.pritatec.dynamic.forms.network.model.DynamicFieldDO
import com.pritatec.dynamic.forms.network.model.DynamicFieldType
import com.pritatec.dynamic.forms.network.model.WelnoNoDO
import com.pritatec.dynamic.forms.network.model.DynamicReferredValueDO
import okio.Path
import okio.Path.Companion.toPath
import profileinstaller.LoadCallback
import sorting.IndexedComparator
import java.io.Serializable

/**
 * Callback that reports profile install results and the compressed-profile diagnostic to the
 * "ProfileInstaller" log tag.
 */
class ProfileInstallerLogger : LoadCallback {
    override fun onResult(resultCode: Int, throwable: Serializable?) {
        val tag = "ProfileInstaller"

        // Codes not listed here log an empty message.
        val msg = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            else -> ""
        }

        // Failure codes carry the exception that caused them.
        when (resultCode) {
            // Only codes 6, 7 and 8 go to the error level with the throwable attached. The
            // throwable must be a Throwable or null, or the cast throws.
            6,
            7,
            8,
                -> {
                Log.e(tag, msg, throwable as Throwable?)
            }

            else -> Log.d(tag, msg)
        }
    }

    override fun onCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    companion object {
        /** True unless the last path segment ends with ".class" (case-insensitive). */
        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            // okio's Path gives the last segment as its name; a root path gives "".
            val name = path.name
            return !name.endsWith(".class", ignoreCase = true)
        }

        /** Label of the referred value matching the field's current value, or an empty string. */
        @JvmStatic
        fun getReferredValueLabel(form: WelnoNoDO, field: DynamicFieldDO): String {
            // A missing reference map, missing entry, unmatched value or null label all give "".
            // With duplicate values, the first match wins.
            val label = form.referenceValues
                ?.get(field.valuesReference)
                ?.firstOrNull { it.value == field.value }
                ?.label
            return label ?: ""
        }

        /** Whether [index] is the last of the drop-down fields that have no sub type. */
        @JvmStatic
        fun isLastDropDownField(index: Int, form: WelnoNoDO): Boolean {
            // The index is compared within the drop-downs that have no sub type, not within all
            // fields. With no such fields the last index is -1, so no non-negative index matches.
            val dropDowns = form.fields.filter { it.type == DynamicFieldType.DROP_DOWN_LIST }
            val withoutSubType = dropDowns.filter { it.subType == null }
            return index == withoutSubType.size - 1
        }

        @JvmStatic
        fun getSortedReferredValues(form: WelnoNoDO, field: DynamicFieldDO): List<DynamicReferredValueDO> {
            // A missing reference gives an empty list. sortedWith returns a new list and leaves
            // the source order alone.
            val values = form.referenceValues
                ?.get(field.valuesReference)
                ?.sortedWith(IndexedComparator(25))
            return values ?: emptyList()
        }

        /** Strips [base] from the start of this path and resolves the rest with forward slashes. */
        @JvmStatic
        fun Path.removeBasePath(base: Path): Path {
            // The base is stripped only when the path starts with it exactly as written, before
            // backslashes are replaced. Example: "root\x\y" with base "root\" gives "x/y".
            val prefix = base.toString()
            return this.toString().removePrefix(prefix).replace('\\', '/').toPath()
        }
    }
}
