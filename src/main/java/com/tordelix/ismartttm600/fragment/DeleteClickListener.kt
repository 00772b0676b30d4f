/*
 * Handles the delete button on the detection record page. When isSelectAll is set, a CommonDialog
 * asks to delete all data; otherwise the checked records are gathered and a dialog quotes their
 * count, or a toast asks the user to select data when none are checked. In each dialog the first
 * listener deletes through viewModel and the second unchecks the records, with the same steps as
 * ConfirmDeleteAllListener, ClearChecksListener, DeleteSelectedListener and
 * ClearChecksNoSelectAllListener.
 */
package com.tordelix.ismartttm600.fragment

import android.view.View
import android.widget.ImageView
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.utils.ToastUtil
import com.tordelix.ismartttm600.utils.Tools
import com.tordelix.ismartttm600.widget.CommonDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// == 检测记录页面删除点击监听 ==
internal class DeleteClickListener(
    private val fragment: DetectionRecordFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The rest of the handler runs only when Tools.isFastClick() returns false; otherwise the
        // click does nothing.
        if (!Tools.isFastClick()) {
            if (fragment.isSelectAll) {
                // In the select-all branch both dialog buttons reset the select-all checkbox and
                // flag: confirm clears every record, cancel only unchecks them.
                CommonDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.tip),
                    fragment.getString(R.string.delete_all_data_tip),
                    View.OnClickListener { view ->
                        GlobalScope.launch {
                            fragment.viewModel?.clearMeasurementRecord()
                        }
                        fragment.mBinding.cbSelectAll.isChecked = false
                        fragment.isSelectAll = false
                        fragment.mBinding.alreadySelected.text =
                            fragment.getString(R.string.already_selected__) + " ${0}/${0}"
                        view.findViewById<ImageView>(R.id.dismiss)
                    },
                    View.OnClickListener { view ->
                        for (it in fragment.dataList) {
                            it.check = false
                        }
                        fragment.detectRecordItemAdapter.notifyDataSetChanged()
                        fragment.mBinding.cbSelectAll.isChecked = false
                        fragment.isSelectAll = false
                        fragment.mBinding.alreadySelected.text =
                            fragment.getString(R.string.already_selected__) + " ${0}/${fragment.dataList.size}"
                        view.findViewById<ImageView>(R.id.dismiss)
                    }
                ).show()
            } else {
                // tempList captures the records checked at click time, and the confirm button
                // deletes exactly these.
                val tempList = ArrayList<MeasurementRecord>()
                for (it in fragment.dataList) {
                    if (it.check) tempList.add(it)
                }
                if (tempList.isNotEmpty()) {
                    // The message is formatted with the number of checked records, e.g. 3 when
                    // three rows are checked.
                    CommonDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.tip),
                        String.format(fragment.getString(R.string.delete_data_tip), tempList.size),
                        View.OnClickListener { view ->
                            for (item in tempList) {
                                // Each record is deleted in its own coroutine, and none of them is
                                // awaited, so the counter below is written before the deletions
                                // finish.
                                GlobalScope.launch {
                                    fragment.viewModel?.deleteMeasurementRecord(item)
                                }
                            }
                            // The remaining count is dataList's current size minus the records
                            // being deleted, e.g. 10 records with 3 selected gives " 0/7".
                            fragment.mBinding.alreadySelected.text =
                                fragment.getString(R.string.already_selected__) + " ${0}/${fragment.dataList.size - tempList.size}"
                            view.findViewById<ImageView>(R.id.dismiss)
                        },
                        View.OnClickListener { view ->
                            for (it in fragment.dataList) {
                                it.check = false
                            }
                            fragment.detectRecordItemAdapter.notifyDataSetChanged()
                            // Cancel here does not touch the select-all checkbox, because this
                            // branch runs only when isSelectAll is false.
                            fragment.mBinding.alreadySelected.text =
                                fragment.getString(R.string.already_selected__) + " ${0}/${fragment.dataList.size}"
                            view.findViewById<ImageView>(R.id.dismiss)
                        }
                    ).show()
                } else {
                    ToastUtil.show(fragment.getString(R.string.please_select_data))
                }
            }
        }
    }
}
