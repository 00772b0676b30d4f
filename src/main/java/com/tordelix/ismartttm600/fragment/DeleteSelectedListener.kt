/*
 * Confirms deletion of a given set of records: each record in tempList is deleted through
 * viewModel in its own coroutine, then the counter shows zero selected out of the count expected
 * to remain.
 */
package com.tordelix.ismartttm600.fragment

import android.view.View
import android.widget.ImageView
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.data.MeasurementRecord
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// 删除选中
internal class DeleteSelectedListener(
    private val fragment: DetectionRecordFragment,
    private val tempList: ArrayList<MeasurementRecord>
) : View.OnClickListener {
    override fun onClick(v: View) {
        for (item in tempList) {
            GlobalScope.launch {
                fragment.viewModel?.deleteMeasurementRecord(item)
            }
        }
        // The remaining count comes from dataList.size before any deletion completes, e.g. 8
        // records and 2 in tempList give " 0/6".
        fragment.mBinding.alreadySelected.text =
            fragment.getString(R.string.already_selected__) + " ${0}/${fragment.dataList.size - tempList.size}"
        v.findViewById<ImageView>(R.id.dismiss)
    }
}
