/*
 * Lists stored measurement records, lets the user filter them by date range, license plate or
 * both, and tracks which ones are ticked for deletion or export. refreshData creates the view
 * model the first time it runs and observes all records. The query buttons instead fill dataList
 * with a view-model query result. The adapter is built over that same dataList instance, so every
 * change is an in-place clear and addAll followed by notifyDataSetChanged and refreshStatistic.
 * Selection lives in each record's check flag and is counted by refreshStatistic. getTyreList and
 * getTyreWear turn one record's tread data into export cells and a wear summary, and the layout
 * swaps button sets when the window is split.
 */
package com.tordelix.ismartttm600.fragment

import android.content.Context
import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.TTM600Application
import com.tordelix.ismartttm600.activity.ReportShowActivity
import com.tordelix.ismartttm600.adapter.DetectRecordItemAdapter
import com.tordelix.ismartttm600.base.BaseFragment
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.data.XlsxData
import com.tordelix.ismartttm600.databinding.FragmentDetectionRecordBinding
import com.tordelix.ismartttm600.utils.DateUtils
import com.tordelix.ismartttm600.utils.MyGridLayoutManager
import com.tordelix.ismartttm600.utils.SplitUtil
import com.tordelix.ismartttm600.utils.StringUtils
import com.tordelix.ismartttm600.utils.ToastUtil
import com.tordelix.ismartttm600.utils.UnitTranslationUtil
import com.tordelix.ismartttm600.viewModel.MeasurementRecordViewModel
import com.tordelix.ismartttm600.viewModel.MeasurementRecordViewModelFactory
import com.tordelix.ismartttm600.widget.VehicleInformationDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

class DetectionRecordFragment : BaseFragment<FragmentDetectionRecordBinding>() {

    /**
     * Time of the last accepted item click, in epoch milliseconds, used to drop taps that come
     * within two seconds of it.
     */
    private var lastClickTime: Long = 0
    /**
     * Null until refreshData first runs. Every query falls back to an empty list while it is still
     * null.
     */
    internal var viewModel: MeasurementRecordViewModel? = null
    private val gridLayoutManager: MyGridLayoutManager = MyGridLayoutManager(context, 2)
    /**
     * Mirrored into queryTimeStart in initView, and reset to an empty string by refreshData.
     */
    internal var startTime: String? = ""
    internal var endTime: String? = ""
    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned.
     */
    internal val dataList: ArrayList<MeasurementRecord> = ArrayList()
    internal lateinit var detectRecordItemAdapter: DetectRecordItemAdapter
    /**
     * Kept in step with the check flags by refreshStatistic, and flipped directly by the
     * select-all row.
     */
    internal var isSelectAll: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_detection_record

