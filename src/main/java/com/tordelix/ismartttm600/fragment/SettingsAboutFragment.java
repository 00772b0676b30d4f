/*
 * Shows the app version, the device serial number and the Bluetooth firmware version, and offers
 * buttons to check the server for a newer app or firmware and links to the policy and agreement
 * pages. The serial and firmware labels are read from MmkvUtils in initView and read again when a
 * registered data-changed listener reports that their keys changed. Either version check sends a
 * request through HttpService and compares the server's version with the local one using
 * compareVersion. The result is either an "up to date" dialog or the shared update dialog.
 * Confirming that dialog downloads the file on a worker thread behind a progress dialog and
 * reports the version to the server. For the app, it then opens the APK installer; for firmware,
 * it copies the binary and asks MainActivity to start the Bluetooth firmware update.
 */
package com.tordelix.ismartttm600.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.activity.WebViewActivity;
import com.tordelix.ismartttm600.base.BaseFragment;
import com.tordelix.ismartttm600.base.BaseResult;
import com.tordelix.ismartttm600.databinding.FragmentSettingsAboutBinding;
import com.tordelix.ismartttm600.entity.DataBean;
import com.tordelix.ismartttm600.net.HttpService;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.FileUtil;
import com.tordelix.ismartttm600.utils.LanguageUtil;
import com.tordelix.ismartttm600.utils.MmkvUtils;
import com.tordelix.ismartttm600.utils.StringUtils;
import com.tordelix.ismartttm600.utils.SystemUtil;
import com.tordelix.ismartttm600.utils.VariableKey;
import com.tordelix.ismartttm600.widget.CommonDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import rx.Subscriber;

public class SettingsAboutFragment extends BaseFragment<FragmentSettingsAboutBinding> implements View.OnClickListener {

