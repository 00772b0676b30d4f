package com.tordelix.ismartttm600.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordelix.ismartttm600.utils.SystemUtil

// == 检测记录列表网格间距 ==
internal class RecordItemDecoration : RecyclerView.ItemDecoration() {

    private val space = SystemUtil.dp2px(5f)

    /**
     * Gives every cell of the grid the same gap to its neighbours and to the list edges: the gap of
     * each row is shared out between its columns, and only the first row gets a top gap.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = space - column * space / spanCount
        outRect.right = (column + 1) * space / spanCount
        outRect.top = if (position < spanCount) space else 0
        outRect.bottom = space
    }
}
