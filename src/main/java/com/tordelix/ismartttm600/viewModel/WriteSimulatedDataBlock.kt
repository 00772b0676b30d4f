/*
 * Replays the view model's stored sample blocks in order through the simulated characteristic and
 * its GATT callback, as if the device sent them.
 */
package com.tordelix.ismartttm600.viewModel

import android.util.Log
import com.tordelix.ismartttm600.utils.ToastUtil

class WriteSimulatedDataBlock( private val model: BluetoothViewModel) {
    operator fun invoke(): Int {
        Log.e("第几组", model.tempDataPosition.toString())
        // Past the last sample: start over from the first one
        if (model.tempDataPosition > model.tempSimulateData.size - 1) {
            model.tempDataPosition = 0
            ToastUtil.show("数据重新开始")
        }
        model.simulatedCharacteristic?.value = model.tempSimulateData[model.tempDataPosition]

        model.bluetoothGattCallback.onCharacteristicChanged(model.bluetoothGatt, model.simulatedCharacteristic)
        // Returns the index just sent, then advances it; with three samples, calls return 0, 1, 2,
        // 0.
        return model.tempDataPosition++
    }
}
