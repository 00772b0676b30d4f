/*
 * Runs the tread-depth measurement screen. It observes LiveData from a tread view model and a
 * Bluetooth view model, copies each new value onto the data-bound layout on the UI thread, and
 * passes user actions back to those view models: saving vehicle or tyre info, choosing a detection
 * mode, print, share and picking a device. initView registers the observers and listeners and
 * creates the adapters, then asks the tread view model for its starting data and mode. onResume
 * reloads the mode and may open the device list once. Full-screen and split-screen looks are
 * swapped by applying cached ConstraintSet pairs together with matching text sizes and paddings.
 */
package com.tordelix.ismartttm600.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.activity.ReportShowActivity;
import com.tordelix.ismartttm600.adapter.BluetoothListAdapter;
import com.tordelix.ismartttm600.adapter.ChooseDetectionModeAdapter;
import com.tordelix.ismartttm600.adapter.TreadPatternDetectionAdapter;
import com.tordelix.ismartttm600.adapter.TreadWornAdapter;
import com.tordelix.ismartttm600.base.BaseFragment;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.databinding.FragmentTreadPatternDetectionBinding;
import com.tordelix.ismartttm600.databinding.LayoutBluetoothListBinding;
import com.tordelix.ismartttm600.databinding.LayoutEditTreadInfoBinding;
import com.tordelix.ismartttm600.entity.BluetoothEntity;
import com.tordelix.ismartttm600.entity.ModeEntity;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.utils.CommonUtil;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.FileLogUtil;
import com.tordelix.ismartttm600.utils.FileUtil;
import com.tordelix.ismartttm600.utils.MmkvUtils;
import com.tordelix.ismartttm600.utils.MyGridLayoutManager;
import com.tordelix.ismartttm600.utils.SplitUtil;
import com.tordelix.ismartttm600.utils.StringUtils;
import com.tordelix.ismartttm600.utils.SystemUtil;
import com.tordelix.ismartttm600.utils.ToastUtil;
import com.tordelix.ismartttm600.utils.Tools;
import com.tordelix.ismartttm600.utils.UnitTranslationUtil;
import com.tordelix.ismartttm600.viewModel.BluetoothViewModel;
import com.tordelix.ismartttm600.viewModel.MeasurementRecordViewModel;
import com.tordelix.ismartttm600.viewModel.TreadPatternDetectionViewModel;
import com.tordelix.ismartttm600.widget.CommonDialog;
import com.tordelix.ismartttm600.widget.CustomDialog;
import com.tordelix.ismartttm600.widget.LoadingDialog;
import com.tordelix.ismartttm600.widget.TreadPatternDetectionDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The base class supplies mBinding, inflated from getLayoutId, and calls onWindowFullOrSplit when
 * the window changes between full and split mode; initView is where this fragment does all of its
 * wiring.
 */
public class TreadPatternDetectionFragment extends BaseFragment<FragmentTreadPatternDetectionBinding> {
    /**
     * Created lazily by showLoadingDialog and reused afterwards; every show and dismiss runs on
     * the UI thread.
     */
    private LoadingDialog loadingDialog;
    /**
     * A two-column grid for the main measurement list; the column count comes from
     * ORIGINAL_SPAN_COUNT.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Renders dataList, and also carries the current detection mode and the split flag, which
     * initModeView and refreshUi set before they notify it.
     */
    private TreadPatternDetectionAdapter adapter;
    /**
     * Renders treadWornList in the four-column grid set up in initView; onWindowFullOrSplit sets
     * its isSplit flag.
     */
    private TreadWornAdapter treadWornAdapter;
    /**
     * Built on the first tap of the mode title and kept afterwards, so later openings only refresh
     * the adapter.
     */
    private PopupWindow chooseDetectionModePopupWindow;
    private ChooseDetectionModeAdapter chooseDetectionModeAdapter;
    /**
     * The dialog, its binding and its adapter are created together on the first
     * showBluetoothListDialog call; code that runs before then finds them null.
     */
    private CustomDialog bluetoothListDialog;
    private LayoutBluetoothListBinding bluetoothListBinding;
    private BluetoothListAdapter bluetoothListAdapter;
    /**
     * One dialog is reused for all four wheel positions; only its title and confirm listener
     * change between wheels.
     */
    private CustomDialog treadInfoDialog;
    /**
     * Created by the first state-3 firmware event and reused while it is showing; states -1, 1 and
     * 2 only act on it when it is not null.
     */
    private CommonDialog bluetoothFirmwareUpdateDialog;
    /**
     * Built once on first use by changeShowPlateNumberState and restarted on later calls; starting
     * one state cancels the other set first.
     */
    private AnimatorSet ampAnimatorSet;
    private AnimatorSet shrinkAnimatorSet;

    /**
     * Each original/split pair below is cloned from the same inflated layout in initSet. The
     * original copy restores the XML layout, and the split copy holds the rearranged constraints
     * for split-screen mode.
     */
    private ConstraintSet originalSet;
    private ConstraintSet splitSet;

    private ConstraintSet originalDistanceSet;
    private ConstraintSet splitDistanceSet;

    private ConstraintSet splitModelSet;
    private ConstraintSet originalModelSet;

    private ConstraintSet splitPrintSet;
    private ConstraintSet originalPrintSet;

    private ConstraintSet originalShareSet;
    private ConstraintSet splitShareSet;

    /**
     * Column count of the main grid; the grid is never reconfigured after initView.
     */
    private final int ORIGINAL_SPAN_COUNT = 2;
    /**
     * The list object stays the same and only its contents are replaced, because treadWornAdapter
     * keeps this reference.
     */
    private List<TreadPatternDetectionEntity> treadWornList = new ArrayList<>();

    /**
     * Target scale of the plate tip, both X and Y; 1.6 grows the tip to 160% of its normal size
     * during the amplify animation.
     */
    private float ampScale = 1.6f;//车牌号提示放大倍数
    /**
     * Milliseconds the enlarged plate tip stays on screen before changeShowPlateNumberState(2)
     * shrinks and fades it out.
     */
    private final long PLATE_TIP_AUTO_DISMISS_DELAYED = 2000;//车牌号提示自动消失时间

    private long lastClickTime = 0;//点击打印最后一次点击时间（用来防重复点击）
    private long lastClickShare = 0;//点击分享最后一次点击时间（用来防重复点击）

    /**
     * Both view models are created directly with new, so each fragment instance owns its own pair
     * and they live exactly as long as the fragment object.
     */
    private TreadPatternDetectionViewModel treadViewModel = new TreadPatternDetectionViewModel();
    private BluetoothViewModel bluetoothViewModel = new BluetoothViewModel();
    /**
     * Bound when treadInfoDialog is first built; it is only read after that, while the dialog
     * exists.
     */
    private LayoutEditTreadInfoBinding editTreadInfoBinding;
    /**
     * Final so that the adapter's reference stays valid; the data observer clears it and then
     * refills it.
     */
    private final ArrayList<TreadPatternDetectionEntity> dataList = new ArrayList<>();


    /**
     * Both fields are filled in onPause from the mode that is selected at that moment.
     */
    private float beforeDangerDeep = 0;//记录危险深度
    private float beforeWarningDeep = 0;//记录预警深度

