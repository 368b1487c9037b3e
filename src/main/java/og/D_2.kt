package og

/** okio's Path under the shrinker's name (og.D_2), as the file-tree walks name it. */
typealias D_2 = okio.Path
