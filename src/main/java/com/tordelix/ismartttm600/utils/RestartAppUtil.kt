/*
 * Restarts or shuts down the running app: relaunchApp starts the launcher activity in a fresh task
 * and then killApp ends the current process. finishAllActivity reads the framework's activity
 * records by reflection and calls finish on each one.
 */
package com.tordelix.ismartttm600.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process

import com.tordelix.ismartttm600.TTM600Application

object RestartAppUtil {

    /**
     * 重启应用程序
     * @param context 上下文
     */
    private fun relaunchApp(context: Context) {
        val ctx: Context = context.applicationContext
        val intent = ctx.packageManager.getLaunchIntentForPackage(context.packageName)
        // CLEAR_TASK together with NEW_TASK makes the relaunch start a new task, dropping the
        // existing activities.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ctx.startActivity(intent)
        // The process is killed right after the start request, so the launch is handled in a new
        // process.
        killApp()
    }
    /**
     * 结束进程
     */
    fun killApp() {
        android.util.Log.e("结束app",  "结束app-start")
        Process.killProcess(Process.myPid())
        System.exit(0)
        // Reached only if exit returns, so the method never returns normally.
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    /**
     * 重启app应用
     * @param context
     */
    fun restartAPP(context: Context) {
        relaunchApp(context)
    }
    fun finishAllActivity() {
        val allActs: MutableList<Activity?> = ArrayList()
        // Walks Application.mLoadedApk, then its mActivityThread, then that thread's mActivities
        // map, and reads the activity field of each record.
        try {
            val mLoadedApk = Application::class.java.getDeclaredField("mLoadedApk")
            mLoadedApk.isAccessible = true
            val mActivityThreadContext= mLoadedApk[TTM600Application.context]
            val mActivityThread = mActivityThreadContext.javaClass.getDeclaredField("mActivityThread")
            mActivityThread.isAccessible = true
            val activityThread =
                mActivityThread[mActivityThreadContext]
            val mActivities = activityThread::class.java.getDeclaredField("mActivities")
            mActivities.isAccessible = true
            val map = mActivities[activityThread]
            if (map is Map<*, *>) {
                map.values.forEach {
                    allActs.add(
                        it!!::class.java.getDeclaredField("activity").apply {
                            isAccessible = true
                        }[it] as Activity
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        for (act in allActs){
            android.util.Log.e("结束ACTIVITY","Activity:"+(act?.javaClass?.simpleName?:"null"))
            act?.finish()
        }

    }





}
