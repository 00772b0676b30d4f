/*
 * Application subclass that publishes itself and its context through companion fields set in
 * onCreate and installs the crash handler there. It also lazily creates two directories on
 * external storage and lazily opens the measurement database. Both lateinit fields throw if read
 * before onCreate runs.
 */
package com.tordelix.ismartttm600

import android.app.Application
import android.content.Context
import android.os.Environment
import com.tordelix.ismartttm600.data.MeasurementRecordDatabase
import com.tordelix.ismartttm600.utils.AppCrashHandler
import java.io.File

class TTM600Application : Application() {

    companion object {
        /**
         * Assigned in onCreate together with context; there is no other assignment.
         */
        lateinit var instance: TTM600Application
        lateinit var context: Context
        /**
         * The directory is created only on first access, and the result of mkdirs is not checked.
         */
        val privateTempDir by lazy {
            val storageDir = Environment.getExternalStorageDirectory()
            val file = File("${storageDir.absolutePath}/iSmartTTM600/DB/")
            if (!file.exists())
                file.mkdirs()
            file
        }
        val restoreTempDir by lazy {
            val storageDir = Environment.getExternalStorageDirectory()
            val file = File("${storageDir.absolutePath}/RESTORE/DB/")
            if (!file.exists())
                file.mkdirs()
            file
        }
    }

    /**
     * Opened on first access through MeasurementRecordDatabase.getDatabase, with the application
     * as its context.
     */
    val database: MeasurementRecordDatabase by lazy { MeasurementRecordDatabase.getDatabase(this) }

    override fun onCreate() {
        super.onCreate()
        context = this
        instance = this
        AppCrashHandler.initCrashHandler(context)
    }

}
