/*
 * Shows the report for one measurement record by hosting a ReportShowFragment in the fragment
 * container. The record is handed over through a static companion field rather than the intent, so
 * start must set it before the activity launches. initView reads that field and adds the fragment.
 * Activity results are passed on to every attached fragment.
 */
package com.tordelix.ismartttm600.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.base.BaseActivity
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.databinding.ActivityReportShowBinding
import com.tordelix.ismartttm600.fragment.ReportShowFragment

class ReportShowActivity : BaseActivity<ActivityReportShowBinding>() {

    companion object {
        /**
         * This field is shared by all instances and keeps its value until the next start call.
         * When it is null, initView adds no fragment.
         */
        var entity :MeasurementRecord? = null
        fun start(activity: Activity, record: MeasurementRecord) {
            entity = record
            val intent = Intent(activity, ReportShowActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * The report fragment holds its record only in memory, so none is restored when the activity
     * is recreated: the saved state is dropped and initView adds the fragment anew.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun getLayoutId(): Int = R.layout.activity_report_show

    override fun initView() {
        // With a null entity the container is left empty.
        entity?.let {

            supportFragmentManager.inTransaction {
                add(
                    R.id.fragment_container,
                    ReportShowFragment.getInstance(it)
                )
            }

        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)

    }

    /**
     * The lambda must return the transaction it was given, because that return value is what gets
     * committed. commit schedules the change rather than running it at once.
     */
    inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
        beginTransaction().func().commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment currently in the support manager receives every result, whatever the
        // request code, so each fragment has to check requestCode itself.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
