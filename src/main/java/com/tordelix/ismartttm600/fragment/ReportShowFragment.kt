/*
 * Displays one stored tyre-tread measurement report and lets the user print, edit, share, upload
 * or close it. initView reads the fields of entity, colours each wheel's image and depth view from
 * its assessed depth, and fills the threshold legend, wear marks, vehicle data and shop data
 * before wiring the action buttons. checkIsMultimode switches between the split-screen container
 * and the full container; it runs before most actions and whenever the multi-window mode changes,
 * which also re-runs initView. saveReportPDF renders the report container to a PDF and stores the
 * file in reportSavePath, which printing reuses. Instances must come from getInstance, which sets
 * viewModel and entity before any view is built.
 */
package com.tordelix.ismartttm600.fragment

import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.TTM600Application
import com.tordelix.ismartttm600.base.BaseFragment
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.databinding.FragmentReportShowBinding
import com.tordelix.ismartttm600.utils.CommonUtil
import com.tordelix.ismartttm600.utils.Constants
import com.tordelix.ismartttm600.utils.DateUtils
import com.tordelix.ismartttm600.utils.FunctionUtil
import com.tordelix.ismartttm600.utils.PreferencesManager
import com.tordelix.ismartttm600.utils.SplitUtil
import com.tordelix.ismartttm600.utils.SystemUtil
import com.tordelix.ismartttm600.utils.Tools
import com.tordelix.ismartttm600.utils.ToastUtil
import com.tordelix.ismartttm600.utils.UnitTranslationUtil
import com.tordelix.ismartttm600.utils.WReportPDFTool
import com.tordelix.ismartttm600.viewModel.MeasurementRecordViewModel
import com.tordelix.ismartttm600.widget.EditDialog
import com.tordelix.ismartttm600.widget.LoadingDialog
import com.tordelix.ismartttm600.widget.UploadDialog
import com.tordelix.ismartttm600.widget.WheelDeepView
import java.io.File

class ReportShowFragment : BaseFragment<FragmentReportShowBinding>() {
    private var header: Map<String, String> = LinkedHashMap()
    /**
     * The record being shown. It is lateinit, so initView needs getInstance to have set it first.
     * After a successful edit it is replaced by the record re-read from the database.
     */
    lateinit var entity: MeasurementRecord
    /**
     * Database access for reading and updating records by order number. It is lateinit and
     * assigned only in getInstance.
     */
    lateinit var viewModel: MeasurementRecordViewModel
    /**
     * Cached PDF location for this report. It stays null until the first print click or a
     * successful save. Print reuses it whenever the file exists, so a later save must overwrite
     * the same path to refresh the printout.
     */
    var reportSavePath: File? = null
    /**
     * The dialog returned by FunctionUtil.doUploadReport. It is kept so later uploads and
     * onActivityResult reach the same instance.
     */
    var uploadDialog: UploadDialog? = null

