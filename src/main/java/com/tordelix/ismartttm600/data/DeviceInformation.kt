/*
 * Holds a device's serial number and manufacture value, with id defaulting to zero.
 */
package com.tordelix.ismartttm600.data

data class DeviceInformation (
        val id: Int = 0,
        val DeviceSN: String,
        val DataOfManufacture: Int
)
