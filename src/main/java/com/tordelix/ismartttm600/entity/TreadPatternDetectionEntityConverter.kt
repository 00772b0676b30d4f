/*
 * Lets Room store a TreadPatternDetectionEntity list in one column as a Gson JSON string and read
 * it back.
 */
package com.tordelix.ismartttm600.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TreadPatternDetectionEntityConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToList(data: String?): ArrayList<TreadPatternDetectionEntity> {
        // A null column reads back as an empty list.
        if (data == null) {
            return ArrayList()
        }
        // The TypeToken keeps the element type that erasure would drop.
        val listType: Type = object : TypeToken<List<TreadPatternDetectionEntity>?>() {}.type
        return gson.fromJson<ArrayList<TreadPatternDetectionEntity>>(data, listType)
    }

    @TypeConverter
    fun listToString(someObjects: ArrayList<TreadPatternDetectionEntity>): String {
        return gson.toJson(someObjects)
    }
}
