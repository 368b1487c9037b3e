package app.http

// Retrofit's callback, response and executor-callback call (Jg.n_2) under the names DispatchRunnable
// hands a call's outcome on by.

typealias ResponseCallback = retrofit2.Callback<Any?>

typealias ApiResponse = retrofit2.Response<Any?>

typealias ExecutorCall = Jg.n_2
