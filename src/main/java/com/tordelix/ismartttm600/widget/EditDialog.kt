/*
 * Shows a transparent, undimmed dialog filled with a measurement record's vehicle details and the
 * size and brand of four tyres, lets the user edit them, and returns the edited text through a
 * listener. The constructor copies the record into string fields, builds the views from those
 * fields, then sets the title. Confirm reads every value straight from the views and checks the
 * four tyre size strings. It then either calls the listener and closes, or shows an error toast.
 * The listener must be set before confirm is tapped, because the lateinit field throws if it is
 * still unassigned.
 */
package com.tordelix.ismartttm600.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.databinding.LayoutEditDialogBinding
import com.tordelix.ismartttm600.utils.ToastUtil
import androidx.databinding.DataBindingUtil

/**
 * The title is shown in the layout's own title view, and the record is only read, never modified.
 */
class EditDialog(context: Context, title: String, entity: MeasurementRecord) :
    Dialog(context) {
    /**
     * Assigned only by setOnEditDialogClickListener; there is no default listener.
     */
    private lateinit var onEditDialogClickListener: OnEditDialogClickListener
    lateinit var mBinding: LayoutEditDialogBinding

    /**
     * Starting values copied from the record; they are not updated when the user edits the views.
     */
    var mLicensePlate: String = ""
    var mCarBrand: String = ""
    var mModel: String = ""
    var mYearly: String = ""

    /**
     * Each holds "width/ratio/dimension" for one wheel, or stays empty if the record has no tyre
     * at that position; an empty value later fails the length check, so confirm shows the error
     * toast.
     */
    var lfTireInfo: String = ""
    var rfTireInfo: String = ""
    var lrTireInfo: String = ""
    var rrTireInfo: String = ""

    var lfTireBrand: String = ""
    var rfTireBrand: String = ""
    var lrTireBrand: String = ""
    var rrTireBrand: String = ""

    init {
        // Leaves the screen behind the dialog at full brightness.
        window?.setDimAmount(0f)
        mLicensePlate = entity.licensePlate
        mCarBrand = entity.carBrand
        mModel = entity.carModel
        mYearly = entity.yearly

        // Positions 0 to 3 map to left front, right front, left rear and right rear; any other
        // position is skipped, and if two entries share a position the later one wins.
        for (recordEntity in entity.treadPatternDetectionEntityList) {
            when (recordEntity.position) {
                0 -> {
                    // A tyre with width 205, ratio 55 and dimension 16 gives "205/55/16".
                    lfTireInfo = recordEntity.width.toString() + "/" + recordEntity.flatnessRatio + "/" + recordEntity.dimension
                    lfTireBrand = recordEntity.brand
                }
                1 -> {
                    rfTireInfo = recordEntity.width.toString() + "/" + recordEntity.flatnessRatio + "/" + recordEntity.dimension
                    rfTireBrand = recordEntity.brand
                }
                2 -> {
                    lrTireInfo = recordEntity.width.toString() + "/" + recordEntity.flatnessRatio + "/" + recordEntity.dimension
                    lrTireBrand = recordEntity.brand
                }
                3 -> {
                    rrTireInfo = recordEntity.width.toString() + "/" + recordEntity.flatnessRatio + "/" + recordEntity.dimension
                    rrTireBrand = recordEntity.brand
                }
            }
        }
        // Must run after the fields above are filled, because initView copies them into the views.
        // setTitle must come after initView, since mBinding is assigned there.
        initView()
        setTitle(title)
    }

    fun setOnEditDialogClickListener(listener: OnEditDialogClickListener) {
        this.onEditDialogClickListener = listener
    }

    interface OnEditDialogClickListener {
        fun onEditDialogClick(
            licensePlate: String,
            carBrand: String,
            carModel: String,
            yearly: String,
            lfTireInfo: String,
            lfTireBrand: String,
            rfTireInfo: String,
            rfTireBrand: String,
            lrTireInfo: String,
            lrTireBrand: String,
            rrTireInfo: String,
            rrTireBrand: String
        )
    }

    fun initView() {
        // Clears the window's default background so only the layout's own drawing shows.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_edit_dialog, null, false)
        // The !! throws if the inflated view has no data binding attached.
        mBinding = DataBindingUtil.bind(view)!!
        setContentView(view)
        mBinding.licensePlate.setText(mLicensePlate)
        mBinding.carBrand.setText(mCarBrand)
        mBinding.carModel.setText(mModel)
        mBinding.yearly.setText(mYearly)

        mBinding.lfTireinfo.setText(lfTireInfo)
        mBinding.lfTirebrand.setText(lfTireBrand)
        mBinding.rfTireinfo.setText(rfTireInfo)
        mBinding.rfTirebrand.setText(rfTireBrand)
        mBinding.lrTireinfo.setText(lrTireInfo)
        mBinding.lrTirebrand.setText(lrTireBrand)
        mBinding.rrTireinfo.setText(rrTireInfo)
        mBinding.rrTirebrand.setText(rrTireBrand)
        mBinding.tvConfirm.setOnClickListener {
            // All four tyre fields must pass, so a single bad one blocks the whole save.
            if (isValidNumber(mBinding.lfTireinfo.text.toString()) && isValidNumber(
                    mBinding.rfTireinfo.text.toString()
                ) && isValidNumber(mBinding.lrTireinfo.text.toString()) && isValidNumber(
                    mBinding.rrTireinfo.text.toString()
                )
            ) {

                // Values are read from the views at click time, so they include the user's edits
                // rather than the fields set in init.
                onEditDialogClickListener.onEditDialogClick(
                    mBinding.licensePlate.text.toString(),
                    mBinding.carBrand.text.toString(),
                    mBinding.carModel.text.toString(),
                    mBinding.yearly.text.toString(),

                    mBinding.lfTireinfo.text.toString(),
                    mBinding.lfTirebrand.text.toString(),
                    mBinding.rfTireinfo.text.toString(),
                    mBinding.rfTirebrand.text.toString(),
                    mBinding.lrTireinfo.text.toString(),
                    mBinding.lrTirebrand.text.toString(),
                    mBinding.rrTireinfo.text.toString(),
                    mBinding.rrTirebrand.text.toString()
                )
                // Closes only after a successful save; on the error path the dialog stays open for
                // correction.
                dismiss()
            } else {
                ToastUtil.show(
                    context.getString(R.string.tyre_specification_input_error)
                )
            }
        }
        // Closes without calling the listener, so no values are returned.
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    // Accepts either the empty spec "0/0/0" or a spec shaped like "xxx/xx/xx"
    private fun isValidNumber(string: String): Boolean {

        // Tyre fields hold only slash-joined values like "205/55/16". Length 5 must be exactly
        // "0/0/0". Length 9 needs slashes at indexes 3 and 6 and digits elsewhere, as the report
        // reads the three numbers back with toInt, so "205/55/16" passes and "205/55/R16" fails.
        when {
            // At this length only the exact text "0/0/0" passes.
            string.length == 5 -> {
                return string.substring(0, 1) == "0" && string.substring(1, 2) == "/" && string.substring(
                    2,
                    3
                ) == "0" && string.substring(3, 4) == "/" && string.substring(4, 5) == "0"
            }
            string.length == 9 -> {
                // For "205/55/16" the three pieces join to "2055516", which is all digits, so it
                // passes.
                return if (string.substring(3, 4) == "/" && string.substring(6, 7) == "/") {
                    (string.substring(0, 3) + string.substring(4, 6) + string.substring(7, 9)).all { it.isDigit() }
                } else {
                    false
                }
            }
            else -> {
                // Any other length, including an empty field, is rejected.
                return false
            }
        }
    }

    /**
     * Private String overload that writes into the layout's title view, not the window title.
     */
    private fun setTitle(title: String) {
        mBinding.tvTitle.text = title
    }


}
