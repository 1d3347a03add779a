/*
 * Loads AppLister.load results on an IO coroutine bound to the view model's lifetime and exposes
 * them as read-only LiveData.
 */
package app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.applist.AppEntry
import app.applist.AppLister
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RunningProcessesViewModel : ViewModel() {
    private val mutableProcesses by lazy { MutableLiveData<List<AppEntry>>() }
    val processes: LiveData<List<AppEntry>> by lazy { mutableProcesses }

    fun updateRunningProcesses(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val procs = AppLister.load(context)
            // postValue is used because this runs off the main thread, where LiveData does not
            // allow setValue.
            mutableProcesses.postValue(procs)
        }
    }
}
