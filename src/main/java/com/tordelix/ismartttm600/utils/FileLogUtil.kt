package com.tordelix.ismartttm600.utils

import android.os.Environment

object FileLogUtil {

    val logPath = Environment.getExternalStorageDirectory()
        .toString() + "/TTM600/TTM600.log"

    /**
     * Each entry is one line: timestamp, three spaces, then the content.
     */
    fun logString(content: String): String {
        val sb = StringBuilder()
        sb.append(DateUtils.currentDateTime())
        sb.append("   ")
        sb.append(content)
        sb.append("\n")
        return sb.toString()
    }

    fun saveLogToFile(content: String) {
        FileUtil.saveFileAppend(logString(content), logPath)
    }

    fun checkedLogFile() {
        // The size is in MB, so the log is deleted once it passes 20 MB.
        val sizeMb = FileUtil.getFileOrFilesSize(logPath, FileUtil.SIZETYPE_MB)
        if (sizeMb > 20) {  //日志文件过大时删除
            FileUtil.deleteFile(logPath)
        }
    }

}
