/*
 * Launches two coroutines in the caller's scope and returns only the deferred index of the
 * simulated write.
 */
package com.tordelix.ismartttm600.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class SendSimulatedDataBlock(private val model: BluetoothViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): Deferred<Int?> {
        // This result is dropped and never awaited, so it may finish before or after the write
        // below.
        scope.async { notifySimulatedData(model) }

        return scope.async {
            WriteSimulatedDataBlock( model).invoke()
        }
    }
}
