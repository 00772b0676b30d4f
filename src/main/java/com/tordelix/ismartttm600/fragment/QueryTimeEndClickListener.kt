package com.tordelix.ismartttm600.fragment

import android.app.DatePickerDialog
import android.view.View
import com.tordelix.ismartttm600.utils.DateUtils
import java.util.Calendar
import java.util.Locale

// == 检测记录页面查询结束日期点击监听 ==
internal class QueryTimeEndClickListener(
    private val fragment: DetectionRecordFragment
) : View.OnClickListener {

    /**
     * Opens a date picker on the date already chosen, or on today. The pick is written as
     * yyyy-MM-dd, the form the query parses with DateUtils.dateToStamp, into the field and into
     * endTime, from which initView restores the field.
     */
    override fun onClick(v: View) {
        val calendar = Calendar.getInstance()
        val text = fragment.mBinding.queryTimeEnd.text.toString()
        if (text.isNotEmpty()) calendar.timeInMillis = DateUtils.dateToStamp(text)
        DatePickerDialog(fragment.requireContext(), { _, year, month, dayOfMonth ->
            val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
            fragment.endTime = date
            fragment.mBinding.queryTimeEnd.text = date
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }
}
