/*
 * Holds a density and a font scale and converts between pixel and sp values through a
 * FontScaleMapper. m packs the converted value with the tag 4294967296L, and u accepts only values
 * carrying that same tag before converting them back.
 */
package density

import density.c_2
import density.o_2
import density.p_2
import fontscale.FontScaleMapper
import units.AccountRemovalContent

data class DensityWithConverter(
    val density: Float,
    val fontScale: Float,
    val converter: FontScaleMapper
) : c_2 {

    override fun a(): Float = density

    override fun c(): Float = fontScale

    override fun m(pixels: Float): Long {
        val scaledPixels = converter.convertToSp(pixels)
        return AccountRemovalContent(4294967296L, scaledPixels)
    }

    override fun u(sp: Long): Float {
        check(p_2.a(o_2.b(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertFromSp(o_2.c(sp))
    }
}
