/*
 * Puts a ModeListAdapter in the layout's RecyclerView and wires its callbacks to scroll to the
 * last row or redraw the list.
 */
package com.tordelix.ismartttm600.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.adapter.ModeListAdapter
import com.tordelix.ismartttm600.base.BaseFragment
import com.tordelix.ismartttm600.databinding.FragmentSettingsModeBinding

class SettingsModeFragment : BaseFragment<FragmentSettingsModeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings_mode
    }

    override fun initView() {
        val adapter = ModeListAdapter(requireActivity())
        // Posting waits for the next layout pass so the newly added last row exists before
        // scrolling.
        adapter.addSuccessCallback = { mBinding.rv.post { mBinding.rv.smoothScrollToPosition(adapter.itemCount - 1) } }
        adapter.needRefreshCallback = { mBinding.rv.adapter?.notifyDataSetChanged() }
        // With no item animator, full redraws do not animate.
        mBinding.rv.itemAnimator = null
        mBinding.rv.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rv.adapter = adapter
    }
}