    /**
     * Pixel count of 5 dp, used as the base unit for margins and padding; for example, dp5 * 2 is
     * 10 dp and dp5 * 8 / 5 is 8 dp, rounded down by integer division.
     */
    int dp5 = SystemUtil.dp2px(5);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tread_pattern_detection;
    }
    /**
     * Flipped by a long press on the brake-distance title; while it is true, a plain tap on that
     * title sends simulated data through the Bluetooth view model.
     */
    boolean canSendSimulatedData = false;
    /**
     * Makes sure the device-list dialog opens automatically only once; startInitBle sets it.
     */
    private boolean isInitBle = false;
    @Override
    protected void initView() {
        // Called before any adapter exists, so the adapter branch in refreshUi is skipped here and
        // initSet clones the ConstraintSets from the layout exactly as it was inflated.
        refreshUi(SplitUtil.isSplit(requireActivity()));
        //刹车距离
        treadViewModel.getBrakeDistanceResult().observe(this, integer -> requireActivity().runOnUiThread(() -> {
            // The brake-distance result becomes the progress of the "your vehicle" seek bar.
            mBinding.sbYourVehicle.setProgress(integer);
        }));
        //轮胎磨损数据
        treadViewModel.getDataList().observe(this, list -> requireActivity().runOnUiThread(() -> {
            // The list is refilled in place instead of being replaced, because the adapter was
            // built around this same list object.
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }));
        //刷新轮胎磨损和车辆信息
        treadViewModel.getTreadWornList().observe(this, list -> requireActivity().runOnUiThread(() -> {
            treadWornList.clear();
            treadWornList.addAll(list);
            treadWornAdapter.notifyDataSetChanged();
        }));
        //刷新到原始状态
        treadViewModel.getNeedRefreshToOriginal().observe(this, unit -> requireActivity().runOnUiThread(() -> {
            // Puts the screen back to its empty state. The adapter's change counter is reset, the
            // distance bar goes to 0, and all info texts are cleared. Saving is disabled, the
            // vehicle fields are locked against focus and long press, and the suggestion and
            // rotation hints are hidden.
            adapter.setRestCanChangeNumber();
            mBinding.sbYourVehicle.setProgress(0);

            mBinding.tvTreadLfInfo.setText("");
            mBinding.tvTreadRfInfo.setText("");
            mBinding.tvTreadLrInfo.setText("");
            mBinding.tvTreadRrInfo.setText("");
            mBinding.etLicencePlateNumber.setText("");
            mBinding.etVehicleModelYear.setText("");
            mBinding.etVehicleBrand.setText("");
            mBinding.etVehicleSerial.setText("");

            mBinding.tvSaveTreadInfo.setEnabled(false);
            mBinding.tvSaveVehicleInfo.setEnabled(false);
            mBinding.tvSaveTreadInfo.setEnabled(false);
            mBinding.tvSaveVehicleInfo.setEnabled(false);

            // A locked field cannot take focus or a long press, so no text can be typed until the
            // edit callback below unlocks it; the touch listeners in initView show a wait toast
            // meanwhile.
            mBinding.etLicencePlateNumber.setFocusable(false);
            mBinding.etLicencePlateNumber.setFocusableInTouchMode(false);
            mBinding.etLicencePlateNumber.setLongClickable(false);
            mBinding.etVehicleBrand.setFocusable(false);
            mBinding.etVehicleBrand.setFocusableInTouchMode(false);
            mBinding.etVehicleBrand.setLongClickable(false);
            mBinding.etVehicleSerial.setFocusable(false);
            mBinding.etVehicleSerial.setFocusableInTouchMode(false);
            mBinding.etVehicleSerial.setLongClickable(false);
            mBinding.etVehicleModelYear.setFocusable(false);
            mBinding.etVehicleModelYear.setFocusableInTouchMode(false);
            mBinding.etVehicleModelYear.setLongClickable(false);

            mBinding.tvChangeTread.setVisibility(View.INVISIBLE);
            mBinding.tvChangeTreadTitle.setVisibility(View.INVISIBLE);
            mBinding.ivChangeTread.setVisibility(View.INVISIBLE);
            mBinding.vRedCircleMaintainSuggest.setVisibility(View.INVISIBLE);

            mBinding.tvFourTreadLocate.setVisibility(View.INVISIBLE);
            mBinding.ivFourTreadLocate.setVisibility(View.INVISIBLE);
            mBinding.vRedCircleFourTreadLocate.setVisibility(View.INVISIBLE);

            // State 0 sets the plate tip's alpha to 0 after cancelling any running plate
            // animation.
            changeShowPlateNumberState(0);
        }));
        //监听分析模式变化
        treadViewModel.getNowDetectionModeResult().observe(this, entity -> requireActivity().runOnUiThread(() -> initModeView(false, entity)));
        //监听更换建议轮胎
        treadViewModel.getSuggestChangeResult().observe(this, s -> {
            requireActivity().runOnUiThread(() -> {
                // A null or empty suggestion hides the title, the text, the icon and the red dot
                // together; any other text shows all four.
                if (TextUtils.isEmpty(s)) {
                    mBinding.tvChangeTread.setVisibility(View.INVISIBLE);
                    mBinding.tvChangeTreadTitle.setVisibility(View.INVISIBLE);
                    mBinding.ivChangeTread.setVisibility(View.INVISIBLE);
                    mBinding.vRedCircleMaintainSuggest.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.tvChangeTread.setVisibility(View.VISIBLE);
                    mBinding.tvChangeTreadTitle.setVisibility(View.VISIBLE);
                    mBinding.ivChangeTread.setVisibility(View.VISIBLE);
                    mBinding.vRedCircleMaintainSuggest.setVisibility(View.VISIBLE);
                    mBinding.tvChangeTread.setText(s);
                }
            });
        });
        //监听四轮换位
        treadViewModel.getLocalFourWheelResult().observe(this, pair -> {
            requireActivity().runOnUiThread(() -> {
                // The Boolean in the pair decides whether the rotation hint is visible; its String
                // is used as the hint text only when it is shown.
                if (pair.getFirst()) {
                    mBinding.tvFourTreadLocate.setText(pair.getSecond());
                    mBinding.tvFourTreadLocate.setVisibility(View.VISIBLE);
                    mBinding.ivFourTreadLocate.setVisibility(View.VISIBLE);
                    mBinding.vRedCircleFourTreadLocate.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvFourTreadLocate.setVisibility(View.INVISIBLE);
                    mBinding.ivFourTreadLocate.setVisibility(View.INVISIBLE);
                    mBinding.vRedCircleFourTreadLocate.setVisibility(View.INVISIBLE);
                }
            });
        });
        //监听编辑更改的信息和保存提交
        treadViewModel.setGetAndRefreshEditInfo((s, function) -> {
            String modelYearString = mBinding.etVehicleModelYear.getText().toString().trim();
            int modelYear = 0;
            if (!TextUtils.isEmpty(modelYearString)) {
                // An empty year stays 0, and "2019" becomes 2019; text that is not an integer
                // makes Integer.parseInt throw NumberFormatException.
                modelYear = Integer.parseInt(modelYearString);
            }
            String plateNumber = mBinding.etLicencePlateNumber.getText().toString().trim();
            String brand = mBinding.etVehicleBrand.getText().toString().trim();
            String serial = mBinding.etVehicleSerial.getText().toString().trim();
            function.invoke(requireActivity(),s , modelYear,plateNumber, brand, serial);
            // A null s is the signal to enable both save buttons and make the four vehicle fields
            // editable again. It runs after function.invoke.
            if (s == null) {
                requireActivity().runOnUiThread(() -> {
                    mBinding.tvSaveTreadInfo.setEnabled(true);
                    mBinding.tvSaveVehicleInfo.setEnabled(true);
                    mBinding.etLicencePlateNumber.setFocusable(true);
                    mBinding.etLicencePlateNumber.setFocusableInTouchMode(true);
                    mBinding.etLicencePlateNumber.setLongClickable(true);
                    mBinding.etVehicleBrand.setFocusable(true);
                    mBinding.etVehicleBrand.setFocusableInTouchMode(true);
                    mBinding.etVehicleBrand.setLongClickable(true);
                    mBinding.etVehicleSerial.setFocusable(true);
                    mBinding.etVehicleSerial.setFocusableInTouchMode(true);
                    mBinding.etVehicleSerial.setLongClickable(true);
                    mBinding.etVehicleModelYear.setFocusable(true);
                    mBinding.etVehicleModelYear.setFocusableInTouchMode(true);
                    mBinding.etVehicleModelYear.setLongClickable(true);
                });
            }
            return null;
        });
        //监听车牌号状态改变
        treadViewModel.getChangeShowPlateNumberState().observe(this, pair -> {
            requireActivity().runOnUiThread(() -> {
                int state = pair.getFirst();
                String plateNumber = pair.getSecond();
                // State 0 hides the tip, state 1 enlarges it and state 2 shrinks it; only state 1
                // also writes the plate into the field and the tip.
                changeShowPlateNumberState(state);
                if (state == 1) {
                    mBinding.etLicencePlateNumber.setText(plateNumber);
                    mBinding.tvPlateShow.setText(plateNumber);
                    // A recognised plate is saved at once through the save button's click handler,
                    // but only while saving is enabled; before the screen is unlocked the plate is
                    // only displayed.
                    if (mBinding.tvSaveVehicleInfo.isEnabled()) {
                        mBinding.tvSaveVehicleInfo.performClick();
                    }
                }
            });
        });
        //监听编辑轮胎信息切换
        treadViewModel.getTreadInfoChange().observe(this, pair -> {
            requireActivity().runOnUiThread(() -> {
                String wheelPosition = pair.getFirst();
                String tyreInfo = pair.getSecond();
                // Wheel positions are compared with the localized LF/RF/LR/RR strings, so the view
                // model has to send the same resource text. A position that matches none of them
                // is ignored.
                if (Objects.equals(wheelPosition, getString(R.string.LF))) {
                    mBinding.tvTreadLfInfo.setText(tyreInfo);
                } else if (Objects.equals(wheelPosition, getString(R.string.RF))) {
                    mBinding.tvTreadRfInfo.setText(tyreInfo);
                } else if (Objects.equals(wheelPosition, getString(R.string.LR))) {
                    mBinding.tvTreadLrInfo.setText(tyreInfo);
                } else if (Objects.equals(wheelPosition, getString(R.string.RR))) {
                    mBinding.tvTreadRrInfo.setText(tyreInfo);
                }
            });
        });
        //连接上的蓝牙
        bluetoothViewModel.getBluetoothConnectState().observe(this, state -> {
            requireActivity().runOnUiThread(() -> {
                // Connection codes: 1 connected, -1 disconnected, 2 connecting, -2 timed out. Any
                // other value is ignored.
                switch (state) {
                    case 1://已连接
                        setBluetoothBtnState(true);
                        changeBluetoothListState(1);
                        dismissLoadingDialog();
                        // The serial number is taken from the device name. A name made only of
                        // digits, such as "123456", is used whole. "ABC_98765" splits to "98765",
                        // which is used. For "ABC_X1", "X1" is not all digits, so sn stays empty
                        // and nothing is saved.
                        String sn = "";
                        if (bluetoothViewModel.getMDevice() != null) {
                            String name = bluetoothViewModel.getMDevice().getName();
                            if (name != null && !name.isEmpty()) {
                                if(StringUtils.isDigit(name)){
                                    sn = name;
                                }else{
                                    //设备名形如 xxx_序列号 时取下划线后的部分
                                    if (name.contains("_")) {
                                        // Only the part after the first underscore is checked; for
                                        // "A_123_B", split[1] is "123".
                                        String[] split = name.split("_");
                                        if (split.length >= 2) {
                                            name = split[1];
                                            if (StringUtils.isDigit(name)) {
                                                sn = name;
                                            }
                                        }
                                    }
                                }
                                if(!sn.isEmpty()){
                                    MmkvUtils.getInstance().saveSn(sn);
                                }
                            }
                        }
                        break;
                    case -1://已断开
                        setBluetoothBtnState(false);
                        changeBluetoothListState(-1);
                        dismissLoadingDialog();
                        break;
                    case 2://连接中
                        changeBluetoothListState(2);
                        break;
                    case -2://连接超时
                        // A timeout logs to file and logcat, shows a toast, marks the listed
                        // device as disconnected and then asks the view model to reconnect.
                        FileLogUtil.INSTANCE.saveLogToFile("连接超时");
                        Log.e("连接超时", "连接超时");
                        dismissLoadingDialog();
                        ToastUtil.show(getString(R.string.connect_timeout));
                        changeBluetoothListState(-1);
                        bluetoothViewModel.doReconnectBluetooth();
                        break;
                }
            });
        });
        //加载框提示信息更改
        bluetoothViewModel.getLoadingMsgResult().observe(this, s -> {
            // A null message means the loading dialog should close; any other text shows the
            // dialog, reused if it already exists, with that text.
            if (s == null) {
                dismissLoadingDialog();
            } else {
                showLoadingDialog(s);
            }
        });
        //更新蓝牙固件
        bluetoothViewModel.setBluetoothFirmwareUpdateState((stateCode, progress, count) -> {
            requireActivity().runOnUiThread(() -> {
                switch (stateCode) {
                    case -4://未连接蓝牙
                        CommonDialog commonDialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.please_connect_bluetooth_and_retry));
                        commonDialog.hideCancel();
                        commonDialog.show();
                        break;
                    case -3://连接的不是正确设备
                        commonDialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.please_connect_correct_device_and_retry));
                        commonDialog.hideCancel();
                        commonDialog.show();
                        break;
                    case -2://网络固件未下载
                        commonDialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.please_download_and_retry));
                        commonDialog.hideCancel();
                        commonDialog.show();
                        break;
                    case -1://安装失败
                        // The progress dialog stays open and shows the failure text; its confirm
                        // button, hidden during the update, is shown again and set to close it.
                        if (bluetoothFirmwareUpdateDialog != null) {
                            bluetoothFirmwareUpdateDialog.setMsg(getString(R.string.update_fail_please_retry));
                            bluetoothFirmwareUpdateDialog.mBinding.tvConfirm.setVisibility(View.VISIBLE);
                            bluetoothFirmwareUpdateDialog.setOnConfirmClickedListener(view -> {
                                bluetoothFirmwareUpdateDialog.dismiss();
                            });
                        }
                        break;
                    case 0://更新失败，关闭进度框并提示
                        if (bluetoothFirmwareUpdateDialog != null) {
                            bluetoothFirmwareUpdateDialog.dismiss();
                        }
                        // Unlike -1, this closes the progress dialog and opens a separate failure
                        // dialog.
                        showBluetoothFirmwareUpdateFail();
                        break;
                    case 1://安装成功
                        if(bluetoothFirmwareUpdateDialog != null){
                            // On success the same dialog is reused: its text becomes the "done"
                            // message and its confirm button, which closes it, is shown again.
                            bluetoothFirmwareUpdateDialog.setMsg(getString(R.string.bluetooth_firmware_update_done));
                            bluetoothFirmwareUpdateDialog.mBinding.tvConfirm.setVisibility(View.VISIBLE);
                            bluetoothFirmwareUpdateDialog.setOnConfirmClickedListener(view -> {
                                bluetoothFirmwareUpdateDialog.dismiss();
                            });
                        }
                        break;
                    case 2://安装中
                        if (bluetoothFirmwareUpdateDialog != null) {
                            bluetoothFirmwareUpdateDialog.setMsg(getString(R.string.installing));
                        }
                        break;
                    case 3://更新中
                        // The first state-3 event of an update only creates and shows the progress
                        // dialog (the dismissed one of an earlier update is not reused). Later
                        // ones update its text.
                        if (bluetoothFirmwareUpdateDialog == null || !bluetoothFirmwareUpdateDialog.isShowing()) {
                            bluetoothFirmwareUpdateDialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.updating));
                            bluetoothFirmwareUpdateDialog.hideConfirm();
                            bluetoothFirmwareUpdateDialog.hideCancel();
                            // Confirm and cancel are hidden and touches outside are ignored, so
                            // the dialog stays until a final state shows the confirm button or
                            // dismisses it.
                            bluetoothFirmwareUpdateDialog.setCanceledOnTouchOutside(false);
                            bluetoothFirmwareUpdateDialog.show();
                        } else {
                            String message = getString(R.string.updating);
                            // Progress is appended straight after the text: progress 3 and count
                            // 10 give the updating text followed by "3/10". If either value is 0,
                            // only the plain text is shown.
                            if (progress != 0 && count != 0) {
                                message = message + progress + "/" + count;
                            }
                            bluetoothFirmwareUpdateDialog.setMsg(message);
                        }
                        break;
                }
            });
            return null;
        });
        //获取摄像头ID
        bluetoothViewModel.getNeedGetCameraId().observe(this, unit -> {
            // When the Bluetooth side asks for a camera id, the tread view model looks it up from
            // the serial number.
            treadViewModel.getCameraIdBySn();
        });
        //监听轮胎花纹数据
        bluetoothViewModel.getReceivedTreadPatternData().observe(this, data -> {
            // Raw tread data goes straight to the tread view model; the results come back through
            // the data-list, worn-list and brake-distance observers above.
            treadViewModel.handleTreadPatternData(data);
        });
        //蓝牙列表刷新动画状态
        bluetoothViewModel.getSrlRefreshState().observe(this, refreshing -> {
            // The refresh spinner exists only after the list dialog has been built; until then
            // refresh updates are dropped.
            if (bluetoothListBinding != null) {
                requireActivity().runOnUiThread(() -> {
                    bluetoothListBinding.srl.setRefreshing(refreshing);
                });
            }
        });
        //蓝牙扫描状态改变监听
        bluetoothViewModel.getBluetoothScanState().observe(this, state -> {
            requireActivity().runOnUiThread(() -> {
                switch (state) {
                    // A timeout stops the scan and logs it but shows no toast; a failure (state 1)
                    // also shows a toast.
                    case -1://扫描超时
                        dismissLoadingDialog();
                        bluetoothViewModel.stopScan();
                        FileLogUtil.INSTANCE.saveLogToFile("扫描超时");
                        break;
                    case 1://扫描失败
                        bluetoothViewModel.stopScan();
                        dismissLoadingDialog();
                        FileLogUtil.INSTANCE.saveLogToFile("扫描失败：$errorCode");
                        ToastUtil.show(getString(R.string.ble_scan_fail));
                        break;
                    case 0://断连，应停止扫描和连接，关闭加载框，清空列表
                        // State 0 marks the button disconnected, stops both scanning and
                        // connecting, clears the device lists and stops the refresh spinner.
                        setBluetoothBtnState(false);
                        bluetoothViewModel.stopScan();
                        bluetoothViewModel.stopConnect();
                        dismissLoadingDialog();
                        clearBluetoothList();
                        if(bluetoothListBinding != null){
                            bluetoothListBinding.srl.setRefreshing(false);
                        }
                        break;
                    case 2://蓝牙关闭，关闭加载框，提示蓝牙连接断开
                        dismissLoadingDialog();
                        ToastUtil.show(getString(R.string.bluetooth_disconnected));
                        setBluetoothBtnState(false);
                        // Bluetooth being switched off passes -2 to changeBluetoothListState,
                        // which sets that state on the listed entry whose name matches the current
                        // device.
                        changeBluetoothListState(-2);
                        break;
                }
            });
        });
        //蓝牙列表监听
        bluetoothViewModel.getBluetoothDeviceListResult().observe(this, list -> {
            requireActivity().runOnUiThread(() -> {
                // The adapter keeps bluetoothDeviceList, so the view model's list is copied into
                // it in place before notifying.
                bluetoothDeviceList.clear();
                bluetoothDeviceList.addAll(list);
                bluetoothListAdapter.notifyDataSetChanged();
            });
        });
        //连接蓝牙，获取连接对象
        bluetoothViewModel.setGetConnectGatt((callback, device) -> {
            BluetoothGatt mGatt;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mGatt = device.connectGatt(requireActivity(), false, callback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mGatt = device.connectGatt(requireActivity(), false, callback);
            }
            return mGatt;
        });
