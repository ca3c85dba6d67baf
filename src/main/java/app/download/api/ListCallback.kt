/*
 * Adapts a Retrofit callback to a suspended coroutine. Each outcome resumes the held continuation
 * with an ApiResult: SUCCESS carries the parsed body, and ERROR carries no body.
 */
package app.download.api

import dev.orange.minemodsone.data.ListPojo
import dev.orange.minemodsone.repository.ApiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListCallback(val continuation: Continuation<ApiResult<ListPojo>>) : Callback<ListPojo> {

    override fun onFailure(call: Call<ListPojo>, t: Throwable) {
        // Transport failures resume with an empty message rather than a status code, so callers
        // can tell them apart from HTTP errors.
        continuation.resume(ApiResult(ApiResult.ResourceStatus.ERROR, null, ""))
    }

    override fun onResponse(call: Call<ListPojo>, response: Response<ListPojo>) {
        val status = response.isSuccessful
        if (status) {
            continuation.resume(ApiResult(ApiResult.ResourceStatus.SUCCESS, response.body()!!, null))
        } else {
            // The HTTP status code is reported as the error message
            continuation.resume(ApiResult(ApiResult.ResourceStatus.ERROR, null, response.code().toString()))
        }
    }
}
