/*
 * Records the new state in both holders, then notifies the optional listener.
 */
package app.task

private fun LongVideoTaskManager.runUpdateState(newState: Int) {
    currentState.set(newState)
    stateHolder.setValue(newState)
    onStateChanged?.invoke(taskId, newState)
}
