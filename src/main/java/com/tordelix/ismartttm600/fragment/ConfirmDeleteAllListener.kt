/*
 * Clears every measurement record through the fragment's viewModel, then resets the select-all
 * checkbox, the isSelectAll flag and the counter.
 */
package com.tordelix.ismartttm600.fragment

import android.view.View
import android.widget.ImageView
import com.tordelix.ismartttm600.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// 删除所有
internal class ConfirmDeleteAllListener(
    private val fragment: DetectionRecordFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The clear runs in a launched coroutine, so the UI updates below do not wait for it; a
        // null viewModel skips the clear.
        GlobalScope.launch {
            fragment.viewModel?.clearMeasurementRecord()
        }
        fragment.mBinding.cbSelectAll.isChecked = false
        fragment.isSelectAll = false
        // Both counts are written as zero to match an emptied list.
        fragment.mBinding.alreadySelected.text =
            fragment.getString(R.string.already_selected__) + " ${0}/${0}"
        v.findViewById<ImageView>(R.id.dismiss)
    }
}
