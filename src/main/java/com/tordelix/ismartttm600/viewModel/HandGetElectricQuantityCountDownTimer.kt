/*
 * On each tick, calls sendGetElectricQuantityCommand. The timer starts after service discovery for
 * hand detection devices and is cancelled on disconnect.
 */
package com.tordelix.ismartttm600.viewModel

import android.os.CountDownTimer
import android.util.Log

class HandGetElectricQuantityCountDownTimer(
    private val viewModel: BluetoothViewModel,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        Log.e("获取电量", "获取电量")
        viewModel.sendGetElectricQuantityCommand()
    }

    override fun onFinish() {
    }
}
