package material

/** material3's TopAppBarColors under the name the screens use. */
typealias TopBarColors = androidx.compose.material3.TopAppBarColors
