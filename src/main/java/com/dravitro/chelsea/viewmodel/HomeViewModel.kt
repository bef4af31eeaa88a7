/*
 * Holds the index of the current home position, starting at 0, as LiveData that only this class
 * can write.
 */
package com.dravitro.chelsea.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {


        // current position
        private val _curPosition = MutableLiveData<Int>()
        val curPosition: LiveData<Int> get() = _curPosition

        init {
                _curPosition.value = 0
        }

        /**
         * The value is set inside viewModelScope, which runs on the main thread, so setting it
         * directly is allowed.
         */
        fun setCurPosition(curPosition: Int): Job = viewModelScope.launch {
                        _curPosition.value = curPosition
        }

}
