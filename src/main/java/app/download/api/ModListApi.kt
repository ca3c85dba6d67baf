/*
 * Retrofit declaration of a GET request to the posts endpoint, filtered by the include query.
 */
package app.download.api

import dev.orange.minemodsone.data.ListPojo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ModListApi {

    @GET("posts")
    fun fetchPosts(
            @Query("include") ids: String,
    ): Call<ListPojo>

}
