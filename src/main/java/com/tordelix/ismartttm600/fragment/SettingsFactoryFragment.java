/*
 * Lets the user choose a backup folder, saves it in preferences, copies the app's local data
 * folder into it, and restores records and files from it. The chosen path lives in `backupPath`,
 * which is loaded in `initView`, set by the folder chooser and cleared by tapping the field's
 * right-hand icon. `onClick` checks that path before backing up or restoring. Backup also needs
 * `mList` to be non-empty; the view model's LiveData fills `mList` after the first `onResume`.
 * Restore copies the folder into a staging directory and reads records from a restore database
 * there. It inserts those records through the view model, then copies three subfolders back.
 */
package com.tordelix.ismartttm600.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.codekidlabs.storagechooser.StorageChooser;
import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.TTM600Application;
import com.tordelix.ismartttm600.base.BaseFragment;
import com.tordelix.ismartttm600.data.MeasurementRecord;
import com.tordelix.ismartttm600.data.MeasurementRecordDatabase;
import com.tordelix.ismartttm600.databinding.FragmentSettingsFactoryBinding;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.FileUtil;
import com.tordelix.ismartttm600.utils.PreferencesManager;
import com.tordelix.ismartttm600.utils.ToastUtil;
import com.tordelix.ismartttm600.utils.Tools;
import com.tordelix.ismartttm600.viewModel.MeasurementRecordViewModel;
import com.tordelix.ismartttm600.viewModel.MeasurementRecordViewModelFactory;
import com.tordelix.ismartttm600.widget.CommonDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SettingsFactoryFragment extends BaseFragment<FragmentSettingsFactoryBinding> implements View.OnClickListener {
    /**
     * Built once by `showTipsDialog` and reused on every later call.
     */
    private CommonDialog tipsDialog;
    private static final int EX_FILE_PICKER_RESULT = 0;
    /**
     * Null means no folder is chosen, and backup and restore check this. `initView` loads it from
     * preferences, the chooser sets it, and the clear icon resets it to null.
     */
    private String backupPath;//保存路径
    private MeasurementRecordViewModel viewModel;
    /**
     * The observer replaces this list as a whole. It starts empty, so backup reports "no data"
     * until the first emission arrives.
     */
    private List<MeasurementRecord> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check runs this setup once per fragment instance. The observer is registered a
        // single time and the staging folder is emptied only on the first resume.
        if (viewModel == null) {
            MeasurementRecordViewModelFactory factory = new MeasurementRecordViewModelFactory(((TTM600Application) getActivity().getApplication()).getDatabase().measurementRecordDao());
            viewModel = new MeasurementRecordViewModel(((TTM600Application) getActivity().getApplication()).getDatabase().measurementRecordDao());
            // Bound to the fragment's lifecycle, so updates stop when the fragment is destroyed.
            viewModel.getAllMeasurementRecords().observe(this, measurementRecords -> mList = measurementRecords);
            // Deletes each file listed under the restore staging path, so a new restore starts
            // without leftovers.
            for (String file1 : FileUtil.getAllFilePath(new File(Constants.PATH_RESTORE))) {
                File file = new File(file1);
                if (file.exists())
                    file.delete();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_factory;
    }

    @Override
    protected void initView() {
        // An empty stored string means no folder was saved, and `backupPath` then stays null.
        if (!"".equals(PreferencesManager.getInstance(getContext()).get(Constants.KEY_BACKUP_PATH, ""))) {
            backupPath = PreferencesManager.getInstance(getContext()).get(Constants.KEY_BACKUP_PATH, "");
            mBinding.folderPath.setText(backupPath);
        }
        mBinding.selectFolder.setOnClickListener(this);
        mBinding.backup.setOnClickListener(this);
        mBinding.restore.setOnClickListener(this);
        mBinding.folderPath.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of `getCompoundDrawables` is the end (right) drawable, which serves as
                // the clear icon.
                Drawable drawable = mBinding.folderPath.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit test for the clear icon. With width 400, right padding 16 and a 48-pixel
                // icon, a release at x > 336 clears the path. The method returns false either way,
                // so the event is not consumed.
                if (event.getX() > mBinding.folderPath.getWidth()
                        - mBinding.folderPath.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    //清空数据
                    PreferencesManager.getInstance(getContext()).put(Constants.KEY_BACKUP_PATH, "");
                    mBinding.folderPath.setText("");
                    backupPath = null;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectFolder:
                // Debounces repeated taps so only one chooser opens.
                if (!Tools.isFastClick()) {
                    try {
                        StorageChooser chooser = new StorageChooser.Builder()
                                .withActivity(getActivity())
                                .withFragmentManager(getActivity().getFragmentManager())
                                .withMemoryBar(false)
                                .allowCustomPath(true)
                                .skipOverview(true)
                                .setType("dir")
                                .build();
                        // Get the path that the user has chosen
                        chooser.setOnSelectListener(new StorageChooser.OnSelectListener() {
                            @Override
                            public void onSelect(String path) {
                                // Rejects a folder whose path ends with `ROOT_PATH` or lies inside
                                // the app's own data folder, since that folder is the backup
                                // source.
                                if (path.endsWith(Constants.ROOT_PATH) || path.startsWith(Constants.PATH_LOCAL_FILE_TTM600)) {
                                    ToastUtil.show(getString(R.string.toast_not_readable));
                                } else {
                                    // The path is saved to preferences at once, so it survives the
                                    // next `initView`.
                                    backupPath = path;
                                    PreferencesManager.getInstance(getContext()).put(Constants.KEY_BACKUP_PATH, backupPath);
                                    mBinding.folderPath.setText(backupPath);
                                }
                            }
                        });
                        // 执行选择动作
                        chooser.show();
                    } catch (Throwable e) {
                        // Any failure while building or showing the chooser is only logged;
                        // `backupPath` keeps its old value.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.backup:
                // Three outcomes: with no folder the tips dialog opens; with a folder but an empty
                // `mList` a "no data" toast appears; otherwise a confirm dialog is shown first.
                if (backupPath != null) {
                    if (mList.size() > 0) {
                        CommonDialog dlg = new CommonDialog(getContext(), getString(R.string.tip), getString(R.string.cover_database_tip));
                        dlg.setOnConfirmClickedAutoDismissListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the app's data folder into the chosen folder. If either
                                // folder is missing, nothing is copied and no toast appears.
                                File directoryToBeCopied = new File(Constants.PATH_LOCAL_FILE_TTM600);
                                File destinationDirectory = new File(backupPath);
                                try {
                                    if (directoryToBeCopied.exists() && destinationDirectory.exists()) {
                                        if (FileUtil.copyDirectoryOrFileToDirectory(directoryToBeCopied, destinationDirectory, false))
                                            ToastUtil.show(getString(R.string.backup_success));
                                        else
                                            ToastUtil.show(getString(R.string.backup_failed));
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(getString(R.string.backup_failed));
                                }

                            }
                        });
                        dlg.show();
                    } else {
                        ToastUtil.show(getString(R.string.no_data_tip));
                    }
                } else
                    showTipsDialog();
                break;
            case R.id.restore:
                // When no folder is chosen, restore does nothing at all.
                if (backupPath != null) {
                    File directoryToBeCopied = new File(backupPath);
                    File destinationDirectory = new File(Constants.PATH_RESTORE);
                    // The staging folder must exist before the copy, or the existence check below
                    // skips the restore.
                    if (!destinationDirectory.exists()) {
                        destinationDirectory.mkdirs();
                    }
                    try {
                        if (directoryToBeCopied.exists() && destinationDirectory.exists()) {
                            // The order matters. The backup is first staged so the restore
                            // database can be opened from it. Its records are then inserted, the
                            // `Constants.RESTORE` folder is cleared and deleted, and finally the
                            // files are copied back.
                            if (FileUtil.copyDirectoryOrFileToDirectory(directoryToBeCopied, destinationDirectory, true)) {
                                //copy db
                                viewModel.insertAll(MeasurementRecordDatabase.Companion.getRestoreDatabase(getContext()).measurementRecordDao().getAllRestoreMeasurementRecords());
                                //clear temp data
                                File file = new File(Constants.RESTORE);
                                if (file.exists()) {
                                    FileUtil.clearDirs(file);
                                    FileUtil.deleteFile(file.getPath());
                                }
                                //copy pic and model
                                boolean flag1, flag2, flag3;
                                try {
                                    // Each subfolder is copied back on its own, and all three must
                                    // succeed for the success toast. An IOException in one skips
                                    // the rest and shows the failure toast.
                                    flag1 = FileUtil.copyDirectoryOrFileToDirectory(new File(backupPath + File.separator + "iSmartTTM600/shoplogo"), new File(Constants.PATH_LOCAL_FILE_TTM600));
                                    flag2 = FileUtil.copyDirectoryOrFileToDirectory(new File(backupPath + File.separator + "iSmartTTM600/modedata"), new File(Constants.PATH_LOCAL_FILE_TTM600));
                                    flag3 = FileUtil.copyDirectoryOrFileToDirectory(new File(backupPath + File.separator + "iSmartTTM600/shopdata"), new File(Constants.PATH_LOCAL_FILE_TTM600));
                                    if (flag1 && flag2 && flag3)
                                        ToastUtil.show(getString(R.string.restore_success));
                                    else
                                        ToastUtil.show(getString(R.string.restore_failed));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.show(getString(R.string.restore_failed));
                                }
                            } else {
                                ToastUtil.show(getString(R.string.restore_failed));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show(getString(R.string.restore_failed));
                    }
                }
                break;
            default:
                showTipsDialog();
                break;
        }
    }

    //备份路径提示框
    private void showTipsDialog() {
        // Created on first use; `hideCancel` leaves only the confirm button.
        if (tipsDialog == null) {
            tipsDialog = new CommonDialog(getContext(), getString(R.string.tip), getString(R.string.settings_backup_tips));
            tipsDialog.hideCancel();
        }
        tipsDialog.show();
    }
}