//===============================================================================================
        gridLayoutManager = new MyGridLayoutManager(getActivity(), ORIGINAL_SPAN_COUNT);
        mBinding.rv.setLayoutManager(gridLayoutManager);
        adapter = new TreadPatternDetectionAdapter(getActivity(), dataList);
        mBinding.rv.setAdapter(adapter);
        // The decoration is added once here; refreshUi only changes the adapter's flag and never
        // re-adds it.
        mBinding.rv.addItemDecoration(new TreadPatternDetectionDecoration(getActivity()));

        // The receiver is registered with the activity here and unregistered in onDestroy.
        initBluetoothBroadcastReceiver();
        // The vehicle tab starts selected; switchShowTreadOrVehicleUI keeps the selection and
        // layout visibility in step afterwards.
        mBinding.tvVehicleInfo.setSelected(true);
        //==========================================================================================
        mBinding.rvTreadPatternWorn.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        treadWornAdapter = new TreadWornAdapter(getActivity(), treadWornList);
        mBinding.rvTreadPatternWorn.setAdapter(treadWornAdapter);
        //切换胎纹信息和车辆信息
        mBinding.tvTreadInfo.setOnClickListener((view) -> {
            // Only switching to the tyre tab hides the keyboard, since the vehicle tab holds the
            // editable fields.
            switchShowTreadOrVehicleUI(false);
            SystemUtil.hideKeyboard(view);
        });
        mBinding.tvVehicleInfo.setOnClickListener((view) -> {
            switchShowTreadOrVehicleUI(true);
        });
        //点击轮胎信息弹框
        mBinding.tvTreadLfInfo.setOnClickListener((view) -> {
            // The enabled state of the tread save button doubles as the "info is ready" flag;
            // until the edit callback enables it, a tyre tap only shows a wait toast.
            if (mBinding.tvSaveTreadInfo.isEnabled()) {
                showTreadInfoDialog(getString(R.string.LF));
            } else {
                ToastUtil.show(getString(R.string.wait_info));
            }
        });
        mBinding.tvTreadRfInfo.setOnClickListener((view) -> {
            if (mBinding.tvSaveTreadInfo.isEnabled()) {
                showTreadInfoDialog(getString(R.string.RF));
            } else {
                ToastUtil.show(getString(R.string.wait_info));
            }
        });
        mBinding.tvTreadLrInfo.setOnClickListener((view) -> {
            if (mBinding.tvSaveTreadInfo.isEnabled()) {
                showTreadInfoDialog(getString(R.string.LR));
            } else {
                ToastUtil.show(getString(R.string.wait_info));
            }
        });
        mBinding.tvTreadRrInfo.setOnClickListener((view) -> {
            if (mBinding.tvSaveTreadInfo.isEnabled()) {
                showTreadInfoDialog(getString(R.string.RR));
            } else {
                ToastUtil.show(getString(R.string.wait_info));
            }
        });
        //车辆信息输入监听
        mBinding.etLicencePlateNumber.setOnTouchListener((view, motionEvent) -> {
            // Returning false lets the EditText handle the touch normally; the listener only adds
            // a toast on finger-up while the fields are still locked.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!mBinding.tvSaveVehicleInfo.isEnabled()) {
                    ToastUtil.show(getString(R.string.wait_info));
                }
            }
            return false;
        });
        mBinding.etVehicleBrand.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!mBinding.tvSaveVehicleInfo.isEnabled()) {
                    ToastUtil.show(getString(R.string.wait_info));
                }
            }
            return false;
        });
        mBinding.etVehicleSerial.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!mBinding.tvSaveVehicleInfo.isEnabled()) {
                    ToastUtil.show(getString(R.string.wait_info));
                }
            }
            return false;
        });
        mBinding.etVehicleModelYear.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (!mBinding.tvSaveVehicleInfo.isEnabled()) {
                    ToastUtil.show(getString(R.string.wait_info));
                }
            }
            return false;
        });
        mBinding.layoutModeTitle.setOnClickListener(view -> {
            SystemUtil.hideKeyboard(view);
            showChooseDetectionModePopupWindow();
        });

        // requestFocus moves focus off any field being edited before the view model reads the
        // fields. Both save buttons call handleVehicleEntity(true).
        mBinding.tvSaveTreadInfo.setOnClickListener((view) -> {
            view.requestFocus();
            treadViewModel.handleVehicleEntity(true);
        });
        mBinding.tvSaveVehicleInfo.setOnClickListener((view) -> {
            view.requestFocus();
            treadViewModel.handleVehicleEntity(true);
        });
        //==========================================================================================
        treadViewModel.initOriginalData();
        treadViewModel.initDetectionMode();

        //打印和分享
        mBinding.layoutPrint.setOnClickListener((view) -> {
            // A null order number means the measurement has not been saved, so there is no report
            // to print.
            if (treadViewModel.getOrderNumber() == null) {
                ToastUtil.show(getString(R.string.data_no_save));
            } else {
                long nowTime = System.currentTimeMillis();
                //防重复点击，1秒内只允许一次请求
                if (nowTime - lastClickTime > 1000) {
                    lastClickTime = nowTime;
                    showReport();
                }
            }
        });
        mBinding.layoutShare.setOnClickListener((view) -> {
            // Share is filtered twice: first by Tools.isFastClick, then by its own 1000 ms window
            // kept in lastClickShare.
            if (Tools.isFastClick()) {
                return;
            }
            if (treadViewModel.getOrderNumber() == null) {
                ToastUtil.show(getString(R.string.data_no_save));
            } else {
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickShare > 1000) {
                    lastClickShare = nowTime;
                    MeasurementRecord record = treadViewModel.getNowRecord();
                    MeasurementRecordViewModel viewModel = treadViewModel.getReportViewModel();
                    if (record == null || viewModel == null) {
                        ToastUtil.show(getString(R.string.data_no_save));
                    }else{
                        // The stored copy of the record is preferred when one is found by order
                        // number; otherwise the view model's current record is shared as it is.
                        List<MeasurementRecord> records = viewModel.queryByOrderNumber(record.getOrderNumber());
                        if (!records.isEmpty()) {
                            record = records.get(0);
                        }
                        CommonUtil.INSTANCE.share(requireActivity(),record);
                    }
                }
            }
        });

        FileLogUtil.INSTANCE.checkedLogFile();

        // A plain tap sends simulated data only after a long press has turned the mode on; a
        // second long press turns it off.
        mBinding.tvBrakeDistance.setOnClickListener(v -> {
            //发送模拟数据
            if(canSendSimulatedData){
                bluetoothViewModel.sendSimulatedData();
            }
        });
        mBinding.tvBrakeDistance.setOnLongClickListener(v -> {
            canSendSimulatedData = !canSendSimulatedData;
            // Returning true consumes the long press, so releasing it does not also fire the tap
            // handler.
            return true;
        });
        mBinding.tvTreadPatternWorn.setOnClickListener((v)->{

        });
        mBinding.tvMaintainSuggest.setOnClickListener((v)->{

        });
    }

    /**
     * Sends the literal command "getFWver" to the connected device through the Bluetooth view
     * model; the reply is handled by that view model.
     */
    public void getFirmwareVersion() {
        bluetoothViewModel.sendData("getFWver");
    }

    /**
     * Public entry point for the host activity's Bluetooth button.
     */
    public void onBluetoothBtnClicked() {
        showBluetoothListDialog();
    }

    /**
     * Forwards to the host only when it is a MainActivity; with any other host, or none, the call
     * does nothing.
     */
    public void setBluetoothBtnState(boolean bluetoothIsConnected) {
        if (getActivity() instanceof MainActivity) {
            getActivity().runOnUiThread(() -> {
                ((MainActivity) getActivity()).setBluetoothBtnState(bluetoothIsConnected);
            });
        }
    }

    /**
     * Shows or hides the progress on the host's Bluetooth button. The device-list dialog turns it
     * on when opened and off when dismissed.
     */
    public void setBluetoothBtnProgressState(boolean showProgress) {
        if (getActivity() instanceof MainActivity) {
            getActivity().runOnUiThread(() -> {
                ((MainActivity) getActivity()).setProgressState(showProgress);
            });
        }
    }

    /**
     * Shows the detection-mode list as a drop-down under the mode title. The first call builds the
     * popup around a RecyclerView over MainActivity.modeList; later calls refresh that list. Width
     * and height are both set from the title view's current width, and the popup sits 1 dp below
     * the title.
     */
    private void showChooseDetectionModePopupWindow() {
        if (chooseDetectionModePopupWindow == null) {
            chooseDetectionModePopupWindow = new PopupWindow(getActivity());
            // Giving the popup a background, together with setOutsideTouchable, lets a touch
            // outside the popup dismiss it.
            chooseDetectionModePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            chooseDetectionModePopupWindow.setFocusable(true);
            chooseDetectionModePopupWindow.setOutsideTouchable(true);
            RecyclerView rv = new RecyclerView(requireActivity());
            rv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
            chooseDetectionModeAdapter = new ChooseDetectionModeAdapter(requireActivity(), MainActivity.modeList);
            rv.setAdapter(chooseDetectionModeAdapter);
            chooseDetectionModeAdapter.onItemClickedListener = position -> {
                ModeEntity entity = MainActivity.modeList.get(position);
                // setValue notifies the observer from initView, which applies the labels; the
                // direct call with true then also resets the change counter and re-handles the
                // vehicle entity.
                treadViewModel.getNowDetectionModeResult().setValue(entity);
                initModeView(true, entity);
                // Afterwards exactly the chosen entry has checked set to 1 and all others 0, so
                // the saved mode data records a single selection.
                for (int i = 0; i < MainActivity.modeList.size(); i++) {
                    if (i == position) {
                        MainActivity.modeList.get(i).setChecked(1);
                    } else {
                        MainActivity.modeList.get(i).setChecked(0);
                    }
                }
                //有更新进本地保存
                if (FileUtil.deleteModeFiles()) {
                    FileUtil.saveModeDataToLocal();
                }
                chooseDetectionModePopupWindow.dismiss();
            };
            chooseDetectionModePopupWindow.setContentView(rv);
        } else {
            //每次都刷新，因为预警和危险的深度可能会变
            chooseDetectionModeAdapter.notifyDataSetChanged();
        }
        chooseDetectionModePopupWindow.setWidth(mBinding.layoutModeTitle.getWidth());
        chooseDetectionModePopupWindow.setHeight(mBinding.layoutModeTitle.getWidth());
        chooseDetectionModePopupWindow.showAsDropDown(mBinding.layoutModeTitle, 0, SystemUtil.dp2px(1));
    }

    /**
     * Exactly one of the two panels is visible, and the selected tab always matches it.
     */
    private void switchShowTreadOrVehicleUI(boolean isShowVehicle) {
        mBinding.layoutVehicleInfo.setVisibility(isShowVehicle ? View.VISIBLE : View.GONE);
        mBinding.layoutTreadInfo.setVisibility(isShowVehicle ? View.GONE : View.VISIBLE);
        mBinding.tvTreadInfo.setSelected(!isShowVehicle);
        mBinding.tvVehicleInfo.setSelected(isShowVehicle);
    }

    /**
     * Builds the three mode labels from the mode's warning and danger depths. The unit code of the
     * first data item picks the unit: 0 or no data keeps millimetres. For example, warning 3.0 and
     * danger 1.6 give Normal "depth ≥ 3.0mm", Warning "3.0mm > depth ≥ 1.6mm" and Danger "depth <
     * 1.6mm". Any other unit code converts both values with UnitTranslationUtil and uses " inch".
     */
    private void initModeView(boolean isNeedRefreshTreadInfo, ModeEntity modeEntity) {
        String unit = "mm";
        String warning = modeEntity.getWarning() + "";
        String danger = modeEntity.getDanger() + "";
        if (dataList.size() > 0) {
            int unitCode = dataList.get(0).unit;
            if (unitCode != 0) {
                float warningFloat = modeEntity.getWarning();
                float dangerFloat = modeEntity.getDanger();
                warning = UnitTranslationUtil.INSTANCE.getDeepString(unitCode, warningFloat);
                danger = UnitTranslationUtil.INSTANCE.getDeepString(unitCode, dangerFloat);
                unit = " inch";
            }
        }
        mBinding.tvModeTitle.setText(modeEntity.getName().trim());
        mBinding.tvModeNormal.setText(getString(R.string.normal__) + " " + getString(R.string.depth) + " ≥ " + warning + unit);
        mBinding.tvModeWarning.setText(getString(R.string.warning__) + " " + warning + unit + " > " + getString(R.string.depth) + " ≥ " + danger + unit);
        mBinding.tvModeDanger.setText(getString(R.string.danger__) + " " + getString(R.string.depth) + " < " + danger + unit);
        adapter.detectionMode = modeEntity;
        // Only a choice made by the user asks for this: the adapter's change counter is reset and
        // the vehicle entity is handled again, passing whether the data list is full.
        if (isNeedRefreshTreadInfo) {
            adapter.setRestCanChangeNumber();
            boolean isFull = treadViewModel.dataListIsFull();
            treadViewModel.handleVehicleEntity(isFull);
        }
        // Runs in both cases so that rows are recoloured against the new mode's thresholds.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the tyre-size dialog for one wheel. Confirming saves the four fields for that wheel
     * and, unless it is RR, reopens the same dialog for the wheel returned by initNextTyreInfo, so
     * the user steps through the wheels in the view model's order. Confirming on RR closes it.
     */
    private void showTreadInfoDialog(String wheelPosition) {

        if (treadInfoDialog == null) {

            treadInfoDialog = new CustomDialog(requireActivity(), wheelPosition + " " + getString(R.string.tyre_info));
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_edit_tread_info, null, false);
            editTreadInfoBinding = DataBindingUtil.bind(view);
            treadInfoDialog.addContentView(view);
            treadInfoDialog.setOnDismissListener(dialog -> {
                // The keyboard is hidden 200 ms after the dialog closes, once the dialog's window
                // is gone.
                mBinding.layoutRoot.postDelayed(() -> {
                    SystemUtil.hideKeyboard(mBinding.layoutRoot);
                }, 200);
            });
        } else {
            treadInfoDialog.setTitle(wheelPosition + " " + getString(R.string.tyre_info));
        }
        // Set again on every call because the listener uses the wheelPosition of this call;
        // keeping the first one would save every wheel under the first wheel's position.
        treadInfoDialog.setOnConfirmClickedListener((view) -> {
            TreadPatternDetectionEntity entity = treadViewModel.getTreadInfoPositionEntity(wheelPosition);
            treadViewModel.refreshTreadInfo(entity,
                    editTreadInfoBinding.etWidth.getText().toString(),
                    editTreadInfoBinding.etFlatnessRatio.getText().toString(),
                    editTreadInfoBinding.etDimension.getText().toString(),
                    editTreadInfoBinding.etBrand.getText().toString()
            );
            if (!wheelPosition.equals(getString(R.string.RR))) {
                String nextWheelPosition = treadViewModel.initNextTyreInfo(wheelPosition, entity);
                showTreadInfoDialog(nextWheelPosition);
            } else {
                treadInfoDialog.dismiss();
            }

        });
        // The fields are filled after the confirm listener is attached and before show, so each
        // wheel opens with its own saved values.
        TreadPatternDetectionEntity entity = treadViewModel.getTreadInfoPositionEntity(wheelPosition);
        initTreadInfo(
                entity,
                editTreadInfoBinding.etWidth,
                editTreadInfoBinding.etFlatnessRatio,
                editTreadInfoBinding.etDimension,
                editTreadInfoBinding.etBrand
        );
        treadInfoDialog.show();
    }

    //轮胎尺寸修改
    private void initTreadInfo(TreadPatternDetectionEntity entity, EditText etWidth, EditText etFlatnessRatio, EditText etDimension, EditText etBrand) {
        etWidth.requestFocus();
        if (entity != null) {
            String width = entity.width == 0 ? "" : (entity.width + "");
            etWidth.setText(width);
            etWidth.setSelection(width.length());
            etFlatnessRatio.setText(entity.flatnessRatio == 0 ? "" : entity.flatnessRatio + "");
            etDimension.setText(entity.dimension == 0 ? "" : entity.dimension + "");
            etBrand.setText(entity.brand);
        } else {
            etWidth.setText("");
            etFlatnessRatio.setText("");
            etDimension.setText("");
            etBrand.setText("");
        }
    }

    //本地蓝牙状态广播
    private void initBluetoothBroadcastReceiver() {
        bluetoothViewModel.registerBluetoothStateBroadcastReceive(requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        ModeEntity entity = treadViewModel.getNowDetectionModeResult().getValue();
        if (entity != null) {
            beforeDangerDeep = entity.getDanger();
            beforeWarningDeep = entity.getWarning();
        }
        SystemUtil.hideKeyboard(mBinding.etLicencePlateNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        treadViewModel.initDetectionMode();
        if(!isInitBle){
            if(MmkvUtils.getInstance().getAgreementIsAgree()){
                startInitBle();
            }
        }
    }

    /**
     * Public so the host can start Bluetooth setup, for example after the agreement is accepted.
     * Nothing happens unless the fragment is visible. The flag is set before the dialog opens, so
     * later calls return at once; a call made while hidden leaves the flag false and a later
     * onResume tries again.
     */
    public void startInitBle(){
        if(isInitBle){
            return;
        }
        if(isVisible()){
            isInitBle = true;
            showBluetoothListDialog();
        }
    }

    /**
     * Backing list of bluetoothListAdapter; changed only in place, by the list observer,
     * clearBluetoothList and showBluetoothListDialog.
     */
    private ArrayList<BluetoothEntity> bluetoothDeviceList = new ArrayList<>();

    /**
     * Opens the device-list dialog, building it on the first call. An already connected device is
     * put into the list first with state 1. Then a scan is started, the dialog is shown and the
     * host button shows progress. Dismissing the dialog clears the list, stops the spinner and
     * scan and ends the progress.
     */
    private void showBluetoothListDialog() {
        if (bluetoothListDialog == null) {
            bluetoothListDialog = new CustomDialog(requireActivity(), getString(R.string.bluetooth_list));
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_bluetooth_list, null, false);
            bluetoothListBinding = DataBindingUtil.bind(view);
            bluetoothListDialog.addContentView(view);

            bluetoothListBinding.rvBluetoothList.setLayoutManager(new LinearLayoutManager(requireActivity()));
            bluetoothListAdapter = new BluetoothListAdapter(requireActivity(), bluetoothDeviceList);
            bluetoothListBinding.rvBluetoothList.setAdapter(bluetoothListAdapter);

            // Pulling down the list starts a fresh state check and scan.
            bluetoothListBinding.srl.setOnRefreshListener(() -> {
                bluetoothViewModel.checkedStateAndScan();
            });
            bluetoothListAdapter.onItemClickedListener = new BluetoothListAdapter.OnItemClickedListener() {
                @Override
                public void onItemClicked(BluetoothEntity entity) {
                    bluetoothViewModel.startConnect(entity.device);
                }

                @Override
                public void onDisconnectClicked(BluetoothEntity entity) {
                    // Disconnect asks for confirmation first. On confirm the connection is stopped
                    // and a wait dialog is shown; the disconnected state from the connect-state
                    // observer later closes it.
                    CommonDialog commonDialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.disconnect_tips, entity.device.getName()), view1 -> {
                        bluetoothViewModel.stopConnect();
                        showLoadingDialog(getString(R.string.please_wait));
                    });
                    commonDialog.show();
                }
            };
            bluetoothListDialog.setOnDismissListener(dialog -> {
                clearBluetoothList();
                setBluetoothBtnProgressState(false);
                bluetoothListBinding.srl.setRefreshing(false);
                bluetoothViewModel.stopScan();
            });
            // Both buttons are hidden and outside touches ignored, so the dialog closes only
            // through code, on connection or through the dismiss paths.
            bluetoothListDialog.hideCancel();
            bluetoothListDialog.hideConfirm();
            bluetoothListDialog.setCanceledOnTouchOutside(false);
        }
        //已连接的设备先放进列表
        if(bluetoothViewModel.getMDevice() != null && Constants.BLUETOOTH_CONNECT_STATE == Constants.BLUETOOTH_CONNECT_STATE_CONNECTED){
            BluetoothEntity bluetoothEntity = new BluetoothEntity(bluetoothViewModel.getMDevice(), 1);
            bluetoothViewModel.getBluetoothDeviceListResult().getValue().clear();
            bluetoothViewModel.getBluetoothDeviceListResult().getValue().add(bluetoothEntity);
            bluetoothDeviceList.add(bluetoothEntity);
            bluetoothListAdapter.notifyDataSetChanged();
        }
        bluetoothViewModel.checkedStateAndScan();
        bluetoothListDialog.show();
        setBluetoothBtnProgressState(true);
    }

    /**
     * Empties both the local list and the view model's list on the UI thread, so neither can put
     * old devices back into the adapter.
     */
    private void clearBluetoothList(){
        requireActivity().runOnUiThread(() -> {
            bluetoothDeviceList.clear();
            if (bluetoothViewModel.getBluetoothDeviceListResult().getValue() != null) {
                bluetoothViewModel.getBluetoothDeviceListResult().getValue().clear();
            }
            bluetoothListAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The scan is stopped even when the dialog is already closed.
     */
    private void dismissBluetoothListDialog() {
        if (bluetoothListDialog != null && bluetoothListDialog.isShowing()) {
            bluetoothListDialog.dismiss();
        }
        bluetoothViewModel.stopScan();
    }

    /**
     * Sets the connection state on the device list by name. The entry whose device name equals the
     * current device's name gets resultState and all other entries get 0. Current device "TTM_1"
     * with list [TTM_1, TTM_2] and state 1 gives states [1, 0], and the dialog then closes. With
     * no current device the name compared is "".
     */
    private void changeBluetoothListState(int resultState) {
        for (BluetoothEntity entity : bluetoothDeviceList) {
            String connectedDevicesName = "";
            if (bluetoothViewModel.getMDevice() != null) {
                connectedDevicesName = bluetoothViewModel.getMDevice().getName();
            }
            if (entity.device != null && entity.device.getName().equals(connectedDevicesName)) {
                entity.State = resultState;
            } else {
                entity.State = 0;
            }
        }
        bluetoothListAdapter.notifyDataSetChanged();
        if (resultState == 1) {
            // A successful connection closes the list dialog and stops scanning.
            dismissBluetoothListDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bluetoothViewModel.closeGattForce();
        bluetoothViewModel.stopScan();
        bluetoothViewModel.unRegisterBluetoothStateBroadcastReceive(requireActivity());
        bluetoothViewModel.startOrStopUpdateBluetoothFirmwareTimeoutHandler(false, 0);
    }

    /**
     * Posted to the UI thread so callers on any thread can use it; one LoadingDialog instance is
     * reused and only its message changes.
     */
    private void showLoadingDialog(String msg) {
        requireActivity().runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.setMsg(msg);
            loadingDialog.show();
        });
    }

    /**
     * A dismiss request that arrives before any loading dialog exists does nothing.
     */
    private void dismissLoadingDialog() {
        requireActivity().runOnUiThread(() -> {
            if ( loadingDialog != null ) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new one-button failure tip each time it is called.
     */
    private void showBluetoothFirmwareUpdateFail() {
        requireActivity().runOnUiThread(() -> {
            CommonDialog commonDialog = new CommonDialog(requireActivity(), getString(R.string.tip), getString(R.string.update_fail_please_retry));
            commonDialog.hideCancel();
            commonDialog.show();
        });
    }

    /**
     * @param state 0 隐藏 1 放大动画  2 收缩动画
     */
    private void changeShowPlateNumberState(int state) {
        requireActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (ampAnimatorSet != null) {
                    ampAnimatorSet.cancel();
                }
                if (shrinkAnimatorSet != null) {
                    shrinkAnimatorSet.cancel();
                }
                switch (state) {
                    case 0:
                        mBinding.layoutPlateShow.setAlpha(0);
                        break;
                    case 1:
                        if (ampAnimatorSet == null) {
                            ampAnimatorSet = new AnimatorSet();
                            ampAnimatorSet.playTogether(
                                    ObjectAnimator.ofFloat(mBinding.layoutPlateShow, "scaleX", mBinding.layoutPlateShow.getScaleX(), ampScale),
                                    ObjectAnimator.ofFloat(mBinding.layoutPlateShow, "scaleY", mBinding.layoutPlateShow.getScaleY(), ampScale),
                                    ObjectAnimator.ofFloat(mBinding.layoutPlateShow, "alpha", mBinding.layoutPlateShow.getAlpha(), 1)
                            );
                            ampAnimatorSet.setDuration(500);
                            ampAnimatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // 放大结束后停留一段时间再收缩
                                    mBinding.layoutPlateShow.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The shrink restores scale 1.0 and alpha 0 over 500
                                            // ms, so the tip fades out at normal size.
                                            changeShowPlateNumberState(2);
                                        }
                                    }, PLATE_TIP_AUTO_DISMISS_DELAYED);
                                }
                            });
                        }
                        ampAnimatorSet.start();
                        break;
                    case 2:
                        if (shrinkAnimatorSet == null) {
                            shrinkAnimatorSet = new AnimatorSet();
                            shrinkAnimatorSet.playTogether(
                                    ObjectAnimator.ofFloat(mBinding.layoutPlateShow, "scaleX", mBinding.layoutPlateShow.getScaleX(), 1.0f),
                                    ObjectAnimator.ofFloat(mBinding.layoutPlateShow, "scaleY", mBinding.layoutPlateShow.getScaleY(), 1.0f),
                                    ObjectAnimator.ofFloat(mBinding.layoutPlateShow, "alpha", mBinding.layoutPlateShow.getAlpha(), 0f)
                            );
                            shrinkAnimatorSet.setDuration(500);
                        }
                        shrinkAnimatorSet.start();
                        break;
                }
            }
        });
    }


    /**
     * Opens the report for the current order number. Nothing happens when there is no report view
     * model or no stored record; with several matches, the first one is shown.
     */
    private void showReport() {
        MeasurementRecordViewModel viewModel = treadViewModel.getReportViewModel();
        if (viewModel != null) {
            List<MeasurementRecord> list = viewModel.queryByOrderNumber(treadViewModel.getOrderNumber());
            if (list.size() > 0) {
                MeasurementRecord record = list.get(0);
                ReportShowActivity.Companion.start(requireActivity(),record);
            }
        }
    }


    //====================================启动升级蓝牙固件=========================================
    public void startUpdateBluetoothFirmware() {
        bluetoothViewModel.startUpdateBluetoothFirmware();
    }

    //=======================================全屏或者分屏=======================================
    @Override
    public void onWindowFullOrSplit(boolean isSplit) {
        refreshUi(isSplit);
        if (chooseDetectionModeAdapter != null) {
            chooseDetectionModeAdapter.isSplit = isSplit;
            chooseDetectionModeAdapter.notifyDataSetChanged();
        }
        if (chooseDetectionModePopupWindow != null) {
            chooseDetectionModePopupWindow.dismiss();
        }
        if (treadWornAdapter != null) {
            treadWornAdapter.isSplit = isSplit;
            treadWornAdapter.notifyDataSetChanged();
        }
        SystemUtil.hideKeyboard(mBinding.etLicencePlateNumber);
    }
