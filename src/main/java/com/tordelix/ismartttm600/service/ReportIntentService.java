/*
 * Handles report save requests on the IntentService worker thread, one intent at a time. For
 * ACTION_SAVE with a "pdf" report type, it subscribes to the report record read back by
 * ReportSaveUtils. When that stream errors, it broadcasts ACTION_RESULT with a failure flag. The
 * extra-key constants are shared with the senders and receivers of these intents.
 */
package com.tordelix.ismartttm600.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.utils.ReportSaveUtils;

import rx.Observer;

public class ReportIntentService extends IntentService {
    public static final String ACTION_RESULT = "com.tordelix.report.action_result";
    public static final String ACTION_SAVE = "com.tordelix.report.action_save";

    public static final String FILE_PATH = "filepath";
    public static final String SAVE_RESULT = "save_result";
    /**
     * Key read from the incoming intent and written again into the result broadcast.
     */
    public static final String REPORT_TYPE = "reprot_type";

    public static final String TXT_CONTENT = "txt_content";
    public static final String FAULTCODECONTENT = "fault_code_report_content";
    public static final String STREAM_CONTENT = "data_stream_report_content";
    public static final String STREAM_STANDARD_FLAG = "if_has_standard_value";

    private Context mContext;

    public ReportIntentService(String name) {
        super(name);
    }

    public ReportIntentService() {
        super("ReportIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The platform may deliver a null intent when the service is restarted.
        if (intent == null) {
            return;
        }
        // A null action compares as false, so intents without an action are ignored. Action and
        // type are both matched case-insensitively, so "PDF" counts as "pdf".
        if (ACTION_SAVE.equalsIgnoreCase(intent.getAction())) {
            if ("pdf".equalsIgnoreCase(intent.getStringExtra(REPORT_TYPE))) {
                ReportSaveUtils.deSerializationReportInfo(mContext).subscribe(new Observer<MeasurementRecord>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sendResult(false, "pdf", null);
                    }

                    @Override
                    public void onNext(MeasurementRecord measurementRecord) {

                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the whole application process, not just this service, once the service is destroyed
        // after its queue empties.
        System.exit(0);
        System.gc();
    }

    private void sendResult(boolean isSuccess, String type, String filePath) {
        Log.d("reportlog", "SavePDF=" + isSuccess);
        // Implicit broadcast received by anything registered for ACTION_RESULT. filePath may be
        // null, as in the failure case.
        Intent intent = new Intent(ACTION_RESULT);
        intent.putExtra(SAVE_RESULT, isSuccess);
        intent.putExtra(REPORT_TYPE, type);
        intent.putExtra(FILE_PATH, filePath);
        sendBroadcast(intent);
    }
}