    /**
     * Rebuilds the whole report so the split-screen or full-screen set of wheel views is filled
     * with data and sized for the new mode.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_show

    }

    /**
     * Runs top to bottom: the wheel loop, then the legend, then the wear marks, then the text
     * fields, then the button listeners. The listeners capture the local copies taken here, so any
     * later changes to entity do not change those captured values.
     */
    override fun initView() {
        view?.invalidate()
        val list = entity.treadPatternDetectionEntityList
        val id = entity.id
        val selectMode = entity.selectMode
        val detectionData = entity.detectionData.toString()
        val standardDangerDepth = entity.standardDangerDepth
        val standardWarningDepth = entity.standardWarningDepth
        val suggest = entity.suggest
        val tireWearPos = entity.tireWearPos
        val orderNumber = entity.orderNumber
        val licensePlate = entity.licensePlate
        val carBrand = entity.carBrand
        // A stored year of "0" is shown as an empty field instead of the number zero.
        val yearly = entity.yearly.let {
            if (it == "0") {
                ""
            } else {
                it
            }
        }
        val carModel = entity.carModel
        val suggestChangeTread = entity.suggestChangeTread
        val suggestTreadLocal = entity.suggestTreadLocal
        val suggestWornInside = entity.suggestWornInside
        val suggestWornOutside = entity.suggestWornOutside
        val progressBrakeDistance = entity.progressBrakeDistance
        val appVersion = entity.appVersion
        var outside_lf = 0
        var inside_lf = 0
        var outside_rf = 0
        var inside_rf = 0
        var outside_lr = 0
        var inside_lr = 0
        var outside_rr = 0
        var inside_rr = 0
        val sbLeftFront = StringBuilder()
        val sbRightFront = StringBuilder()
        val sbLeftBack = StringBuilder()
        val sbRightBack = StringBuilder()
        // Switches the visible container before the loop, so the views chosen below belong to the
        // layout the user actually sees.
        checkIsMultimode()
        // Positions 0 to 3 are left front, right front, left rear and right rear. Each position
        // sets its own outside and inside wear flags and picks its own image and depth view.
        for (tpde in list) {
            val wdv: WheelDeepView?
            val iv: ImageView?
            when (tpde.position) {
                0 -> {
                    for (ii in tpde.patternData.indices) {
                        sbLeftFront.append(tpde.patternData[ii].toString() + ",")
                    }
                    if (sbLeftFront.endsWith(",")) {
                        sbLeftFront.delete(sbLeftFront.length - 1, sbLeftFront.length)
                    }
                    if (tpde.wornOutside) {
                        outside_lf = 1
                    }
                    if (tpde.wornInside) {
                        inside_lf = 1
                    }
                    // In split mode the multimode views are filled and drawn at scale 0.4.
                    // Otherwise the full-screen views are filled at scale 0.86. Only the set that
                    // matches the current mode receives data.
                    val isSplit = SplitUtil.isSplit(requireActivity())
                    if (isSplit) {
                        iv = mBinding.ivWheelLtMultimode
                        wdv = mBinding.wdLtMultimode
                        wdv.setViewSize(0.4f)
                    } else {
                        iv = mBinding.ivWheelLt
                        wdv = mBinding.wdLt
                        wdv.setViewSize(0.86f)
                    }
                }
                1 -> {
                    for (ii in tpde.patternData.indices) {
                        sbRightFront.append(tpde.patternData[ii].toString() + ",")
                    }
                    if (sbRightFront.endsWith(",")) {
                        sbRightFront.delete(sbRightFront.length - 1, sbRightFront.length)
                    }
                    if (tpde.wornOutside) {
                        outside_rf = 1
                    }
                    if (tpde.wornInside) {
                        inside_rf = 1
                    }
                    val isSplit = SplitUtil.isSplit(requireActivity())
                    if (isSplit) {
                        iv = mBinding.ivWheelRtMultimode
                        wdv = mBinding.wdRtMultimode
                        wdv.setViewSize(0.4f)
                    } else {
                        iv = mBinding.ivWheelRt
                        wdv = mBinding.wdRt
                        wdv.setViewSize(0.86f)
                    }
                }
                2 -> {
                    for (ii in tpde.patternData.indices) {
                        sbLeftBack.append(tpde.patternData[ii].toString() + ",")
                    }
                    if (sbLeftBack.endsWith(",")) {
                        sbLeftBack.delete(sbLeftBack.length - 1, sbLeftBack.length)
                    }
                    if (tpde.wornOutside) {
                        outside_lr = 1
                    }
                    if (tpde.wornInside) {
                        inside_lr = 1
                    }
                    val isSplit = SplitUtil.isSplit(requireActivity())
                    if (isSplit) {
                        iv = mBinding.ivWheelLbMultimode
                        wdv = mBinding.wdLbMultimode
                        wdv.setViewSize(0.4f)
                    } else {
                        iv = mBinding.ivWheelLb
                        wdv = mBinding.wdLb
                        wdv.setViewSize(0.86f)
                    }
                }
                3 -> {
                    for (ii in tpde.patternData.indices) {
                        sbRightBack.append(tpde.patternData[ii].toString() + ",")
                    }
                    if (sbRightBack.endsWith(",")) {
                        sbRightBack.delete(sbRightBack.length - 1, sbRightBack.length)
                    }
                    if (tpde.wornOutside) {
                        outside_rr = 1
                    }
                    if (tpde.wornInside) {
                        inside_rr = 1
                    }
                    val isSplit = SplitUtil.isSplit(requireActivity())
                    if (isSplit) {
                        iv = mBinding.ivWheelRbMultimode
                        wdv = mBinding.wdRbMultimode
                        wdv.setViewSize(0.4f)
                    } else {
                        iv = mBinding.ivWheelRb
                        wdv = mBinding.wdRb
                        wdv.setViewSize(0.86f)
                    }
                }
                else -> {
                    // Any position other than 0 to 3 gets no views and no flags, so that entry is
                    // not drawn.
                    iv = null
                    wdv = null
                }
            }
            // If two entries share a position, both colour the same views and the later entry in
            // the list decides the final look.
            if (iv != null && wdv != null) {
                setTireColor(tpde.patternData, standardWarningDepth, standardDangerDepth, iv, wdv, tpde.patternAssessData, tpde.unit)
            }
        }

        //模型基准
        val unit: String
        var lightNum = standardWarningDepth.toString()
        var severeNum = standardDangerDepth.toString()
        // The unit comes from the first entry only. Any non-zero unit switches the whole legend to
        // inches, with both thresholds converted by SystemUtil.translateToFraction. An empty list
        // falls back to mm.
        if (list.size > 0 && list[0].unit != 0) {
            unit = " inch"
            lightNum = SystemUtil.translateToFraction(standardWarningDepth)
            severeNum = SystemUtil.translateToFraction(standardDangerDepth)
        } else {
            unit = "mm"
        }
        // The three legend lines share the same thresholds. For example, with warning 3.0 and
        // danger 1.6 in mm they read: depth ≥ 3.0mm; 3.0mm > depth ≥ 1.6mm; depth < 1.6mm. Each
        // line has its label resource in front.
        val lightString = String.format("%s%s \u2265 %s$unit", getString(R.string.normal__), getString(R.string.depth), lightNum)
        val comfortableString = String.format("%s%s$unit > %s \u2265 %s$unit", getString(R.string.warning__), lightNum, getString(R.string.depth), severeNum)
        val severeString = String.format("%s%s < %s$unit", getString(R.string.danger__), getString(R.string.depth), severeNum)
        setModelBaseline(lightString, comfortableString, severeString)
        // Each mark slot shows the outside mark if set, otherwise the inside mark, and hides the
        // wheel row only when neither flag is set. Each slot uses one position (slot 1 position
        // 0, and so on).
        if (outside_lf != 0) {
            mBinding.flMarkLeft1.visibility = View.VISIBLE
        } else {
            if (inside_lf != 0) {
                mBinding.flMarkRight1.visibility = View.VISIBLE
            } else {
                mBinding.llWheel01.visibility = View.INVISIBLE
            }
        }
        if (outside_rf != 0) {
            mBinding.flMarkRight2.visibility = View.VISIBLE
        } else {
            if (inside_rf != 0) {
                mBinding.flMarkLeft2.visibility = View.VISIBLE
            } else {
                mBinding.llWheel02.visibility = View.INVISIBLE
            }
        }
        if (outside_lr != 0) {
            mBinding.flMarkLeft3.visibility = View.VISIBLE
        } else {
            if (inside_lr != 0) {
                mBinding.flMarkRight3.visibility = View.VISIBLE
            } else {
                mBinding.llWheel03.visibility = View.INVISIBLE
            }
        }
        if (outside_rr != 0) {
            mBinding.flMarkRight4.visibility = View.VISIBLE
        } else {
            if (inside_rr != 0) {
                mBinding.flMarkLeft4.visibility = View.VISIBLE
            } else {
                mBinding.llWheel04.visibility = View.INVISIBLE
            }
        }

        // The four-wheel alignment hint is kept only when at least one of the eight wear flags is
        // set.
        if (outside_lf == 0 && outside_rf == 0 && outside_lr == 0 && outside_rr == 0 && inside_lf == 0 && inside_rf == 0 && inside_lr == 0 && inside_rr == 0) {
            //四个轮胎都没有偏磨时隐藏四轮定位提示
            mBinding.ivFourWheelAlignment.visibility = View.GONE
            mBinding.fourWheelLocal.visibility = View.GONE
        }
        // The brake-distance slider shows the stored progress value directly.
        mBinding.sbYourVehicle.progress = progressBrakeDistance

        // detectionData was turned into a String above for the PDF helpers. Here it is parsed back
        // to a Long timestamp for formatting.
        mBinding.tvDTime.text = DateUtils.formatDate(detectionData.toLong())
        mBinding.tvPlateText.text = licensePlate
        mBinding.tvYearText.text = yearly
        mBinding.tvBranText.text = carBrand
        mBinding.tvModelText.text = carModel
        mBinding.tvSnText.text = orderNumber
        // Shop details come from preferences rather than the record, with an empty string when a
        // key is missing.
        mBinding.tvShopText.text = PreferencesManager.getInstance(context).get(Constants.KEY_SHOP_NAME, "")
        mBinding.tvAddressText.text = PreferencesManager.getInstance(context).get(Constants.KEY_SHOP_ADDRESS, "")
        mBinding.tvPhoneText.text = PreferencesManager.getInstance(context).get(Constants.KEY_SHOP_TEL, "")
        mBinding.tvEmailText.text = PreferencesManager.getInstance(context).get(Constants.KEY_SHOP_EMAIL, "")

        // Each outside-wear label reads only its own position's flag. INVISIBLE keeps the label's
        // space in the layout.
        mBinding.lfOutsideWorn.visibility = if (outside_lf != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        mBinding.lrOutsideWorn.visibility = if (outside_lr != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        mBinding.rfOutsideWorn.visibility = if (outside_rf != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        mBinding.rrOutsideWorn.visibility = if (outside_rr != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // Each inside label reads its own position's flag (inside_lf is position 0's, inside_rf
        // position 1's).
        mBinding.lfInsideWorn.visibility = if (inside_lf != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        mBinding.lrInsideWorn.visibility = if (inside_lr != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        mBinding.rfInsideWorn.visibility = if (inside_rf != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        mBinding.rrInsideWorn.visibility = if (inside_rr != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        mBinding.suggest.text = suggest
        var wheel_v = ""
        // Each wheel is matched by its English code or its Chinese name anywhere in
        // suggestChangeTread. The matching localized labels are joined with "、" in the fixed order
        // LF, RF, LR, RR.
        if (suggestChangeTread.contains("LF") || suggestChangeTread.contains("左前")) {
            wheel_v += getString(R.string.LF) + "、"
        }
        if (suggestChangeTread.contains("RF") || suggestChangeTread.contains("右前")) {
            wheel_v += getString(R.string.RF) + "、"
        }
        if (suggestChangeTread.contains("LR") || suggestChangeTread.contains("左后")) {
            wheel_v += getString(R.string.LR) + "、"
        }
        if (suggestChangeTread.contains("RR") || suggestChangeTread.contains("右后")) {
            wheel_v += getString(R.string.RR) + "、"
        }
        // Drops the trailing separator. For example, "LF、RR、" becomes "LF、RR". If nothing matched,
        // the text is just the change-tread prefix.
        if ((wheel_v != "") && (wheel_v.lastIndexOf("、") == wheel_v.length - 1)) {
            wheel_v = wheel_v.substring(0, wheel_v.length - 1)
        }
        mBinding.changeWheel.text = getString(R.string.change_tread__) + wheel_v
        // The alignment text appears only when suggestTreadLocal is non-empty. Its content is a
        // fixed string resource, not the stored value.
        mBinding.fourWheelLocal.text = if (!TextUtils.isEmpty(suggestTreadLocal)) {
            getString(R.string.locate_four_tread_detection)
        } else {
            ""
        }

        // With no change suggestion, both the icon and the text are removed from the layout.
        if (TextUtils.isEmpty(suggestChangeTread)) {
            mBinding.ivChangeWheel.visibility = View.GONE
            mBinding.changeWheel.visibility = View.GONE
        }

        // If the PDF for this order, plate and date already exists, it is printed at once.
        // Otherwise saveReportPDF is called with goToPrint set, and its success callback clicks
        // this button again so the second pass finds the file and prints it.
        mBinding.printReport.setOnClickListener {
            checkIsMultimode()
            if (reportSavePath == null) {
                reportSavePath = WReportPDFTool.getSavePath(orderNumber, licensePlate, detectionData)
            }
            if (reportSavePath != null && reportSavePath!!.exists()) {
                WReportPDFTool.printPdf(context, reportSavePath)
            } else {
                saveReportPDF(orderNumber, licensePlate, detectionData, true)
            }
        }

        mBinding.editReport.setOnClickListener {
            checkIsMultimode()

            // The dialog is seeded with the current entity. Dismissing it re-checks the layout
            // mode, because the dialog may be closed after a window change.
            val editDialog = EditDialog(requireContext(), getString(R.string.edit), entity)
            editDialog.setOnDismissListener {
                checkIsMultimode()
            }
            editDialog.setOnEditDialogClickListener(object : EditDialog.OnEditDialogClickListener {
                override fun onEditDialogClick(licensePlate1: String, carBrand1: String, carModel1: String, yearly1: String, LFTireInfo1: String, LFTireBrand1: String, RFTireInfo1: String, RFTireBrand1: String, LRTireInfo1: String, LRTireBrand1: String, RRTireInfo1: String, RRTireBrand1: String) {
                    // Re-reads the record by order number, so tyre brand and size edits go onto
                    // the stored entries rather than the in-memory copy. Index 0 requires at least
                    // one match.
                    val record = viewModel.queryByOrderNumber(orderNumber)[0]
                    val list1 = record.treadPatternDetectionEntityList
                    var TireBrand = LFTireBrand1
                    var TireInfo = LFTireInfo1
                    // Each entry takes the brand and size text of its own position. An entry
                    // outside 0 to 3 has both set to empty, which stores size zeros.
                    for (tpde in list1) {
                        when (tpde.position) {
                            0 -> {
                                TireInfo = LFTireInfo1;TireBrand = LFTireBrand1
                            }
                            1 -> {
                                TireInfo = RFTireInfo1;TireBrand = RFTireBrand1
                            }
                            2 -> {
                                TireInfo = LRTireInfo1;TireBrand = LRTireBrand1
                            }
                            3 -> {
                                TireInfo = RRTireInfo1;TireBrand = RRTireBrand1
                            }
                            else -> {
                                TireInfo = "";TireBrand = ""
                            }
                        }
                        tpde.brand = TireBrand
                        // A nine-character size such as "205/55/16" splits into width 205 (chars
                        // 0-2), ratio 55 (chars 4-5) and rim 16 (chars 7-8). Any other length
                        // stores zeros. EditDialog lets only digits through in those ranges.
                        if ((TireInfo.isEmpty()) || (TireInfo.length != 9)) {
                            tpde.width = 0
                            tpde.flatnessRatio = 0
                            tpde.dimension = 0
                        } else {
                            // Characters 3 and 6, the separators, are skipped. toInt throws if a
                            // taken range is not numeric.
                            tpde.width = TireInfo.substring(0, 3).toInt()
                            tpde.flatnessRatio = TireInfo.substring(4, 6).toInt()
                            tpde.dimension = TireInfo.substring(7, 9).toInt()
                        }

                    }
                    // Vehicle fields come from the dialog, while the other values are the ones
                    // captured when initView last ran. The shop, upload and device fields are read
                    // from the current entity.
                    viewModel.updateMeasurementRecord(
                            id,
                            selectMode,
                            detectionData.toLong(),
                            standardDangerDepth,
                            standardWarningDepth,
                            suggest, tireWearPos,
                            orderNumber,
                            licensePlate1,
                            carBrand1,
                            yearly1,
                            carModel1,
                            list1,
                            false,
                            suggestChangeTread,
                            suggestTreadLocal,
                            suggestWornInside,
                            suggestWornOutside,
                            progressBrakeDistance,
                            appVersion,
                            entity.uploadOrderNumber,
                            entity.shopName,
                            entity.shopAddress,
                            entity.shopTel, entity.shopEmail, entity.deviceType
                    )
                    // Mirrors the four edited fields onto the re-read record, so the screen and
                    // the next PDF match what was just written.
                    record.licensePlate = licensePlate1
                    record.carBrand = carBrand1
                    record.yearly = yearly1
                    record.carModel = carModel1
                    entity = record
                    mBinding.tvPlateText.text = entity.licensePlate
                    mBinding.tvYearText.text = entity.yearly
                    mBinding.tvBranText.text = entity.carBrand
                    mBinding.tvModelText.text = entity.carModel
                    // Regenerates the PDF with the edited data. goToPrint stays false, so success
                    // shows a toast instead of printing.
                    saveReportPDF(entity.orderNumber, entity.licensePlate, entity.detectionData.toString())
                }
            })
            editDialog.show()
        }

        mBinding.shareReport.setOnClickListener {
            checkIsMultimode()
            // The share runs only when Tools.isFastClick() returns false.
            if (!Tools.isFastClick()) {
                CommonUtil.share(requireActivity(), entity)
            }
        }

        mBinding.uploadReport.setOnClickListener {
            if (!Tools.isFastClick()) {
                // Passes in the current dialog and takes back the one the helper uses, then stores
                // it and hooks its dismiss to the layout check.
                FunctionUtil.doUploadReport(requireActivity(), uploadDialog, entity, true, true) {
                    uploadDialog = it
                    uploadDialog?.setOnDismissListener {
                        checkIsMultimode()
                    }
                }
            }
        }
        // Closing ends the whole host activity, not just this fragment.
        mBinding.closeReport.setOnClickListener {
            checkIsMultimode()
            activity?.finish()
        }
    }

    /**
     * Renders fltOutContainer to a PDF asynchronously. success records the file path and either
     * prints or toasts. fail shows the error. complete undoes the UI changes made before the
     * export started.
     */
    fun saveReportPDF(
            orderNumber: String,
            licensePlate: String,
            detectionDate: String, goToPrint: Boolean = false
    ) {
        var loadingDialog: LoadingDialog? = null
        // The loading dialog is shown only while a context is attached. Without one the export
        // still runs, with no progress feedback.
        context?.let {
            loadingDialog = LoadingDialog(it)
            loadingDialog!!.setMsg(getString(R.string.please_wait))
            loadingDialog!!.show()
        }
        // Hides the button bar's parent while the export runs. complete makes it visible again.
        mBinding.printReport.parent.let { (it as View).visibility = View.INVISIBLE }
        WReportPDFTool.view2PDF(
                orderNumber,
                licensePlate,
                detectionDate,
                mBinding.fltOutContainer,
                object : WReportPDFTool.Callback {
                    // The path is stored before printing, so the performClick below re-enters the
                    // print listener with an existing file.
                    override fun success(path: File) {
                        reportSavePath = path
                        activity?.runOnUiThread {
                            if (goToPrint) {
                                mBinding.printReport.performClick()
                            } else {
                                ToastUtil.show(getString(R.string.save_success))
                            }

                        }
                    }

                    // The error text from the PDF tool is appended after the localized failure
                    // message.
                    override fun fail(err: String) {
                        activity?.runOnUiThread {
                            ToastUtil.show(getString(R.string.save_failed) + "," + err)
                            checkIsMultimode()
                        }

                    }

                    // All three callbacks post to the UI thread and do nothing once the fragment
                    // has no activity. Here the loading dialog is dismissed and the button bar is
                    // restored.
                    override fun complete() {
                        activity?.runOnUiThread {
                            loadingDialog?.dismiss()
                            mBinding.printReport.parent.let { (it as View).visibility = View.VISIBLE }
                            checkIsMultimode()
                        }
                    }
                })
    }

    /**
     * Exactly one of the two report containers is visible at a time. All five action buttons are
     * resized together, so the bar keeps the same look.
     */
    fun checkIsMultimode() {
        val isSplit = SplitUtil.isSplit(requireActivity())
        if (isSplit) {
            mBinding.flTtm.visibility = View.GONE
            mBinding.flTtmMultimode.visibility = View.VISIBLE
            // These widths are raw layoutParams values, which are pixels, not dp.
            mBinding.printReport.layoutParams.width = 110
            mBinding.editReport.layoutParams.width = 110
            mBinding.shareReport.layoutParams.width = 110
            mBinding.uploadReport.layoutParams.width = 110
            mBinding.closeReport.layoutParams.width = 110
        } else {
            mBinding.flTtmMultimode.visibility = View.GONE
            mBinding.flTtm.visibility = View.VISIBLE
            mBinding.printReport.layoutParams.width = 160
            mBinding.editReport.layoutParams.width = 160
            mBinding.shareReport.layoutParams.width = 160
            mBinding.uploadReport.layoutParams.width = 160
            mBinding.closeReport.layoutParams.width = 160
        }
    }

    /**
     * Results are forwarded to the upload dialog only when an Intent came back. With no dialog
     * yet, the call does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            uploadDialog?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Converts dp to pixels with the current display density and truncates toward zero.
     */
    private fun dp2px(dip: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics).toInt()
    }

    /**
     * 设置梯度文字
     *
     * @param lightString
     * @param comfortableString
     * @param severeString
     */
    private fun setModelBaseline(lightString: String, comfortableString: String, severeString: String) {
        // Fills the normal, warning and danger legend lines, which initView builds from the same
        // two thresholds.
        mBinding.tvModeNormal.text = lightString
        mBinding.tvModeWarning.text = comfortableString
        mBinding.tvModeDanger.text = severeString
    }

    /**
     * 设置胎面颜色
     *
     * @param patternList
     * @param warningDepth
     * @param dangerDepth
     */
    private fun setTireColor(patternList: FloatArray, warningDepth: Float, dangerDepth: Float, iv: ImageView, wdv: WheelDeepView, patternAssessData: Float, unit: Int = 0) {
        // Checks against warning first, so depth ≥ warning is green (level 0), depth < danger is
        // red (level 2) and anything between is orange (level 1). For example, with warning 3.0
        // and danger 1.6, 4.0 is green, 2.0 is orange and 1.0 is red.
        if (patternAssessData >= warningDepth) {
            iv.setImageLevel(0)
            wdv.setBtmColor(resources.getColor(R.color.green))
        } else if (patternAssessData < dangerDepth) {
            iv.setImageLevel(2)
            // Only the danger band switches the depth view into its warning state.
            wdv.isWarning(true)
            wdv.setBtmColor(resources.getColor(R.color.red))
        } else {
            iv.setImageLevel(1)
            wdv.setBtmColor(resources.getColor(R.color.orange))
        }
        // The centre label is the assessed depth formatted for the unit, followed by "inch" or
        // "MM" with no space between.
        wdv.setCenterText("${UnitTranslationUtil.getDeepString(unit, patternAssessData)}${if(unit!=0) "inch" else "MM"}")
        // WheelDeepView takes a list of Float, so the FloatArray is copied element by element in
        // the same order.
        val arrayList = ArrayList<Float>()
        for (ff in patternList) {
            arrayList.add(ff)
        }
        wdv.setWheelDeep(arrayList, unit)
    }


    companion object {
        /**
         * Sets viewModel and entity before the fragment is attached, which the lateinit fields
         * require. The view model is built from the application database DAO.
         */
        fun getInstance(record: MeasurementRecord): ReportShowFragment {
            val fragment = ReportShowFragment()
            fragment.viewModel = MeasurementRecordViewModel(TTM600Application.instance.database.measurementRecordDao())
            val queryByOrderNumber = fragment.viewModel.queryByOrderNumber(record.orderNumber)
            // Prefers the stored copy with the same order number, which reflects earlier edits.
            // The passed record is used only when the database has no match.
            if (queryByOrderNumber.isEmpty()) {
                fragment.entity = record
            } else {
                fragment.entity = queryByOrderNumber[0]
            }
            return fragment
        }
    }
}
