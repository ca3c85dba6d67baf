/*
 * Fetches the list through ListRepository and exposes status and a timed progress value as
 * LiveData until the result arrives. startFetching must run before listPojo is read: it starts the
 * request, attaches an observer with no lifecycle and launches the progress coroutine, which
 * fetchObserver cancels when the result lands. onCleared detaches the observer and cancels both
 * jobs.
 */
package dev.orange.minemodsone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.orange.minemodsone.data.ListPojo
import dev.orange.minemodsone.repository.ApiResult
import dev.orange.minemodsone.repository.ApiResult.ResourceStatus
import dev.orange.minemodsone.repository.ListRepository
import app.install.dialog.DialogState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class RemoteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: ListRepository
) : ViewModel() {

    val status: MutableLiveData<ResourceStatus> = MutableLiveData()
    val progress: MutableLiveData<Int> = MutableLiveData()
    val dialogState: MutableLiveData<DialogState> = MutableLiveData()

    var rateDialogShown = false

    /**
     * Replaced on each startProgress call. Cancelling it stops only the progress loop, not the
     * repository request.
     */
    private var job = Job()

    private var subscription: Disposable? = null
    var lastRequest = ""

    lateinit var mixDataList: ArrayList<Any>
    lateinit var listPojo: ListPojo

    /**
     * Attached with observeForever, so it keeps running with no lifecycle owner until onCleared
     * removes it. On SUCCESS progress jumps to 100 even if the loop stopped earlier.
     */
    private val fetchObserver = Observer { resource: ApiResult<ListPojo> ->
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                listPojo = resource.data!!
                job.cancelChildren()
                job.cancel()
                progress.postValue(MAX_PROGRESS_LIMIT)
                status.value = ResourceStatus.SUCCESS
            }
            ResourceStatus.ERROR -> {
                job.cancelChildren()
                job.cancel()
                status.value = resource.status
            }
            else -> {}
        }
    }

    fun startFetching(request: String) {
        repository.fetchList(request)
        repository.result.observeForever(fetchObserver)
        startProgress(REQUEST_TIME)
    }

    fun startProgress(duration: Int) {
        // With REQUEST_TIME 1, each step waits 10 ms, so the 100 steps take about one second
        // unless the fetch finishes first.
        val time: Long = duration * 10L
        job = Job()
        viewModelScope.launch(Dispatchers.IO + job) {
            for (i in 1..MAX_PROGRESS_LIMIT) {
                progress.postValue(i)
                delay(time)
            }
        }
    }

    override fun onCleared() {
        repository.result.removeObserver(fetchObserver)
        repository.job.cancelChildren()
        repository.job.cancel()
        job.cancel()
        super.onCleared()
    }

    companion object {
        private const val MAX_PROGRESS_LIMIT = 100
        private const val REQUEST_TIME = 1
    }

}
