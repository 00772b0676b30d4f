package com.tordelix.ismartttm600.fragment

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import com.tordelix.ismartttm600.utils.DateUtils
import java.util.Calendar
import java.util.Locale

// == 检测记录页面查询开始日期点击监听 ==
internal class QueryTimeStartClickListener(
    private val fragment: DetectionRecordFragment
) : View.OnClickListener {

    override fun onClick(v: View) = pickQueryDate(fragment, fragment.mBinding.queryTimeStart) { fragment.startTime = it }
}

/**
 * Opens a date picker on the date already in field, or on today. The pick is written as
 * yyyy-MM-dd, the form the query parses with DateUtils.dateToStamp, into the field and through
 * store (startTime or endTime, from which initView restores the field).
 */
internal fun pickQueryDate(fragment: DetectionRecordFragment, field: TextView, store: (String) -> Unit) {
    val calendar = Calendar.getInstance()
    val text = field.text.toString()
    if (text.isNotEmpty()) calendar.timeInMillis = DateUtils.dateToStamp(text)
    DatePickerDialog(fragment.requireContext(), { _, year, month, dayOfMonth ->
        val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
        store(date)
        field.text = date
    }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
}
