/*
 * RecyclerView adapter that lists measurement records. Each row shows the order number, the
 * detection time and the licence plate, plus one text per tyre rated normal, warning or danger
 * against that record's own thresholds. A row uses the six-tyre layout only when its detection
 * list has exactly six entries. Selection lives in each record's check flag: a long click toggles
 * it, selectAllItem sets it on every record, and getSelectedMaskCount counts it. Taps and long
 * clicks are forwarded through the two optional callbacks.
 */
package com.tordelix.ismartttm600.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.databinding.DetectRecordItemBinding
import com.tordelix.ismartttm600.utils.DateUtils

/**
 * dataList is the caller's list itself, so any change made from outside needs a notify call to
 * show up.
 */
class DetectRecordItemAdapter(
    val context: Context,
    val dataList: ArrayList<MeasurementRecord>
) : RecyclerView.Adapter<DetectRecordItemAdapter.ViewHolder>() {

    /**
     * Receives the tapped record and its bound position; when it is null, taps do nothing beyond
     * the default.
     */
    var onItemClickedCallback: ((MeasurementRecord, Int) -> Unit)? = null
    /**
     * Runs after the record's check flag has already been flipped and the row has been redrawn.
     */
    var onItemLongClickedCallback: ((MeasurementRecord, Int) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.detect_record_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Sets check on every record and redraws the whole list.
     */
    fun selectAllItem(){
        for (i in dataList){
            i.check = true
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the number of records whose check is true, which is 0 for an empty list.
     */
    fun getSelectedMaskCount(): Int{
        var count = 0
        for (i in dataList){
            if (i.check){
              count++
            }
        }
        return count
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row's views are reached through this binding on every bind; if it is null, the row
        // is left as it was.
        val binding = DataBindingUtil.bind<DetectRecordItemBinding>(holder.itemView)

        binding?.let {
            val measurementRecord = dataList[position]
            val warningThreshold = measurementRecord.standardWarningDepth
            val dangerThreshold = measurementRecord.standardDangerDepth
            val detectionList = measurementRecord.treadPatternDetectionEntityList
            // Any count other than six, such as 4 or 5, falls back to the four-tyre layout and
            // hides both outer rear views.
            val is6Tire =
                detectionList.size == 6

            if (is6Tire) {
                it.RRO.visibility = View.VISIBLE
                it.LRO.visibility = View.VISIBLE
            } else {
                it.RRO.visibility = View.GONE
                it.LRO.visibility = View.GONE
            }

            for (detectionEntity in detectionList) {
                val depth = detectionEntity.patternAssessData
                var textView: TextView? = null
                val detectionTextSB = StringBuilder()
                // Tyre positions map as follows: 0 is LF and 1 is RF. In six-tyre rows, 2 to 5 are
                // LRO, LRI, RRI and RRO. In four-tyre rows, 2 writes to the LRI view with the LR
                // label and 3 writes to the RRI view with the RR label. A position outside 0..5
                // leaves textView null, so its rating is computed but shown nowhere.
                when (detectionEntity.position) {
                    0 -> {
                        textView = it.LF
                        detectionTextSB.append(context.getString(R.string.LF__))
                    }
                    1 -> {
                        textView = it.RF
                        detectionTextSB.append(context.getString(R.string.RF__))
                    }
                    2 -> {
                        textView = if (is6Tire) it.LRO else it.LRI
                        detectionTextSB.append(
                            context.getString(if (is6Tire) R.string.LRO__ else R.string.LR__)
                        )
                    }
                    3 -> {
                        textView = if (is6Tire) it.LRI else it.RRI
                        detectionTextSB.append(
                            context.getString(if (is6Tire) R.string.LRI__ else R.string.RR__)
                        )
                    }
                    4 -> {
                        textView = it.RRI
                        detectionTextSB.append(context.getString(R.string.RRI__))
                    }
                    5 -> {
                        textView = it.RRO
                        detectionTextSB.append(context.getString(R.string.RRO__))
                    }
                }

                val textColor: Int
                val lineDrawable: Drawable?
                if (depth >= warningThreshold) {
                    detectionTextSB.append(context.getString(R.string.normal))
                    textColor = ContextCompat.getColor(context, R.color.tab_text_unselect)
                    lineDrawable = ContextCompat.getDrawable(context, R.drawable.black_line_normal)
                } else if (depth < dangerThreshold) {
                    detectionTextSB.append(context.getString(R.string.danger))
                    textColor = ContextCompat.getColor(context, R.color.red)
                    lineDrawable = ContextCompat.getDrawable(context, R.drawable.red_line_normal)
                } else {
                    detectionTextSB.append(context.getString(R.string.warning))
                    textColor = ContextCompat.getColor(context, R.color.orange)
                    lineDrawable = ContextCompat.getDrawable(context, R.drawable.orange_line_normal)
                }
                textView?.text = detectionTextSB.toString()
                textView?.setTextColor(textColor)
                textView?.background = lineDrawable
            }

            // A checked record gets the red outline as its row background, and an unchecked one
            // gets the white background.
            val drawable = if (measurementRecord.check) ContextCompat.getDrawable(context, R.drawable.red_line_normal) else ContextCompat.getDrawable(context, R.drawable.white_btn_normal)
            it.layoutContent.background = drawable

            it.root.setOnClickListener {
                // Passes the position this row had when it was bound.
                onItemClickedCallback?.invoke(measurementRecord, position)
            }

            it.root.setOnLongClickListener {
                // The record is flipped before the row is redrawn, so the redraw picks up the new
                // background. Returning true consumes the event, so no click follows the long
                // press.
                measurementRecord.check = !measurementRecord.check
                notifyItemChanged(position)
                onItemLongClickedCallback?.invoke(measurementRecord, position)
                true
            }

            it.tvOrderNumber.text = measurementRecord.orderNumber
            // detectionData is shown only as formatted by DateUtils.formatDate.
            it.tvDetectTime.text = DateUtils.formatDate(measurementRecord.detectionData)
            it.tvLicensePlate.text = measurementRecord.licensePlate
        }
    }
}
