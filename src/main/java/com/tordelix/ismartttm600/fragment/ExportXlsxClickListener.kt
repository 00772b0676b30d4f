/*
 * Click handler that turns the fragment's dataList into a spreadsheet: each record becomes an
 * XlsxData.DataV row, completed by the fragment's getTyreWear and getTyreList, collected in
 * XlsxData.ds and written by generateReport. The result is reported back on the UI thread through
 * ToastUtil.
 */
package com.tordelix.ismartttm600.fragment

import android.view.View
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.data.XlsxData
import com.tordelix.ismartttm600.utils.Constants
import com.tordelix.ismartttm600.utils.ToastUtil
import com.tordelix.ismartttm600.utils.Tools
import java.io.File

// == 检测记录页面导出表格点击监听 ==
internal class ExportXlsxClickListener(
    private val fragment: DetectionRecordFragment
) : View.OnClickListener {

    /**
     * Exports the records now listed, one row each, to iSmartTTM600/<date time>_report.xls and
     * tells the user the file's path. The rows are built here and the file is written on a
     * background thread, like XlsxData.test does.
     */
    override fun onClick(v: View) {
        if (Tools.isFastClick()) return
        // An empty list writes no file and only shows a toast.
        if (fragment.dataList.isEmpty()) {
            ToastUtil.show(fragment.getString(R.string.nullS))
            return
        }
        val ctx = fragment.requireContext()
        val xlsData = XlsxData(ctx)
        // idx is one-based, so the first record gets "1".
        for ((i, item) in fragment.dataList.withIndex()) {
            val dataV = XlsxData.DataV(
                idx = (i + 1).toString(),
                rtm = XlsxData.getDateTimeWithTimeZone(item.detectionData),
                dsn = item.sn,
                model = item.carModel,
                plateN = item.licensePlate,
                appV = item.appVersion,
                tyreWear = fragment.getTyreWear(item, ctx),
                maintenance = item.suggestChangeTread,
                reportSN = item.orderNumber
            )
            // getTyreList fills in dataV's tyre values from item before the row is added to ds.
            fragment.getTyreList(item, dataV)
            xlsData.ds.add(dataV)
        }
        val file = File(Constants.PATH_LOCAL_FILE_TTM600, "${XlsxData.getCurrentDateTime()}_report.xls")
        // Folder creation and writing run off the UI thread. The toast is posted back through
        // runOnUiThread and is skipped once the fragment has no activity.
        Thread {
            file.parentFile?.mkdirs()
            val success = xlsData.generateReport(file)
            fragment.activity?.runOnUiThread {
                if (success) {
                    ToastUtil.show(fragment.getString(R.string.save_success) + ": " + file.absolutePath)
                } else {
                    ToastUtil.show(fragment.getString(R.string.save_failed))
                }
            }
        }.start()
    }
}
