package Jg

// Retrofit's types under the renamed names that the first commit's merged classes implement and call.

/** retrofit2.Call of any body. */
typealias d_2 = retrofit2.Call<Any?>

/** retrofit2.CallAdapter from a call of any body to the adapted value. */
typealias f_2 = retrofit2.CallAdapter<Any?, Any>

/** retrofit2.Converter of any value. */
typealias m_2 = retrofit2.Converter<Any?, Any?>
