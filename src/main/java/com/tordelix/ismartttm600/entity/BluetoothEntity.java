/*
 * Pairs a BluetoothDevice with an int State; the one-argument constructor leaves State at 0.
 */
package com.tordelix.ismartttm600.entity;

import android.bluetooth.BluetoothDevice;

public class BluetoothEntity {
    public BluetoothDevice device;
    public int State;
    public BluetoothEntity(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothEntity(BluetoothDevice device, int State) {
        this.device = device;
        this.State = State;
    }
}
