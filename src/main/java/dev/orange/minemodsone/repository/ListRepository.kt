/*
 * Each fetch runs as a coroutine on the main thread, waits for the enqueued call, and sets result
 * there.
 */
package dev.orange.minemodsone.repository

import androidx.lifecycle.MutableLiveData
import app.download.api.ListCallback
import app.download.api.ModListRepository
import dev.orange.minemodsone.data.ListPojo
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fetches the posts through the API and publishes each outcome on result.
 */
class ListRepository @Inject constructor(private val modListRepository: ModListRepository) {

    val job = Job()
    val result = MutableLiveData<ApiResult<ListPojo>>()

    fun fetchList(request: String) {
        CoroutineScope(Dispatchers.Main + job).launch {
            // The callback is handed the continuation, and result is set only once it resumes.
            // Because this runs on Main, setting value directly is allowed.
            result.value = suspendCoroutine { modListRepository.api.fetchPosts(request).enqueue(ListCallback(it)) }
        }
    }
}
