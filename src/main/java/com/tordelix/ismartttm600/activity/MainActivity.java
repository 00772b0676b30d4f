/*
 * Hosts the detection, record and settings pages in a ViewPager2 that users cannot swipe, with a
 * tab bar that marks the selected page, and gates Bluetooth start-up behind hardware, permission
 * and user-agreement checks. onCreate refills the shared modeList, and each onResume runs
 * applyPermission. That method stops with a closing dialog if the device has no BLE, requests any
 * missing permissions, or, once all are granted, turns the adapter on and shows the agreement;
 * accepting it starts BLE in the detection fragment. Window split changes resize the tab bar and
 * are passed on to all three fragments.
 */
package com.tordelix.ismartttm600.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.base.BaseActivity;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.databinding.ActivityMainBinding;
import com.tordelix.ismartttm600.databinding.LayoutUserAgreementBinding;
import com.tordelix.ismartttm600.entity.ModeEntity;
import com.tordelix.ismartttm600.fragment.DetectionRecordFragment;
import com.tordelix.ismartttm600.fragment.SettingsFragment;
import com.tordelix.ismartttm600.fragment.TreadPatternDetectionFragment;
import com.tordelix.ismartttm600.utils.FileUtil;
import com.tordelix.ismartttm600.utils.LanguageUtil;
import com.tordelix.ismartttm600.utils.MmkvUtils;
import com.tordelix.ismartttm600.utils.SplitUtil;
import com.tordelix.ismartttm600.utils.SystemUtil;
import com.tordelix.ismartttm600.utils.ToastUtil;
import com.tordelix.ismartttm600.widget.CommonDialog;
import com.tordelix.ismartttm600.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private TreadPatternDetectionFragment treadPatternDetectionFragment;
    private SettingsFragment settingsFragment;
    private CustomDialog agreementDialog;
    /**
     * Runtime permissions checked on every resume; the three Bluetooth permissions added behind
     * the S check exist only from Android 12, so older devices never ask for them.
     */
    private List<String> permissionList = new ArrayList<>();
    /**
     * Built lazily once and reused, so repeated resumes cannot stack several copies of the dialog.
     */
    CommonDialog applyPermissionDialog;
    private final int REQUEST_CODE = 0x29a;
    /**
     * Static, so it outlives this activity and can be read from other classes; onCreate clears and
     * reloads it and makes sure it holds at least one entry.
     */
    public static ArrayList<ModeEntity> modeList = new ArrayList<>();
    private List<MeasurementRecord> oldList = new ArrayList<>();
    private DetectionRecordFragment detectionRecordFragment;

    @Override
    protected void initView() {
        // Gives ToastUtil a static reference to this activity before anything else in setup runs.
        ToastUtil.activity = this;
        // The fragment fields are still null here, so the forwarding step inside
        // refreshSplitOrFullUi throws and is swallowed by its catch; only the activity's own views
        // change.
        refreshSplitOrFullUi(SplitUtil.isSplit(this));
        permissionList.add(Manifest.permission.BLUETOOTH);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        initTab();
        initViewPager();
        mBinding.layoutSetting.setOnClickListener(view -> selectedTab(2));
        mBinding.layoutBluetooth.setOnClickListener(view -> {
            // Blocks clicks for 200 ms so a fast double tap cannot fire two Bluetooth actions on
            // the detection fragment.
            view.setClickable(false);
            view.postDelayed(() -> view.setClickable(true), 200);
            treadPatternDetectionFragment.onBluetoothBtnClicked();
        });
        IntentFilter localeFilter = new IntentFilter();
        localeFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, localeFilter);
    }

    public void setBluetoothBtnState(boolean isConnect) {
        mBinding.ivBluetooth.setSelected(isConnect);
    }

    public void setProgressState(boolean showProgress) {
    }

    public void setBluetoothBtnEnabled(boolean enabled) {
        mBinding.layoutBluetooth.setEnabled(enabled);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Starts with the detection tab highlighted to match page 0; the settings tab's listener is
     * set in initView.
     */
    private void initTab() {
        mBinding.tvDetection.setSelected(true);
        mBinding.layoutDetection.setSelected(true);
        mBinding.ivDetection.setSelected(true);
        mBinding.layoutDetection.setOnClickListener(view -> selectedTab(0));
        mBinding.layoutRecord.setOnClickListener(view -> selectedTab(1));
    }

    private void initViewPager() {
        // Adds the status-bar height to the pager's top margin so page content starts below the
        // status bar.
        ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams) mBinding.vp2.getLayoutParams();
        params.setMargins(params.getMarginStart(),params.topMargin+SystemUtil.getStatusBarHeight(),params.getMarginEnd(),params.bottomMargin);
        mBinding.vp2.setLayoutParams(params);
        // A limit of 3 keeps all three pages attached, so the fragment fields keep pointing at
        // live, visible instances when the user switches tabs.
        mBinding.vp2.setOffscreenPageLimit(3);
        List<Fragment> fragments = new ArrayList<Fragment>();
        treadPatternDetectionFragment = new TreadPatternDetectionFragment();
        detectionRecordFragment = new DetectionRecordFragment();
        settingsFragment = new SettingsFragment();
        fragments.add(treadPatternDetectionFragment);
        fragments.add(detectionRecordFragment);
        fragments.add(settingsFragment);
        mBinding.vp2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above rather than new ones, which is what lets this
                // activity call methods on its fragment fields.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With swiping off, pages change only through selectedTab, so the tab bar and the pager
        // cannot drift apart.
        mBinding.vp2.setUserInputEnabled(false);
        mBinding.vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each case marks exactly one tab (text, layout and icon) as selected and clears
                // the other two.
                switch (position) {
                    case 0:
                        mBinding.tvDetection.setSelected(true);
                        mBinding.layoutDetection.setSelected(true);
                        mBinding.ivDetection.setSelected(true);
                        mBinding.tvRecord.setSelected(false);
                        mBinding.layoutRecord.setSelected(false);
                        mBinding.ivRecord.setSelected(false);
                        mBinding.tvSetting.setSelected(false);
                        mBinding.layoutSetting.setSelected(false);
                        mBinding.ivSetting.setSelected(false);
                        // hide the pager and show it again on the next frame
                        mBinding.vp2.setVisibility(View.INVISIBLE);
                        mBinding.vp2.post(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.vp2.setVisibility(View.VISIBLE);
                            }
                        });
                        break;
                    case 1:
                        mBinding.tvDetection.setSelected(false);
                        mBinding.layoutDetection.setSelected(false);
                        mBinding.ivDetection.setSelected(false);
                        mBinding.tvRecord.setSelected(true);
                        mBinding.layoutRecord.setSelected(true);
                        mBinding.ivRecord.setSelected(true);
                        mBinding.tvSetting.setSelected(false);
                        mBinding.layoutSetting.setSelected(false);
                        mBinding.ivSetting.setSelected(false);
                        break;
                    case 2:
                        mBinding.tvDetection.setSelected(false);
                        mBinding.layoutDetection.setSelected(false);
                        mBinding.ivDetection.setSelected(false);
                        mBinding.tvRecord.setSelected(false);
                        mBinding.layoutRecord.setSelected(false);
                        mBinding.ivRecord.setSelected(false);
                        mBinding.tvSetting.setSelected(true);
                        mBinding.layoutSetting.setSelected(true);
                        mBinding.ivSetting.setSelected(true);
                        break;
                }
            }
        });
    }

    private void selectedTab(int selected) {
        // Moves only when an adapter exists, the index is within its count (0 to 2 here) and
        // differs from the current page; for example, tapping settings while already on settings
        // does nothing.
        if (mBinding.vp2.getAdapter() != null && mBinding.vp2.getAdapter().getItemCount() > selected && mBinding.vp2.getCurrentItem() != selected) {
            mBinding.vp2.setCurrentItem(selected, true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first matters because the static list survives activity recreation; without it
        // a reload would append duplicates.
        modeList.clear();
        FileUtil.readModeDataFromLocal();
        // Fallback when nothing was loaded: a single default mode using the localized default
        // name.
        if (modeList.size() == 0) {
            modeList.add(new ModeEntity(getString(R.string.default_detection_mode), 2.5f, 1.6f, 1));
        }
        FileUtil.readShopDataFromLocal(this);
    }

    private void showExitDialog() {
        // Reached from onBackPressed; only the confirm action finishes the activity.
        CommonDialog dialog = new CommonDialog(this, getString(R.string.tip), getString(R.string.are_u_sure_exit), v -> finish());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Running here on every resume means that returning from the system settings screen
        // re-checks the permissions.
        applyPermission();
    }

    private void showAgreementDialog() {
        // The stored flag lets a user who agreed once skip the dialog and start BLE directly.
        if (MmkvUtils.getInstance().getAgreementIsAgree()) {
            treadPatternDetectionFragment.startInitBle();
        } else {
            if (agreementDialog == null) {
                agreementDialog = new CustomDialog(this, getString(R.string.user_agreement));
                LayoutUserAgreementBinding binding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.layout_user_agreement, null, false));
                agreementDialog.addContentView(binding.getRoot());
                // Chooses the Simplified Chinese agreement page when that is the current language
                // and the English page otherwise.
                String url = LanguageUtil.isSimplifiedChinese() ? "file:///android_asset/agreement/service-agreement_zh.html" : "file:///android_asset/agreement/service-agreement_en.html";
                binding.wv.loadUrl(url);
                // Confirm starts disabled and follows the checkbox state, so the user must tick it
                // before agreeing.
                agreementDialog.mBinding.tvConfirm.setEnabled(false);
                agreementDialog.setCancelable(false);
                binding.cb.setOnCheckedChangeListener((buttonView, isChecked) -> agreementDialog.mBinding.tvConfirm.setEnabled(isChecked));
                // Declining the agreement closes the activity.
                agreementDialog.setOnCancelClickedListener(view -> finish());
                agreementDialog.setOnConfirmClickedAutoDismissListener(view -> {
                    // Saves the acceptance before starting BLE, so later resumes take the shortcut
                    // at the top of this method.
                    MmkvUtils.getInstance().setAgreementIsAgree(true);
                    treadPatternDetectionFragment.startInitBle();
                });
            }
            if (!agreementDialog.isShowing()) {
                agreementDialog.show();
            }
        }
    }

    private void showApplyPermissionDialog() {
        if (applyPermissionDialog == null) {
            // The first action opens this app's details page in system settings, where permissions
            // blocked from further prompts can be granted by hand; the second action finishes the
            // activity.
            applyPermissionDialog = new CommonDialog(this, getString(R.string.tip), getString(R.string.have_un_permission), view -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }, v -> finish());
            applyPermissionDialog.setCancelable(false);
        }
        if (!applyPermissionDialog.isShowing()) {
            applyPermissionDialog.show();
        }
    }

    /**
     * Returns true when some permission is denied and the system would show no rationale. With
     * justList true it also removes such permissions from the list passed in; for example,
     * [FINE_LOCATION, READ_STORAGE] with only FINE_LOCATION affected becomes [READ_STORAGE] and
     * the result is true. With justList false it scans permissionList, changes nothing and stops
     * at the first match.
     */
    private boolean haveNotTipPermission(List<String> permissions, boolean justList) {
        boolean have = false;
        if (justList) {
            Iterator<String> iterator = permissions.iterator();
            while (iterator.hasNext()) {
                String permission = iterator.next();
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                        have = true;
                        iterator.remove();
                    }
                }
            }
        } else {
            for (String permission : permissionList) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                        have = true;
                        break;
                    }
                }
            }
        }
        return have;
    }

    /**
     * Returns true, after showing a dialog that closes the app, when the device lacks the BLE
     * feature or has no default Bluetooth adapter.
     */
    private boolean showNotSupport() {
        boolean noSupport = false;
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showNotSupportDialog();
            noSupport = true;
        } else {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                showNotSupportDialog();
                noSupport = true;
            }
        }
        return noSupport;
    }

    private void showNotSupportDialog() {
        CommonDialog commonDialog = new CommonDialog(MainActivity.this, getString(R.string.tip), getString(R.string.not_support_because_not_exist_bluetooth), view -> finish());
        commonDialog.setCancelable(false);
        // Hides cancel so the only way out is the button that finishes the activity.
        commonDialog.mBinding.tvCancel.setVisibility(View.GONE);
        commonDialog.show();
    }

    /**
     * Either requests the missing permissions or, when nothing is missing, enables Bluetooth and
     * moves on to the agreement; the agreement step runs only once every permission is granted.
     */
    private void applyPermission() {
        //1. 检查设备
        boolean showNotSupport = showNotSupport();
        if (showNotSupport) {
            return;
        }
        //2. 申请权限
        List<String> needApplyPermission = new ArrayList<>();
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                needApplyPermission.add(permission);
            }
        }
        if (needApplyPermission.size() > 0) {
            if (MmkvUtils.getInstance().isFirstApplyPermission()) {
                //第一次申请权限时没有不再提示选项，只标记已申请过
                MmkvUtils.getInstance().isFirstApplyPermission(false);
            } else {
                if (haveNotTipPermission(needApplyPermission, true)) {
                    showApplyPermissionDialog();
                }
            }
            // The list may now be shorter, or empty, because haveNotTipPermission removed the
            // blocked permissions; only the remaining ones are requested, and this can happen
            // alongside the settings dialog.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && (needApplyPermission.size() > 0)) {
                requestPermissions(needApplyPermission.toArray(new String[]{}), REQUEST_CODE);
            }
        } else {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Turns the adapter on only when it exists and is currently off, and does not wait for
            // the result before showing the agreement.
            if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()){
                mBluetoothAdapter.enable();
            }
            showAgreementDialog();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any locale change closes the activity; onDestroy then ends the process.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                MainActivity.this.finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
        // Terminates the whole process after normal teardown, so static state such as modeList
        // starts empty on the next launch.
        System.exit(0);
    }

    public void getFirmwareVersion() {
        // Null-guarded pass-through to the detection fragment.
        if (treadPatternDetectionFragment != null) {
            treadPatternDetectionFragment.getFirmwareVersion();
        }
    }

    public void startUpdateBluetoothFirmware() {
        // Null-guarded pass-through to the detection fragment.
        if (treadPatternDetectionFragment != null) {
            treadPatternDetectionFragment.startUpdateBluetoothFirmware();
        }
    }

    /**
     * In split mode this hides the tab labels, widens each tab icon to 60% of its constraint width
     * with an 80 dp top margin (against 30% and 40 dp full-screen), and widens the Bluetooth
     * button to 80% (against 60%).
     */
    private void refreshSplitOrFullUi(boolean isSplit) {
        if (isSplit) {
            mBinding.tvDetection.setVisibility(View.GONE);
            mBinding.tvRecord.setVisibility(View.GONE);
            mBinding.tvSetting.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams detectionParams = (ConstraintLayout.LayoutParams) mBinding.ivDetection.getLayoutParams();
            detectionParams.matchConstraintPercentWidth=0.6f;
            mBinding.ivDetection.setLayoutParams(detectionParams);
            ConstraintLayout.LayoutParams recordParams = (ConstraintLayout.LayoutParams) mBinding.ivRecord.getLayoutParams();
            recordParams.matchConstraintPercentWidth=0.6f;
            recordParams.topMargin= SystemUtil.dp2px(80);
            mBinding.ivRecord.setLayoutParams(recordParams);
            ConstraintLayout.LayoutParams settingParams = (ConstraintLayout.LayoutParams) mBinding.ivSetting.getLayoutParams();
            settingParams.matchConstraintPercentWidth=0.6f;
            settingParams.topMargin= SystemUtil.dp2px(80);
            mBinding.ivSetting.setLayoutParams(settingParams);
            ConstraintLayout.LayoutParams bleParams = (ConstraintLayout.LayoutParams) mBinding.layoutBluetooth.getLayoutParams();
            bleParams.matchConstraintPercentWidth=0.8f;
            mBinding.layoutBluetooth.setLayoutParams(bleParams);
        } else {
            mBinding.tvDetection.setVisibility(View.VISIBLE);
            mBinding.tvRecord.setVisibility(View.VISIBLE);
            mBinding.tvSetting.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams detectionParams = (ConstraintLayout.LayoutParams) mBinding.ivDetection.getLayoutParams();
            detectionParams.matchConstraintPercentWidth=0.3f;
            mBinding.ivDetection.setLayoutParams(detectionParams);
            ConstraintLayout.LayoutParams recordParams = (ConstraintLayout.LayoutParams) mBinding.ivRecord.getLayoutParams();
            recordParams.matchConstraintPercentWidth=0.3f;
            recordParams.topMargin= SystemUtil.dp2px(40);
            mBinding.ivRecord.setLayoutParams(recordParams);
            ConstraintLayout.LayoutParams settingParams = (ConstraintLayout.LayoutParams) mBinding.ivSetting.getLayoutParams();
            settingParams.matchConstraintPercentWidth=0.3f;
            settingParams.topMargin= SystemUtil.dp2px(40);
            mBinding.ivSetting.setLayoutParams(settingParams);
            ConstraintLayout.LayoutParams bleParams = (ConstraintLayout.LayoutParams) mBinding.layoutBluetooth.getLayoutParams();
            bleParams.matchConstraintPercentWidth=0.6f;
            mBinding.layoutBluetooth.setLayoutParams(bleParams);
        }
        // Any exception from the fragments is swallowed, including the null-field case when this
        // runs from initView before initViewPager.
        try{
            treadPatternDetectionFragment.onWindowFullOrSplit(isSplit);
            detectionRecordFragment.onWindowFullOrSplit(isSplit);
            settingsFragment.onWindowFullOrSplit(isSplit);
        }catch (Exception ignored){

        }

    }

    @Override
    protected void onWindowFullOrSplit(boolean split) {
        // Shows the progress indicator and hides the tab bar and pager while the window changes.
        // The layout is recomputed from SplitUtil rather than from the split argument.
        mBinding.pbSwitch.setVisibility(View.VISIBLE);
        mBinding.layoutTab.setVisibility(View.INVISIBLE);
        mBinding.vp2.setVisibility(View.INVISIBLE);
        refreshSplitOrFullUi(SplitUtil.isSplit(this));
    }

    @Override
    protected void onWindowFullOrSplitEnd(boolean split) {
        // Ends the transition by restoring the tab bar and pager, then notifies the fragments,
        // swallowing any exception as refreshSplitOrFullUi does.
        mBinding.pbSwitch.setVisibility(View.INVISIBLE);
        mBinding.layoutTab.setVisibility(View.VISIBLE);
        mBinding.vp2.setVisibility(View.VISIBLE);
        try{
            treadPatternDetectionFragment.onWindowFullOrSplitEnd(split);
            detectionRecordFragment.onWindowFullOrSplitEnd(split);
            settingsFragment.onWindowFullOrSplitEnd(split);
        }catch (Exception ignored){

        }
    }


}