    /**
     * Both dialogs are created lazily and reused. updateDialog serves both the app and the
     * firmware flow; its confirm action is rebound each time it is shown.
     */
    private CommonDialog versionDialog,updateDialog;
    /**
     * Serial read from MMKV by setSnText, and sent as the "sn" request parameter by both version
     * checks and both install reports.
     */
    private String mmt600_sn;
    /**
     * Firmware version after any "v" prefix is stripped. It is the local side of the firmware
     * comparison, so it must be set before checkTTM600Downloadbin gets a response.
     */
    private String bluetoothFirmwareVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_about;
    }

    @Override
    protected void initView() {
        // All four clickable views share this fragment as listener and are told apart by id in
        // onClick.
        mBinding.appVersionCheck.setOnClickListener(this);
        mBinding.firmwareVersionCheck.setOnClickListener(this);
        mBinding.settingPolicy.setOnClickListener(this);
        mBinding.settingAgreement.setOnClickListener(this);
        setSnText();
        setBluetoothFirmwareVersion();
        String appVersion = getAppVersion();
        // The app version label is only filled when SystemUtil returns a non-empty version;
        // otherwise the layout's default text stays.
        if (appVersion != null && !"".equals(appVersion))
            mBinding.appVersion.setText(getString(R.string.setings_about_app_version) + appVersion);

        // Registered with each view and removed with it in onDestroyView.
        MmkvUtils.getInstance().addOnDataChangedListener(dataChangedListener = key -> {
            // The "sn" change is posted to the UI thread because setSnText writes to a view. The
            // firmware branch calls setBluetoothFirmwareVersion directly on the listener's thread.
            if (key.equals("sn")) {
                getActivity().runOnUiThread(this::setSnText);
            } else if (key.equals("bluetooth_firmware_version")) {
                setBluetoothFirmwareVersion();
            }
        });
    }

    /**
     * Kept as a field so that the exact lambda instance registered in initView can be passed to
     * removeOnDataChangedListener.
     */
    private MmkvUtils.DataChangedListener dataChangedListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the listener tied to this view, so later MMKV changes do not reach a binding
        // that no longer exists.
        MmkvUtils.getInstance().removeOnDataChangedListener(dataChangedListener);
    }

    private void setBluetoothFirmwareVersion() {
        bluetoothFirmwareVersion = MmkvUtils.getInstance().getBluetoothFirmwareVersion();
        // Splitting on "v" keeps the text after the letter only when there are exactly two pieces.
        // For example, "v1.2.3" gives ["", "1.2.3"] and becomes "1.2.3". A value without a "v"
        // gives one piece, and a value with two "v"s gives three; both are kept unchanged.
        if(bluetoothFirmwareVersion.split("v").length==2){
            bluetoothFirmwareVersion = bluetoothFirmwareVersion.split("v")[1];
        }
        // An empty version leaves the label's previous text in place rather than showing the bare
        // prefix.
        if (!TextUtils.isEmpty(bluetoothFirmwareVersion)){
            mBinding.firmwareVersion.setText(getString(R.string.setings_about_download_version) + bluetoothFirmwareVersion);
        }
    }

    private void setSnText() {
        mmt600_sn = MmkvUtils.getInstance().getSn();
        // The label is rewritten on every call, so it follows each "sn" change reported by the
        // listener.
        mBinding.textSn.setText(getString(R.string.setings_about_sn) + mmt600_sn);
    }

    public void checkTTM600AppVersion() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", "1");
        params.put("appkey", VariableKey.KEY_APP_CLIENT);
        // When the stored serial is empty, a fixed literal serial is sent in its place. The
        // firmware check below does not do this and sends mmt600_sn as is.
        params.put("sn", StringUtils.isEmpty(mmt600_sn) ? "807010000003" : mmt600_sn);
        HttpService.getInstance().getAPPOrFirmwareVersion(params, new Subscriber<BaseResult<DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures show a tip dialog with the exception message
                // appended; the dialog has no cancel button.
                CommonDialog dialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.update_fail_please_retry) + e.getMessage());
                dialog.hideCancel();
                dialog.show();
            }

            @Override
            public void onNext(BaseResult<DataBean> baseResult) {
                if (baseResult != null) {
                    // Any code other than "200" (compared ignoring case) shows the generic failure
                    // dialog. A null result shows nothing at all.
                    if (baseResult.getCode().equalsIgnoreCase("200")) {
                        //版本判断
                        if (baseResult.getData().getClientInfo() != null && baseResult.getData().getClientInfo().getVersion() != null && compareVersion(getAppVersion(), baseResult.getData().getClientInfo().getVersion()) < 0) {
                            // The update dialog appears only when the server's version is strictly
                            // newer. Missing client info, a missing version, and equal or older
                            // versions all fall through to the "same version" dialog.
                            showUpdateDialog(baseResult.getData().getClientInfo().getUrl(), baseResult.getData().getClientInfo().getVersion());
                        } else {
                            //版本相同
                            showVersionDialog();
                        }
                    } else {
                        CommonDialog dialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.update_fail_please_retry));
                        dialog.hideCancel();
                        dialog.show();
                    }
                }

            }
        });
    }

    public void checkTTM600Downloadbin() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", "1");
        // Same endpoint as the app check, told apart only by this appkey literal; the install
        // report in loadDownloadbinProgress uses the same key.
        params.put("appkey", "DOWNLOADBIN_SS_TTM");
        params.put("sn", mmt600_sn);
        HttpService.getInstance().getAPPOrFirmwareVersion(params, new Subscriber<BaseResult<DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                CommonDialog dialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.update_fail_please_retry) + e.getMessage());
                dialog.hideCancel();
                dialog.show();
            }

            @Override
            public void onNext(BaseResult<DataBean> baseResult) {
                if (baseResult != null) {
                    if (baseResult.getCode().equalsIgnoreCase("200")) {
                        //版本判断
                        if (bluetoothFirmwareVersion != null && baseResult.getData().getClientInfo() != null && baseResult.getData().getClientInfo().getVersion() != null && compareVersion(bluetoothFirmwareVersion, baseResult.getData().getClientInfo().getVersion()) < 0) {
                            // Compares the server version against the stored firmware version with
                            // its "v" prefix removed, so "v1.2" on the device is matched as "1.2".
                            showDownloadbinUpdateDialog(baseResult.getData().getClientInfo().getUrl(), baseResult.getData().getClientInfo().getVersion());
                        } else {
                            //版本相同
                            showVersionDialog();
                        }
                    } else {
                        CommonDialog dialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.update_fail_please_retry));
                        dialog.hideCancel();
                        dialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each branch maps one of the four ids registered in initView to its action; other ids do
        // nothing.
        int id = view.getId();
        if (id == R.id.app_version_check) {
            //app更新
            checkTTM600AppVersion();

        } else if (id == R.id.firmware_version_check) {
            //固件更新
            if(Constants.BLUETOOTH_CONNECT_STATE == Constants.BLUETOOTH_CONNECT_STATE_CONNECTED){
                // The firmware check needs Constants.BLUETOOTH_CONNECT_STATE to equal the
                // connected state. Otherwise only a "connect Bluetooth and retry" tip is shown.
                checkTTM600Downloadbin();
            }else {
                CommonDialog dialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.please_connect_bluetooth_and_retry));
                dialog.hideCancel();
                dialog.show();
            }

        } else if (id == R.id.setting_policy) {//服务选项点击
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // WebViewActivity receives a "url" extra that points into bundled assets: the Chinese
            // page when LanguageUtil reports simplified Chinese, otherwise the English page.
            if (LanguageUtil.isSimplifiedChinese()){
                intent.putExtra("url", "file:///android_asset/policy/policy_zh.html");
            }else {
                intent.putExtra("url", "file:///android_asset/policy/policy_en.html");
            }
            startActivity(intent);
        } else if (id == R.id.setting_agreement) {//服务选项点击
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // Same language choice as the policy branch, for the service agreement assets.
            if (LanguageUtil.isSimplifiedChinese()){
                intent.putExtra("url", "file:///android_asset/agreement/service-agreement_zh.html");
            }else {
                intent.putExtra("url", "file:///android_asset/agreement/service-agreement_en.html");
            }
            startActivity(intent);
        }

    }

    /**
     * 版本相同提示框
     */
    private void showVersionDialog() {
        if (versionDialog == null) {
            // Built once with fixed text and no cancel button; later calls just show the existing
            // instance.
            versionDialog = new CommonDialog(getContext(), getString(R.string.tip), getString(R.string.settings_version_tips));
            versionDialog.hideCancel();
        }
        versionDialog.show();
    }

    /**
     * 版本更新提示框
     */
    private void showUpdateDialog(String url, String version) {
        if (updateDialog == null) {
            // Created by whichever update flow runs first, with the same title and text either
            // way; the confirm binding below is what separates the two flows.
            updateDialog = new CommonDialog(getContext(), getString(R.string.tip), getString(R.string.settings_update_tips));
        }
        //每次绑定本次检查的动作与版本（提示框与固件更新共用）
        updateDialog.setOnConfirmClickedAutoDismissListener(view -> loadNewVersionProgress(url, version));

        updateDialog.show();
    }

    private void showDownloadbinUpdateDialog(String url, String version) {
        if (updateDialog == null) {
            updateDialog = new CommonDialog(getContext(), getString(R.string.tip), getString(R.string.settings_update_tips));
        }
        // Rebinding on every show means confirm downloads firmware here even if the dialog was
        // first built for the app flow.
        updateDialog.setOnConfirmClickedAutoDismissListener(view -> loadDownloadbinProgress(url, version));

        updateDialog.show();
    }

    /**
     * 下载更新app
     */
    private void loadNewVersionProgress(String url, String version) {
        final ProgressDialog pd;    // 进度条对话框
        // A horizontal, non-cancelable progress dialog. getFileFromServer sets its maximum from
        // the response length and advances it per chunk.
        pd = new ProgressDialog(getContext());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage(getString(R.string.downloading));
        pd.setCancelable(false);
        pd.show();

        // The blocking download, the sleep and the install run on a new thread so the UI thread is
        // not held.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(url, pd);
                    // The installed-version report is asynchronous and only logged. The thread
                    // does not wait for it before sleeping and launching the installer.
                    HttpService.getInstance().setInstallVersionData(StringUtils.isEmpty(mmt600_sn) ? "807010000003" : mmt600_sn, VariableKey.KEY_APP_CLIENT, version, new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            if (baseResult != null) {
                                Log.i("lhzh BaseResult", baseResult.getCode());
                                if (baseResult.getCode().equalsIgnoreCase("200")) {
                                    Log.i("lhzh setInstallVersion", getString(R.string.save_success));
                                } else {
                                    Log.i("lhzh setInstallVersion", getString(R.string.save_failed));
                                }
                            }
                        }
                    });
                    // A fixed 3000 ms pause comes between the report call and opening the
                    // installer; the progress dialog stays up until the install intent has been
                    // started.
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    // Any exception, including unmounted storage or an HTTP failure, closes the
                    // progress dialog and posts an error tip to the UI thread with the exception's
                    // message.
                    pd.dismiss();
                    requireActivity().runOnUiThread(() -> {
                        CommonDialog dialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.update_fail_please_retry) + e.getMessage());
                        dialog.hideCancel();
                        dialog.show();
                    });

                }
            }
        }.start();
    }

    /**
     * Firmware counterpart of loadNewVersionProgress, with a different order of steps: download,
     * sleep, report under the firmware appkey, copy the binary, then hand off to MainActivity.
     */
    private void loadDownloadbinProgress(String url, String version) {
        final ProgressDialog pd;    // 进度条对话框
        pd = new ProgressDialog(getContext());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setMessage(getString(R.string.downloading));
        pd.show();

        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(url, pd);
                    sleep(3000);
                    HttpService.getInstance().setInstallVersionData(StringUtils.isEmpty(mmt600_sn) ? "807010000003" : mmt600_sn, "DOWNLOADBIN_SS_TTM", version, new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            if (baseResult != null) {
                                Log.i("lhzh BaseResult", baseResult.getCode());
                                if (baseResult.getCode().equalsIgnoreCase("200")) {
                                    Log.i("lhzh setInstallVersion", getString(R.string.save_success));
                                } else {
                                    Log.i("lhzh setInstallVersion", getString(R.string.save_failed));
                                }
                            }
                        }
                    });
                    // The downloaded file is copied to a fixed name under
                    // Constants.PATH_LOCAL_LOG_TTM600. The progress dialog is dismissed only after
                    // the copy succeeds.
                    FileUtil.copyFile(file,new File(Constants.PATH_LOCAL_LOG_TTM600+ File.separator+"downloadbin_ss_ttm.bin"));
                    pd.dismiss(); //结束掉进度条对话框
                    // The firmware update is started on the UI thread, and only when the host is
                    // MainActivity on API 24 or above; otherwise the copied file is left in place
                    // with no further step.
                    requireActivity().runOnUiThread(() -> {
                        //startUpdateBluetoothFirmware
                        if (requireActivity() instanceof MainActivity) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((MainActivity) requireActivity()).startUpdateBluetoothFirmware();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed download or copy ends the same way as in the app flow: the progress
                    // dialog is closed and an error tip shows the exception message.
                    pd.dismiss();
                    requireActivity().runOnUiThread(() -> {
                        CommonDialog dialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.update_fail_please_retry) + e.getMessage());
                        dialog.hideCancel();
                        dialog.show();
                    });

                }
            }
        }.start();
    }

    /**
     * 安装已下载的apk
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(getContext(), "com.tordelix.ismartttm600.TTM600Application.provider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }else {
            // Below API 24, a plain file URI to the downloaded APK is passed directly.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//去打开它
            //执行的数据类型
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Runs on the worker thread of loadNewVersionProgress, and uses the fragment's context to
        // start the system package installer.
        startActivity(intent);
    }


    /***
     * 从服务器中下载APK
     */
    public static File getFileFromServer(String uri, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Downloads only while external storage is mounted; any other state throws an
            // IOException naming that state.
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // A 5000 ms connect timeout. getContentLength returns -1 when the server sends no
            // length, and that value becomes the progress maximum.
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            long timestamp = System.currentTimeMillis();

            // The file is written to the external storage root as "<millis>updata.apk", so each
            // download gets a new name. Firmware downloads use this name too before being copied.
            File file = new File(Environment.getExternalStorageDirectory(), timestamp + "updata.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Reads in 1024-byte chunks until read returns -1. The running byte total is pushed to
            // the progress dialog after each chunk.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //获取当前下载量
                pd.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            // The returned file is used as-is by the caller: installed as an APK, or copied as a
            // firmware binary.
            return file;
        } else {
            throw new IOException("external storage " + Environment.getExternalStorageState());
        }
    }

    /**
     * 获取应用版本号
     */
    public String getAppVersion() {
        // Used both for the label in initView and as the local side of the app version comparison.
        return SystemUtil.getAppVersion(getContext());
    }

    /**
     * Compares dotted versions part by part as numbers, so 1.9 is older than 1.10; with the
     * leading parts equal, the one with fewer parts is older (1.0 before 1.0.1).
     */
    private static int compareVersion(String version, String other) {
        // The dot is escaped because split takes a regular expression; an unescaped "." would
        // match every character.
        String[] a = version.split("\\."), b = other.split("\\.");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            // A longer part counts as larger; parts of equal length compare as strings. For
            // digit-only parts without leading zeros this matches numeric order, e.g. "12" vs "13"
            // gives -1. Only the sign of the result is used by callers.
            int c = a[i].length() != b[i].length() ? a[i].length() - b[i].length() : a[i].compareTo(b[i]);
            if (c != 0) {
                return c;
            }
        }
        // With the shared parts equal, the difference in part count decides. For example, "2.1"
        // against "2.1" gives 0, which leads to the "same version" dialog.
        return a.length - b.length;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hand detection devices keep the app check but drop firmware controls. GONE removes the
        // button from the layout, while INVISIBLE keeps the label's space.
        if (Constants.isHandDetectionDevice) {//手检设备
            mBinding.appVersionCheck.setVisibility(View.VISIBLE);
            mBinding.firmwareVersionCheck.setVisibility(View.GONE);
            mBinding.firmwareVersion.setVisibility(View.INVISIBLE);
        } else {
            mBinding.appVersionCheck.setVisibility(View.VISIBLE);
            mBinding.firmwareVersionCheck.setVisibility(View.VISIBLE);
            mBinding.firmwareVersion.setVisibility(View.VISIBLE);
            //获取固件版本号
            if (requireActivity() instanceof MainActivity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((MainActivity) requireActivity()).getFirmwareVersion();
                }
            }
        }
    }
}
