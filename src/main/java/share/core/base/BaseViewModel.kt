/*
 * Holds coroutine jobs that subclasses store in currentJob and currentJobs so that onCleared
 * cancels them. It also reports whether a LiveData holds a Loading state whose isLoading flag is
 * true.
 */
package share.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {

    var currentJob: Job? = null

    var currentJobs = listOf<Job>()

    fun isLoading(liveData: MutableLiveData<*>): Boolean {
        return liveData.value is ViewState.Loading<*> && (liveData.value as ViewState.Loading<*>).isLoading
    }

    override fun onCleared() {
        currentJob?.cancel()
        currentJobs.forEach { job ->
            job.cancel()
        }
        super.onCleared()
    }
}
