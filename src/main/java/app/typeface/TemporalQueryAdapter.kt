package app.typeface

import android.graphics.Typeface
import Dg.f_2
import Dg.p_2
import Hg.n_2
import Hg.o_2

class TemporalQueryAdapter(val queryType: Int) : o_2 {

    /**
     * Unmatched queryType values fall through to the nano-of-day branch.
     */
    override fun a(reqType: Hg.k_2): Any? = when (queryType) {
        5 -> {
            // A p_2 result is treated as absent, so this branch returns null or another Dg.o_2.
            val obj = reqType.i(n_2.a) as Dg.o_2?
            if (obj == null || obj is p_2) null else obj
        }

        7 -> {
            reqType.i(this) as Dg.o_2?
        }

        8 -> {
            reqType.i(this) as Hg.p_2?
        }

        9 -> {
            val field = Hg.a_2.OFFSET_SECONDS
            // The support check comes first, so an unsupported field yields null instead of being
            // read.
            if (reqType.e(field)) {
                p_2.p(reqType.g(field))
            } else {
                null
            }
        }

        else -> {
            val field = Hg.a_2.NANO_OF_DAY
            if (reqType.e(field)) {
                f_2.J(reqType.c(field))
            } else {
                null
            }
        }
    }

    companion object {
        var instance: TemporalQueryAdapter? = null

        fun createTypeface(fontName: String?, fontWeight: androidx.compose.ui.text.font.FontWeight, fontStyle: Int): Typeface {
            // Only this all-default combination returns DEFAULT directly; an empty name with any
            // other weight or style reaches create(fontName, 0).
            if (fontStyle == 0 && fontWeight == W0.k_2.e && (fontName == null || fontName.length == 0)) {
                return Typeface.DEFAULT
            } else {
                val base =
                    if (fontName == null) Typeface.DEFAULT else Typeface.create(fontName, 0)
                // Only fontStyle 1 turns italic on.
                return Typeface.create(base, fontWeight.c, fontStyle == 1)
            }
        }
    }
}
