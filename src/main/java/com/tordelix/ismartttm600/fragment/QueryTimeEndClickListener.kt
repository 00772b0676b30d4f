/*
 * Click handler that lets the user pick the query's end date through pickQueryDate, keeping it in
 * endTime.
 */
package com.tordelix.ismartttm600.fragment

import android.view.View

// == 检测记录页面查询结束日期点击监听 ==
internal class QueryTimeEndClickListener(
    private val fragment: DetectionRecordFragment
) : View.OnClickListener {

    override fun onClick(v: View) = pickQueryDate(fragment, fragment.mBinding.queryTimeEnd) { fragment.endTime = it }
}
