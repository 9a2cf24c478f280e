/*
 * Logs a new state, stores it in state and mirrors it to stateLiveData for observers.
 */
package app.dv.viewmodel

import app.bean.AppLogger

/**
 * 更新任务状态
 */
fun CreateHugVideoViewModel.applyState(newState: Int) {
    AppLogger.d("CreateHugVideoViewModel", "updateState: state = $newState")
    state.set(newState)
    stateLiveData.value = newState
}
