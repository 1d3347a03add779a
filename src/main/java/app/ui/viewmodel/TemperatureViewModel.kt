/*
 * Reads ThermalReader.readTemperature on an IO coroutine and publishes each reading through
 * read-only LiveData.
 */
package app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.applist.ThermalReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemperatureViewModel: ViewModel() {
    private val mutableTemperature by lazy { MutableLiveData<Float>() }
    /**
     * Same object as mutableTemperature, typed as LiveData so that observers can read values but
     * not set them.
     */
    val temperature: LiveData<Float> by lazy { mutableTemperature }

    fun updateTemperature() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableTemperature.postValue(ThermalReader.readTemperature())
        }
    }
}