//============================================================================================

    private void initSet() {
        if (originalSet == null) {
            //主页界面-----------------------------------------------------------------------------------
            originalSet = new ConstraintSet();
            originalSet.clone(mBinding.layoutRoot);

            splitSet = new ConstraintSet();
            splitSet.clone(mBinding.layoutRoot);
            splitSet.connect(R.id.rv, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.START);
            splitSet.connect(R.id.rv, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp5 * 2);
            splitSet.connect(R.id.rv, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dp5);
            splitSet.connect(R.id.rv, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dp5);
            splitSet.connect(R.id.rv, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP);
            // The list's height becomes 55.5% of the parent's height instead of coming from a
            // bottom constraint.
            splitSet.constrainPercentHeight(R.id.rv, 0.555f);

            splitSet.connect(R.id.layout_distance_explain, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP, dp5);
            splitSet.connect(R.id.layout_distance_explain, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);
            splitSet.connect(R.id.layout_distance_explain, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP);
            // The distance panel runs from the bottom of the list down to the bottom bar and is
            // the left member of the row.
            splitSet.connect(R.id.layout_distance_explain, ConstraintSet.TOP, R.id.rv, ConstraintSet.BOTTOM);
            splitSet.connect(R.id.layout_distance_explain, ConstraintSet.START, R.id.rv, ConstraintSet.START);
            splitSet.connect(R.id.layout_distance_explain, ConstraintSet.END, R.id.layout_tread_pattern_worn, ConstraintSet.START, 0);
            splitSet.connect(R.id.layout_distance_explain, ConstraintSet.BOTTOM, R.id.layout_bottom, ConstraintSet.TOP, dp5);

            splitSet.connect(R.id.layout_tread_pattern_worn, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            splitSet.connect(R.id.layout_tread_pattern_worn, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);
            splitSet.connect(R.id.layout_tread_pattern_worn, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START);
            splitSet.connect(R.id.layout_tread_pattern_worn, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP);
            // The worn-tread and suggestion panels copy the distance panel's top and bottom, which
            // keeps the three panels the same height, and are chained left to right with 5 dp
            // gaps.
            splitSet.connect(R.id.layout_tread_pattern_worn, ConstraintSet.TOP, R.id.layout_distance_explain, ConstraintSet.TOP, 0);
            splitSet.connect(R.id.layout_tread_pattern_worn, ConstraintSet.BOTTOM, R.id.layout_distance_explain, ConstraintSet.BOTTOM);
            splitSet.connect(R.id.layout_tread_pattern_worn, ConstraintSet.START, R.id.layout_distance_explain, ConstraintSet.END, dp5);
            splitSet.connect(R.id.layout_tread_pattern_worn, ConstraintSet.END, R.id.layout_maintain_suggest, ConstraintSet.START);

            splitSet.connect(R.id.layout_maintain_suggest, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            splitSet.connect(R.id.layout_maintain_suggest, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);
            splitSet.connect(R.id.layout_maintain_suggest, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START);
            splitSet.connect(R.id.layout_maintain_suggest, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP);
            splitSet.connect(R.id.layout_maintain_suggest, ConstraintSet.TOP, R.id.layout_distance_explain, ConstraintSet.TOP, 0);
            splitSet.connect(R.id.layout_maintain_suggest, ConstraintSet.BOTTOM, R.id.layout_distance_explain, ConstraintSet.BOTTOM, 0);
            splitSet.connect(R.id.layout_maintain_suggest, ConstraintSet.START, R.id.layout_tread_pattern_worn, ConstraintSet.END, dp5);
            splitSet.connect(R.id.layout_maintain_suggest, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp5 * 2);


            splitSet.connect(R.id.layout_bottom, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.START);
            // The bottom bar takes 70% of the width; print is attached to its end, and share keeps
            // a 5 dp margin from the parent's end.
            splitSet.constrainPercentWidth(R.id.layout_bottom, 0.7f);
            splitSet.connect(R.id.layout_print, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START);
            splitSet.connect(R.id.layout_print, ConstraintSet.START, R.id.layout_bottom, ConstraintSet.END, dp5);
            splitSet.connect(R.id.layout_share, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp5);

            splitSet.connect(R.id.layout_plate_show, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);
            splitSet.connect(R.id.layout_plate_show, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START);
            splitSet.connect(R.id.layout_plate_show, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP);
            // The plate tip is centred horizontally over the list and aligned to its bottom edge.
            splitSet.connect(R.id.layout_plate_show, ConstraintSet.BOTTOM, R.id.rv, ConstraintSet.BOTTOM);
            splitSet.connect(R.id.layout_plate_show, ConstraintSet.START, R.id.rv, ConstraintSet.START);
            splitSet.connect(R.id.layout_plate_show, ConstraintSet.END, R.id.rv, ConstraintSet.END);

            splitSet.connect(R.id.layout_mode_info, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);
            splitSet.connect(R.id.layout_mode_info, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START);
            splitSet.connect(R.id.layout_mode_info, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            // In split mode the mode info sits above the print button and spans from print's start
            // to share's end.
            splitSet.connect(R.id.layout_mode_info, ConstraintSet.BOTTOM, R.id.layout_print, ConstraintSet.TOP, dp5);
            splitSet.connect(R.id.layout_mode_info, ConstraintSet.TOP, R.id.layout_bottom, ConstraintSet.TOP);
            splitSet.connect(R.id.layout_mode_info, ConstraintSet.START, R.id.layout_print, ConstraintSet.START);
            splitSet.connect(R.id.layout_mode_info, ConstraintSet.END, R.id.layout_share, ConstraintSet.END);
            //刹车距离-----------------------------------------------------------------------------------
            originalDistanceSet = new ConstraintSet();
            originalDistanceSet.clone(mBinding.layoutDistanceExplain);

            splitDistanceSet = new ConstraintSet();
            splitDistanceSet.clone(mBinding.layoutDistanceExplain);

            // In the split distance panel the title moves to the top with a 10 dp margin and the
            // explanation sits under it, left-aligned with bias 0. Both seek bars stretch across
            // the panel with 5 dp side margins under their labels, and the distance scale follows
            // below.
            splitDistanceSet.connect(R.id.tv_brake_distance, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dp5 * 2);
            splitDistanceSet.connect(R.id.tv_brake_distance, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.START);
            splitDistanceSet.connect(R.id.tv_brake_distance, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            splitDistanceSet.connect(R.id.tv_brake_distance_explain, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP);
            splitDistanceSet.connect(R.id.tv_brake_distance_explain, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            splitDistanceSet.connect(R.id.tv_brake_distance_explain, ConstraintSet.TOP, R.id.tv_brake_distance, ConstraintSet.BOTTOM);
            splitDistanceSet.setHorizontalBias(R.id.tv_brake_distance_explain, 0.0f);

            splitDistanceSet.connect(R.id.tv_standard_vehicle, ConstraintSet.TOP, R.id.tv_brake_distance_explain, ConstraintSet.BOTTOM, dp5 * 2);

            splitDistanceSet.connect(R.id.sb_standard_vehicle, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP);
            splitDistanceSet.connect(R.id.sb_standard_vehicle, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);
            splitDistanceSet.connect(R.id.sb_standard_vehicle, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            splitDistanceSet.connect(R.id.sb_standard_vehicle, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.END);
            splitDistanceSet.connect(R.id.sb_standard_vehicle, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dp5);
            splitDistanceSet.connect(R.id.sb_standard_vehicle, ConstraintSet.TOP, R.id.tv_standard_vehicle, ConstraintSet.BOTTOM);
            splitDistanceSet.connect(R.id.sb_standard_vehicle, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp5);

            splitDistanceSet.connect(R.id.sb_your_vehicle, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP);
            splitDistanceSet.connect(R.id.sb_your_vehicle, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);
            splitDistanceSet.connect(R.id.sb_your_vehicle, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            splitDistanceSet.connect(R.id.sb_your_vehicle, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.END);
            splitDistanceSet.connect(R.id.sb_your_vehicle, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dp5);
            splitDistanceSet.connect(R.id.sb_your_vehicle, ConstraintSet.TOP, R.id.tv_yours_vehicle, ConstraintSet.BOTTOM);
            splitDistanceSet.connect(R.id.sb_your_vehicle, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp5);


            splitDistanceSet.connect(R.id.layout_distance, ConstraintSet.TOP, R.id.sb_your_vehicle, ConstraintSet.BOTTOM, dp5 * 2);
            splitDistanceSet.connect(R.id.layout_distance, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);
            splitDistanceSet.connect(R.id.layout_distance, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp5);


            //模式信息-----------------------------------------------------------------------------------
            originalModelSet = new ConstraintSet();
            originalModelSet.clone(mBinding.layoutModeInfo);

            splitModelSet = new ConstraintSet();
            splitModelSet.clone(mBinding.layoutModeInfo);
            splitModelSet.connect(R.id.iv_mode_normal_circle, ConstraintSet.TOP, R.id.layout_mode_title, ConstraintSet.BOTTOM, dp5);
            // The three mode dots shrink to 8 dp square in split mode; dp5 * 8 / 5 is 24 px when
            // dp5 is 15 px. The warning dot's start margin is dp5 * 4 / 5, which is 4 dp.
            splitModelSet.constrainWidth(R.id.iv_mode_normal_circle, dp5 * 8 / 5);
            splitModelSet.constrainHeight(R.id.iv_mode_normal_circle, dp5 * 8 / 5);
            splitModelSet.connect(R.id.iv_mode_warning_circle, ConstraintSet.TOP, R.id.iv_mode_normal_circle, ConstraintSet.BOTTOM, dp5);
            splitModelSet.constrainWidth(R.id.iv_mode_warning_circle, dp5 * 8 / 5);
            splitModelSet.constrainHeight(R.id.iv_mode_warning_circle, dp5 * 8 / 5);
            splitModelSet.connect(R.id.iv_mode_warning_circle, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dp5 * 4 / 5);
            splitModelSet.connect(R.id.iv_mode_danger_circle, ConstraintSet.TOP, R.id.iv_mode_warning_circle, ConstraintSet.BOTTOM, dp5);
            splitModelSet.constrainWidth(R.id.iv_mode_danger_circle, dp5 * 8 / 5);
            splitModelSet.constrainHeight(R.id.iv_mode_danger_circle, dp5 * 8 / 5);

            //打印和分享-----------------------------------------------------------------------------------
            originalPrintSet = new ConstraintSet();
            originalPrintSet.clone(mBinding.layoutPrint);
            splitPrintSet = new ConstraintSet();
            splitPrintSet.clone(mBinding.layoutPrint);
            // In split mode the print and share icons are pinned to their layout's end edge,
            // because initSplitUi hides the text labels beside them.
            splitPrintSet.connect(R.id.iv_print, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.START);
            splitPrintSet.connect(R.id.iv_print, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            //==========================
            originalShareSet = new ConstraintSet();
            originalShareSet.clone(mBinding.layoutShare);
            splitShareSet = new ConstraintSet();
            splitShareSet.clone(mBinding.layoutShare);
            splitShareSet.connect(R.id.iv_share, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.START);
            splitShareSet.connect(R.id.iv_share, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }
    }

    private void refreshUi(boolean isSplit) {
        // The root width always comes from SplitUtil, in both modes, before the constraint sets
        // are applied.
        ViewGroup.LayoutParams layoutParams = mBinding.layoutRoot.getLayoutParams();
        layoutParams.width = SplitUtil.getSplitWidth(requireActivity());
        mBinding.layoutRoot.setLayoutParams(layoutParams);

        if (adapter != null) {
            adapter.isSplit = isSplit;
            adapter.notifyDataSetChanged();
        }
        // Alpha is saved and restored around applyTo, because a ConstraintSet also writes back the
        // alpha it cloned, which would otherwise show or hide the plate tip in the middle of an
        // animation.
        float alpha = mBinding.layoutPlateShow.getAlpha();

        // initSet is a no-op after the first call, so the sets built from the first layout are
        // reused for every later switch.
        initSet();
        if (isSplit) {
            splitSet.applyTo(mBinding.layoutRoot);
            splitDistanceSet.applyTo(mBinding.layoutDistanceExplain);
            splitModelSet.applyTo(mBinding.layoutModeInfo);
            splitPrintSet.applyTo(mBinding.layoutPrint);
            splitShareSet.applyTo(mBinding.layoutShare);
            initSplitUi();
        } else {
            originalSet.applyTo(mBinding.layoutRoot);
            originalDistanceSet.applyTo(mBinding.layoutDistanceExplain);
            originalModelSet.applyTo(mBinding.layoutModeInfo);
            originalPrintSet.applyTo(mBinding.layoutPrint);
            originalShareSet.applyTo(mBinding.layoutShare);
            initFullUi();
        }
        mBinding.layoutPlateShow.setAlpha(alpha);
    }

    /**
     * Smaller text for split mode, and the print and share labels become INVISIBLE so only icons
     * remain. Print and share get 5 dp top and bottom padding, the save buttons 5 dp side padding,
     * and the tread and vehicle panels lose their start padding. The mode info bottom padding
     * becomes 5 dp. Every value changed here is set again in initFullUi.
     */
    private void initSplitUi() {
        mBinding.tvBrakeDistance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        mBinding.tvBrakeDistanceExplain.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));

        mBinding.tvStandardVehicle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvYoursVehicle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tv40m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));
        mBinding.tv50m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));
        mBinding.tv60m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));

        mBinding.tvTreadPatternWorn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        mBinding.tvMaintainSuggest.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvChangeTread.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvFourTreadLocate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvChangeTreadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));

        mBinding.tvPlateShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));

        mBinding.tvModeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_9));
        mBinding.tvModeWarning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_7));
        mBinding.tvModeNormal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_7));
        mBinding.tvModeDanger.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_7));

        mBinding.tvVehicleInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        // Limiting the tab labels to 6 ems keeps them within the narrower split layout; full mode
        // restores 12.
        mBinding.tvVehicleInfo.setMaxEms(6);

        mBinding.tvTreadInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvTreadInfo.setMaxEms(6);

        mBinding.etLicencePlateNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.etVehicleBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.etVehicleSerial.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.etVehicleModelYear.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));

        mBinding.tvTreadLfInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvTreadRfInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvTreadLrInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvTreadRrInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));

        mBinding.tvSaveVehicleInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tvSaveTreadInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));

        mBinding.tvPrint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_11));
        mBinding.tvShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_11));

        mBinding.layoutPrint.setPadding(mBinding.layoutPrint.getPaddingLeft(), dp5, mBinding.layoutPrint.getPaddingRight(), dp5);
        mBinding.layoutShare.setPadding(mBinding.layoutShare.getPaddingLeft(), dp5, mBinding.layoutShare.getPaddingLeft(), dp5);

        mBinding.tvSaveVehicleInfo.setPadding(dp5, mBinding.tvSaveVehicleInfo.getPaddingTop(), dp5, mBinding.tvSaveVehicleInfo.getPaddingBottom());
        mBinding.tvSaveTreadInfo.setPadding(dp5, mBinding.tvSaveVehicleInfo.getPaddingTop(), dp5, mBinding.tvSaveVehicleInfo.getPaddingBottom());

        mBinding.layoutTreadInfo.setPadding(0, mBinding.layoutTreadInfo.getPaddingTop(), mBinding.layoutTreadInfo.getPaddingRight(), mBinding.layoutTreadInfo.getPaddingBottom());
        mBinding.layoutVehicleInfo.setPadding(0, mBinding.layoutVehicleInfo.getPaddingTop(), mBinding.layoutVehicleInfo.getPaddingRight(), mBinding.layoutVehicleInfo.getPaddingBottom());

        mBinding.tvPrint.setVisibility(View.INVISIBLE);
        mBinding.tvShare.setVisibility(View.INVISIBLE);

        mBinding.layoutModeInfo.setPadding(mBinding.layoutModeInfo.getPaddingLeft(),
                mBinding.layoutModeInfo.getPaddingTop(),
                mBinding.layoutModeInfo.getPaddingRight(),
                dp5);
    }

    /**
     * Restores the full-screen text sizes, paddings and label visibility for every view
     * initSplitUi changes. Print and share padding is set to 0 sideways and 10 dp top and bottom.
     * The save buttons get 20 dp side padding. The tread and vehicle panels get a start padding of
     * dp5 * 18 / 5, which is 18 dp, or 54 px when dp5 is 15 px.
     */
    private void initFullUi() {
        mBinding.tvBrakeDistance.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));
        mBinding.tvBrakeDistanceExplain.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));

        mBinding.tvStandardVehicle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        mBinding.tvYoursVehicle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        mBinding.tv40m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tv50m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
        mBinding.tv60m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));

        mBinding.tvTreadPatternWorn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));
        mBinding.tvMaintainSuggest.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));
        mBinding.tvChangeTread.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvFourTreadLocate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvChangeTreadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));

        mBinding.tvPlateShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_24));

        mBinding.tvModeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_11));
        mBinding.tvModeWarning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_9));
        mBinding.tvModeNormal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_9));
        mBinding.tvModeDanger.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_9));

        mBinding.tvVehicleInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvVehicleInfo.setMaxEms(12);

        mBinding.tvTreadInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvTreadInfo.setMaxEms(12);

        mBinding.etLicencePlateNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.etVehicleBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.etVehicleSerial.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.etVehicleModelYear.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));

        mBinding.tvTreadLfInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvTreadRfInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvTreadLrInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvTreadRrInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));

        mBinding.tvSaveVehicleInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvSaveTreadInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));

        mBinding.tvPrint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        mBinding.tvShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));


        mBinding.layoutPrint.setPadding(0, dp5 * 2, 0, dp5 * 2);
        mBinding.layoutShare.setPadding(0, dp5 * 2, 0, dp5 * 2);

        mBinding.tvSaveVehicleInfo.setPadding(dp5 * 4, mBinding.tvSaveVehicleInfo.getPaddingTop(), dp5 * 4, mBinding.tvSaveVehicleInfo.getPaddingBottom());
        mBinding.tvSaveTreadInfo.setPadding(dp5 * 4, mBinding.tvSaveVehicleInfo.getPaddingTop(), dp5 * 4, mBinding.tvSaveVehicleInfo.getPaddingBottom());

        mBinding.layoutTreadInfo.setPadding(dp5 * 18 / 5, mBinding.layoutTreadInfo.getPaddingTop(), mBinding.layoutTreadInfo.getPaddingRight(), mBinding.layoutTreadInfo.getPaddingBottom());
        mBinding.layoutVehicleInfo.setPadding(dp5 * 18 / 5, mBinding.layoutVehicleInfo.getPaddingTop(), mBinding.layoutVehicleInfo.getPaddingRight(), mBinding.layoutVehicleInfo.getPaddingBottom());

        mBinding.tvPrint.setVisibility(View.VISIBLE);
        mBinding.tvShare.setVisibility(View.VISIBLE);
        //layout_mode_info
        mBinding.layoutModeInfo.setPadding(mBinding.layoutModeInfo.getPaddingLeft(),
                mBinding.layoutModeInfo.getPaddingTop(),
                mBinding.layoutModeInfo.getPaddingRight(),
                dp5 * 2);
    }
}
