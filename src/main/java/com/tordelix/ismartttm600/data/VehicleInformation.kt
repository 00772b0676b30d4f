/*
 * Room entity for vehicle_information_table, with one row per vehicle holding its plate, brand,
 * model, year and, for each of four tire positions, info and brand strings. An id of 0 lets
 * autoGenerate assign the key on insert.
 */
package com.tordelix.ismartttm600.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vehicle_information_table")
data class VehicleInformation(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val LicensePlate: String,
    val LFTireInfo: String,
    val LFTireBrand: String,
    val RFTireInfo: String,
    val RFTireBrand: String,
    val LRTireInfo: String,
    val LRTireBrand: String,
    val RRTireInfo: String,
    val RRTireBrand: String,
    val CarBrand: String,
    val Yearly:Int,
    val CarModel:String
)
