package og

/** okio's FileSystem under the shrinker's name (og.p_2), as the recursive path listing names it. */
typealias p_2 = okio.FileSystem
