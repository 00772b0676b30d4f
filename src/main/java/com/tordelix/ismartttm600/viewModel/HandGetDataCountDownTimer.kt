/*
 * On each tick, requests a GATT read of readCharacteristic, whose reply reaches
 * handlerReceivedData through onCharacteristicRead. A tick is skipped when there is no read
 * characteristic or GATT, and the finish does nothing.
 */
package com.tordelix.ismartttm600.viewModel

import android.os.CountDownTimer
import android.util.Log

// 手持轮询数据计时器
class HandGetDataCountDownTimer(
    private val viewModel: BluetoothViewModel,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        Log.e("轮询", "轮询数据")
        val readCharacteristic = viewModel.readCharacteristic
        if (readCharacteristic != null) {
            viewModel.bluetoothGatt?.readCharacteristic(readCharacteristic)
        }
    }

    override fun onFinish() {
    }
}