    override fun initView() {

        // Rebuilt on every initView call, including the one after a multi-window change, always
        // over the same dataList.
        detectRecordItemAdapter = DetectRecordItemAdapter(requireContext(), dataList)
        // While everything is selected, a tap only shows a hint. Otherwise the detail screen opens
        // for the tapped record.
        detectRecordItemAdapter.onItemClickedCallback = { measurementRecord, _ ->
            if (isSelectAll) {
                ToastUtil.show(getString(R.string.please_unselected_all))
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                // Debounce: a second tap within 2000 ms of the last accepted one is ignored.
                if (currentTimeMillis - lastClickTime > 2000) {
                    lastClickTime = currentTimeMillis
                    showRecordDetail(measurementRecord)
                }
            }
        }

        // A long press is taken to toggle an item's selection, so the counter and the select-all
        // box are recomputed.
        detectRecordItemAdapter.onItemLongClickedCallback = { _, _ ->
            refreshStatistic()
        }

        with(mBinding.rvDetectReport) {
            layoutManager = gridLayoutManager
            // initView runs again on a window-mode change, so the spacing is added only once.
            if (itemDecorationCount == 0) addItemDecoration(RecordItemDecoration())
            adapter = detectRecordItemAdapter
        }

        with(mBinding.cbSelectAll) {
            // The checkbox is display-only; toggling goes through the llSelectAll row, which sets
            // isChecked itself.
            isClickable = false
            isEnabled = false
        }

        if (StringUtils.isEmpty(startTime)) {
            mBinding.queryTimeStart.text = ""
        } else {
            mBinding.queryTimeStart.text = startTime
        }
        if (StringUtils.isEmpty(endTime)) {
            mBinding.queryTimeEnd.text = ""
        } else {
            mBinding.queryTimeEnd.text = endTime
        }

        mBinding.queryTimeStart.setOnClickListener(QueryTimeStartClickListener(this))
        mBinding.queryTimeEnd.setOnClickListener(QueryTimeEndClickListener(this))
        mBinding.exportXlsx.setOnClickListener(ExportXlsxClickListener(this))

        // Empty fields mean "no criterion". At least one of the three must be filled, and when
        // both dates are given the start must not be later than the end.
        mBinding.query.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val start = mBinding.queryTimeStart.text.toString()
                val end = mBinding.queryTimeEnd.text.toString()
                val license = mBinding.licenseplate.text.toString()
                if (start.isEmpty() && end.isEmpty() && license.isEmpty()) {
                    ToastUtil.show(getString(R.string.please_input_query_criterias))
                    return
                }
                if (start.isNotEmpty() && end.isNotEmpty()) {
                    if (DateUtils.dateToStamp(start) > DateUtils.dateToStamp(end)) {
                        ToastUtil.show(getString(R.string.start_date_can_not_greater_than_end_date))
                        return
                    }
                }
                // Only a license: search by plate with no time bound.
                val data = if (start.isEmpty() && end.isEmpty() && license.isNotEmpty()) {
                    viewModel?.queryByLicense(license) ?: emptyList()
                } else if (license.isEmpty()) {
                    viewModel?.queryByDate(
                        if (start.isEmpty()) System.currentTimeMillis() - 60 * 86400000L else DateUtils.dateToStamp(start),
                        if (end.isEmpty()) System.currentTimeMillis() + 86400000 else DateUtils.dateToStamp(end) + 86400000
                    ) ?: emptyList()
                } else {
                    // License plus at least one date: both criteria are applied, with the same
                    // open-end defaults as the date-only case.
                    viewModel?.query(
                        license,
                        if (start.isEmpty()) System.currentTimeMillis() - 60 * 86400000L else DateUtils.dateToStamp(start),
                        if (end.isEmpty()) System.currentTimeMillis() + 86400000 else DateUtils.dateToStamp(end) + 86400000
                    ) ?: emptyList()
                }
                // The result replaces the list wholesale, including the previous check flags.
                // refreshStatistic then recounts.
                dataList.clear()
                dataList.addAll(data)
                detectRecordItemAdapter.notifyDataSetChanged()
                refreshStatistic()
            }

        })

        // Same validation and query as the full-window query button, for the set of buttons shown
        // in a split window.
        mBinding.queryMultimode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val start = mBinding.queryTimeStart.text.toString()
                val end = mBinding.queryTimeEnd.text.toString()
                val license = mBinding.licenseplate.text.toString()

                if (start.isEmpty() && end.isEmpty() && license.isEmpty()) {
                    ToastUtil.show(getString(R.string.please_input_query_criterias))
                    return
                }
                if (start.isNotEmpty() && end.isNotEmpty()) {
                    if (DateUtils.dateToStamp(start) > DateUtils.dateToStamp(end)) {
                        ToastUtil.show(getString(R.string.start_date_can_not_greater_than_end_date))
                        return
                    }
                }
                val data = if (start.isEmpty() && end.isEmpty() && license.isNotEmpty()) {
                    viewModel?.queryByLicense(license) ?: emptyList()
                } else if (license.isEmpty()) {
                    viewModel?.queryByDate(
                        if (start.isEmpty()) System.currentTimeMillis() - 60 * 86400000L else DateUtils.dateToStamp(start),
                        if (end.isEmpty()) System.currentTimeMillis() + 86400000 else DateUtils.dateToStamp(end) + 86400000
                    ) ?: emptyList()
                } else {
                    viewModel?.query(
                        license,
                        if (start.isEmpty()) System.currentTimeMillis() - 60 * 86400000L else DateUtils.dateToStamp(start),
                        if (end.isEmpty()) System.currentTimeMillis() + 86400000 else DateUtils.dateToStamp(end) + 86400000
                    ) ?: emptyList()
                }
                dataList.clear()
                dataList.addAll(data)
                detectRecordItemAdapter.notifyDataSetChanged()
                refreshStatistic()
            }
        })

        // Reset clears every filter and goes back to the full observed record list.
        mBinding.reset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                refreshData()
            }
        })

        mBinding.resetMultimode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                refreshData()
            }
        })

        mBinding.delete.setOnClickListener(DeleteClickListener(this))
        // The split-window delete button does the same job as delete.
        mBinding.deleteMultimode.setOnClickListener(DeleteClickListener(this))

        mBinding.llSelectAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Selecting all delegates to the adapter and counts every row. Deselecting clears
                // each check flag here and redraws, so the count becomes 0 of the list size.
                isSelectAll = !isSelectAll
                var count: Int
                if (isSelectAll) {
                    detectRecordItemAdapter.selectAllItem()
                    count = dataList.size
                } else {
                    count = 0
                    for (record in dataList) {
                        record.check = false
                    }
                    detectRecordItemAdapter.notifyDataSetChanged()
                }
                mBinding.cbSelectAll.isChecked = isSelectAll
                mBinding.alreadySelected.text =
                    getString(R.string.already_selected__) + " " + count + "/" + dataList.size
            }
        })

    }

    /**
     * Accepts an empty string, or a year-month-day string with a year from 1900 to 2099, a month
     * from 1 to 12 and a day from 1 to 31, with optional leading zeros.
     */
    fun valiDateTimeWithLongFormat(timeStr: String): Boolean {
        if (timeStr.isEmpty()) {
            return true
        }
        val regex =
            "((19|20)[0-9]{2})-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])"
        if (!Pattern.compile(regex).matcher(timeStr).matches()) {
            return false
        }
        // The first pattern only bounds the day at 31, so days above 28 are checked against the
        // real length of that month.
        val matcher = Pattern.compile("(\\d{4})-(\\d+)-(\\d+).*").matcher(timeStr)
        if (matcher.matches()) {
            val y = matcher.group(1)!!.toInt()
            val m = matcher.group(2)!!.toInt()
            val d = matcher.group(3)!!.toInt()
            if (d > 28) {
                val calendar = Calendar.getInstance()
                // Sets the calendar to day 1 of the given month (Calendar months start at 0, hence
                // m - 1). getActualMaximum then gives that month's length. Example: day 31 in a
                // 30-day month gives 30 >= 31, which is false.
                calendar[y, m - 1] = 1
                val maxDate = calendar.getActualMaximum(Calendar.DATE)
                return maxDate >= d
            }
        }
        return true
    }

    /**
     * Today's date. On API 24 and above it is formatted as yyyy-MM-dd.
     */
    private val now: String
        get() {
            var time: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val format = SimpleDateFormat("yyyy-MM-dd")
                val d = Date()
                time = format.format(d)
            } else {
                val date = Calendar.getInstance()
                time = date[Calendar.YEAR].toString() + "-" + date[Calendar.MONTH] + "-" + date.get(Calendar.DATE)
            }
            return time
        }

    private fun showRecordDetail(measurementRecord: MeasurementRecord) {
        ReportShowActivity.start(requireActivity(), measurementRecord)
    }

    /**
     * Counts the checked records. select-all becomes true only when every record is checked. An
     * empty list gives 0 == 0, so the box shows checked.
     */
    fun refreshStatistic() {
        var count = 0
        for (record in dataList) {
            if (record.check) {
                count++
            }
        }
        if (count == dataList.size) {
            isSelectAll = true
            mBinding.cbSelectAll.isChecked = true
        } else {
            isSelectAll = false
            mBinding.cbSelectAll.isChecked = isSelectAll
        }
        mBinding.alreadySelected.text =
            getString(R.string.already_selected__) + " " + count + "/" + dataList.size
    }

    /**
     * init DB data
     */
    private fun refreshData() {
        // Clears both the visible fields and the startTime and endTime mirrors, so initView will
        // not restore old dates.
        mBinding.queryTimeStart.text = ""
        mBinding.queryTimeEnd.text = ""
        mBinding.licenseplate.setText("")
        startTime = ""
        endTime = ""
        // The view model is created lazily from the application database's DAO through the
        // factory. Later calls reuse it.
        if (viewModel == null) {
            viewModel = ViewModelProvider(
                this, MeasurementRecordViewModelFactory(
                    (activity?.application as TTM600Application).database.measurementRecordDao()
                )
            ).get(MeasurementRecordViewModel::class.java)
        }
        // Bound to the view lifecycle. Each emitted list replaces dataList and un-ticks every
        // record, so selection never survives a reload.
        viewModel?.allMeasurementRecords?.observe(
            this.viewLifecycleOwner
        ) {
            dataList.clear()
            dataList.addAll(it)
            for (record in dataList) {
                record.check = false
            }
            detectRecordItemAdapter.notifyDataSetChanged()
            refreshStatistic()
        }
    }

    /**
     * Builds one size string per corner in the form "width/flatnessRatio/Rdimension" after a fixed
     * label, plus the brand. It matches each corner by positionNameEn, then shows everything in
     * VehicleInformationDialog.
     */
    private fun clickVehicleInfo(measurementRecord: MeasurementRecord, position: Int) {
        ToastUtil.show("vehicleInfo")
        val carBrand = measurementRecord.carBrand
        val carModel = measurementRecord.carModel
        val yearly = measurementRecord.yearly.toString()
        var LF = "LF:   L "
        var RF = "R "
        var LR = "LR:   L "
        var RR = "R "
        var LF_BRAND = ""
        var RF_BRAND = ""
        var LR_BRAND = ""
        var RR_BRAND = ""
        //胎纹查询数据
        val patternList = measurementRecord.treadPatternDetectionEntityList
        // A corner matched by more than one entry gets both size strings and both brands joined
        // with no separator.
        for (treadPatternDetectionEntity in patternList) {
            if (treadPatternDetectionEntity.positionNameEn == "LF") {
                LF += treadPatternDetectionEntity.width.toString() + "/" + treadPatternDetectionEntity.flatnessRatio + "/" + "R" + treadPatternDetectionEntity.dimension
                LF_BRAND += treadPatternDetectionEntity.brand
            }
            if (treadPatternDetectionEntity.positionNameEn == "RF") {
                RF += treadPatternDetectionEntity.width.toString() + "/" + treadPatternDetectionEntity.flatnessRatio + "/" + "R" + treadPatternDetectionEntity.dimension
                RF_BRAND += treadPatternDetectionEntity.brand
            }
            if (treadPatternDetectionEntity.positionNameEn == "LR") {
                LR += treadPatternDetectionEntity.width.toString() + "/" + treadPatternDetectionEntity.flatnessRatio + "/" + "R" + treadPatternDetectionEntity.dimension
                LR_BRAND += treadPatternDetectionEntity.brand
            }
            if (treadPatternDetectionEntity.positionNameEn == "RR") {
                RR += treadPatternDetectionEntity.width.toString() + "/" + treadPatternDetectionEntity.flatnessRatio + "/" + "R" + treadPatternDetectionEntity.dimension
                RR_BRAND += treadPatternDetectionEntity.brand
            }
        }
        println(carBrand)
        VehicleInformationDialog(
            requireContext(),
            carBrand,
            carModel,
            yearly,
            LF,
            RF,
            LR,
            RR,
            LF_BRAND,
            RF_BRAND,
            LR_BRAND,
            RR_BRAND,
            getString(R.string.vehicle_info)
        ).show()

    }

    /**
     * Runs on every resume, so returning to this screen clears the filters and shows all records
     * again.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        mBinding.soft.setAdjustView(mBinding.view)
    }


    /**
     * Fills the depth cells of one export row. For each tyre, readings are converted with
     * getDeepString using that tyre's unit into a six-slot text array.
     */
    internal fun getTyreList(item: MeasurementRecord, data: XlsxData.DataV) {
        val list = item.treadPatternDetectionEntityList
        val depthStandardDanger = item.standardDangerDepth
        val depthStandardWarning = item.standardWarningDepth
        for (pattern in list) {
            val unit = pattern.unit
            val arr = pattern.patternData
            val formatArray = arrayOf("", "", "", "", "", "")
            for (i in formatArray.indices) {
                formatArray[i] = ""
            }
            // A tyre with no readings exports "0" in its first cell and blanks elsewhere.
            if (arr.isEmpty()) {
                formatArray[0] = "0"
            }
            for (j in arr.indices) {
                val s = UnitTranslationUtil.getDeepString(unit, arr[j])
                // A reading that cannot be converted leaves its cell blank rather than failing the
                // row.
                if (s != null) {
                    formatArray[j] = s
                }
            }
            // Positions outside 0 to 5 are skipped, so that tyre is left out of the export. Six
            // tyres are LF, RF, LRO, LRI, RRI, RRO (as in getTyreWear), so 2, 3 and 4 go to LBO,
            // LBI and RBI.
            when (if (list.size == 6 && pattern.position in 2..4) intArrayOf(4, 2, 3)[pattern.position - 2] else pattern.position) {
                // Only the first five slots reach D5V, together with the record's danger and
                // warning depths, so a sixth reading is not exported. A later tyre mapped to the
                // same slot overwrites the earlier one.
                0 -> {
                    data.depthLF = XlsxData.D5V(
                        formatArray[0],
                        formatArray[1],
                        formatArray[2],
                        formatArray[3],
                        formatArray[4],
                        depthStandardDanger,
                        depthStandardWarning
                    )
                }
                1 -> {
                    data.depthRF = XlsxData.D5V(
                        formatArray[0],
                        formatArray[1],
                        formatArray[2],
                        formatArray[3],
                        formatArray[4],
                        depthStandardDanger,
                        depthStandardWarning
                    )
                }
                2 -> {
                    data.depthLBI = XlsxData.D5V(
                        formatArray[0],
                        formatArray[1],
                        formatArray[2],
                        formatArray[3],
                        formatArray[4],
                        depthStandardDanger,
                        depthStandardWarning
                    )
                }
                3 -> {
                    data.depthRBI = XlsxData.D5V(
                        formatArray[0],
                        formatArray[1],
                        formatArray[2],
                        formatArray[3],
                        formatArray[4],
                        depthStandardDanger,
                        depthStandardWarning
                    )
                }
                4 -> {
                    data.depthLBO = XlsxData.D5V(
                        formatArray[0],
                        formatArray[1],
                        formatArray[2],
                        formatArray[3],
                        formatArray[4],
                        depthStandardDanger,
                        depthStandardWarning
                    )
                }
                5 -> {
                    data.depthRRO = XlsxData.D5V(
                        formatArray[0],
                        formatArray[1],
                        formatArray[2],
                        formatArray[3],
                        formatArray[4],
                        depthStandardDanger,
                        depthStandardWarning
                    )
                }
            }
        }
    }

    /**
     * Gives each tyre a status by comparing patternAssessData with the record's depths: at or
     * above the warning depth is normal, below the danger depth is danger, and anything between is
     * warning. Example: warning 3.0 and danger 1.6 make 2.0 a warning.
     */
    internal fun getTyreWear(item: MeasurementRecord, ctx: Context): String {
        val normal = item.standardWarningDepth
        val standardDangerDepth = item.standardDangerDepth
        val patternList = item.treadPatternDetectionEntityList
        // With six tyres, positions 2 and 3 are labelled as outer-left and inner-left rear instead
        // of plain left and right rear.
        val mode6 = patternList.size == 6
        val lf: StringBuilder = StringBuilder()
        val lr: StringBuilder = StringBuilder()
        val rf: StringBuilder = StringBuilder()
        val rr: StringBuilder = StringBuilder()
        val rri: StringBuilder = StringBuilder()
        val rro: StringBuilder = StringBuilder()
        for (tr in patternList) {
            val value = tr.patternAssessData
            // Positions outside 0 to 5 keep this throwaway builder, so their status never reaches
            // the summary.
            var sb: StringBuilder = StringBuilder()
            when (tr.position) {
                0 -> {
                    sb = lf
                    sb.append(ctx.getString(R.string.LF__))
                }
                1 -> {
                    sb = rf
                    sb.append(ctx.getString(R.string.RF__))
                }
                2 -> if (mode6) {
                    sb = lr
                    sb.append(ctx.getString(R.string.LRO__))
                } else {
                    sb = lr
                    sb.append(ctx.getString(R.string.LR__))
                }
                3 -> if (mode6) {
                    sb = rr
                    sb.append(ctx.getString(R.string.LRI__))
                } else {
                    sb = rr
                    sb.append(ctx.getString(R.string.RR__))
                }
                4 -> {
                    sb = rri
                    sb.append(ctx.getString(R.string.RRI__))
                }
                5 -> {
                    sb = rro
                    sb.append(ctx.getString(R.string.RRO__))
                }
            }
            if (value >= normal) {
                sb.append(ctx.getString(R.string.normal))
            } else if (value < standardDangerDepth) {
                sb.append(ctx.getString(R.string.danger))
            } else {
                sb.append(ctx.getString(R.string.warning))
            }
        }
        // Builders are joined in the order lf, lr, rri, rf, rr, rro. Empty ones leave doubled
        // slashes. Example with four tyres: "/a/b//c/d/" loses its leading and trailing slash,
        // then "//" collapses, giving "a/b/c/d".
        val sb: StringBuilder = StringBuilder()
        sb.append("/").append(lf)
        sb.append("/").append(lr)
        sb.append("/").append(rri)
        sb.append("/").append(rf)
        sb.append("/").append(rr)
        sb.append("/").append(rro)
        if (sb.startsWith("/")) sb.deleteCharAt(0)
        if (sb.endsWith("/")) sb.deleteCharAt(sb.length - 1)
        return sb.toString().replace("//", "/")
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // Rebuilds the adapter and listeners for the new window mode. The item decoration guard in
        // initView keeps spacing from stacking.
        initView()
    }

    /**
     * Resizes the soft container to the split width. In a split window the four full-width buttons
     * are hidden and the combined button group is shown. In full screen it is the other way round.
     */
    override fun onWindowFullOrSplit(isSplit: Boolean) {
        val layoutParams = mBinding.soft.layoutParams
        layoutParams.width = SplitUtil.getSplitWidth(requireActivity())
        mBinding.soft.layoutParams = layoutParams

        if (isSplit) {
            mBinding.query.visibility = View.GONE
            mBinding.reset.visibility = View.GONE
            mBinding.delete.visibility = View.GONE
            mBinding.exportXlsx.visibility = View.GONE

            mBinding.buttonsMultimode.visibility = View.VISIBLE
        } else {
            mBinding.query.visibility = View.VISIBLE
            mBinding.reset.visibility = View.VISIBLE
            mBinding.delete.visibility = View.VISIBLE
            mBinding.exportXlsx.visibility = View.VISIBLE

            mBinding.buttonsMultimode.visibility = View.GONE
        }
    }
}
