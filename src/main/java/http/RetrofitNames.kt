package http

// Retrofit's call and callback types under the names the merged callback holder (DispatchHelper) uses;
// ExecutorCall is the executor-callback call Jg.n_2.

typealias Call<T> = retrofit2.Call<T>

typealias ApiResponse<T> = retrofit2.Response<T>

typealias ResponseCallback = retrofit2.Callback<Any?>

typealias ExecutorCall = Jg.n_2
