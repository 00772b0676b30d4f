package com.tordelix.ismartttm600.viewModel

/**
 * Simulated notify: hands the frame now held by simulatedCharacteristic to handlerReceivedData,
 * the same path the BLE callback feeds. The frame is the one WriteSimulatedDataBlock or
 * sendSimulatedData last set; until one of them has created the characteristic this does nothing.
 */
internal fun notifySimulatedData(model: BluetoothViewModel) {
    model.simulatedCharacteristic?.let { model.handlerReceivedData(it) }
}
