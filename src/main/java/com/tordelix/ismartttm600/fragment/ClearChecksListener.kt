/*
 * Resets the selection on the detection record page when cancel is clicked: every record in the
 * fragment's dataList is unchecked, the adapter redraws, and the select-all checkbox and
 * isSelectAll flag are cleared.
 */
package com.tordelix.ismartttm600.fragment

import android.view.View
import android.widget.ImageView
import com.tordelix.ismartttm600.R

// 取消时清除选中
internal class ClearChecksListener(
    private val fragment: DetectionRecordFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        for (it in fragment.dataList) {
            it.check = false
        }
        fragment.detectRecordItemAdapter.notifyDataSetChanged()
        fragment.mBinding.cbSelectAll.isChecked = false
        fragment.isSelectAll = false
        // The counter shows zero selected out of the whole list, e.g. " 0/12" for twelve records.
        fragment.mBinding.alreadySelected.text =
            fragment.getString(R.string.already_selected__) + " ${0}/${fragment.dataList.size}"
        v.findViewById<ImageView>(R.id.dismiss)
    }
}
