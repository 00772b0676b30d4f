/*
 * Unchecks every record in dataList, redraws the list and resets the selected counter, leaving the
 * select-all checkbox and isSelectAll flag unchanged.
 */
package com.tordelix.ismartttm600.fragment

import android.view.View
import android.widget.ImageView
import com.tordelix.ismartttm600.R

// 取消删除选中时清除选中
internal class ClearChecksNoSelectAllListener(
    private val fragment: DetectionRecordFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        for (it in fragment.dataList) {
            it.check = false
        }
        fragment.detectRecordItemAdapter.notifyDataSetChanged()
        // With five records in dataList the suffix becomes " 0/5".
        fragment.mBinding.alreadySelected.text =
            fragment.getString(R.string.already_selected__) + " ${0}/${fragment.dataList.size}"
        v.findViewById<ImageView>(R.id.dismiss)
    }
}
