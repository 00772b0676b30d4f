/*
 * Shows a system settings screen with two dropdowns, one for language and one for printer, each
 * filled from a fixed two-entry list through an ArrayAdapter using the report spinner layout.
 * initView wires confirm and cancel to onClick. onClick branches on confirm, cancel and
 * select_logo, but every branch is empty, so clicks change nothing and no choice is read or
 * stored.
 */
package com.tordelix.ismartttm600.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ArrayAdapter;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.base.BaseFragment;
import com.tordelix.ismartttm600.databinding.FragmentSettingsSystemBinding;

import java.util.ArrayList;
import java.util.List;

public class SettingsSystemFragment extends BaseFragment<FragmentSettingsSystemBinding> implements View.OnClickListener {
    private static final String TAG = "SettingsShopFragment";
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final String LOGO_NAME = "logo.jpg";
    private static final int PHOTO_RESOULT = 4;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    private static final int CROP_REQUEST_CODE = 4;
    private Bitmap tempLogo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_system;
    }

    /**
     * Filled by initView; a second initView on the same instance would append each entry again.
     */
    private List<String> languages = new ArrayList<>();
    private List<String> printers = new ArrayList<>();

    @Override
    protected void initView() {
        mBinding.confirm.setOnClickListener(this);
        mBinding.cancel.setOnClickListener(this);

        languages.add("中文");
        languages.add("英文");

        printers.add("打印机1");
        printers.add("打印机2");

        // Both adapters use the same row layout and read directly from the lists above.
        ArrayAdapter languageAdapter = new ArrayAdapter<String>(getContext(), R.layout.layout_report_spinner_checked_view, languages);
        mBinding.settingLanguages.setAdapter(languageAdapter);

        ArrayAdapter printersAdapter = new ArrayAdapter<String>(getContext(), R.layout.layout_report_spinner_checked_view, printers);
        mBinding.settingPrinters.setAdapter(printersAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only confirm and cancel get this listener in initView, so the select_logo branch is
        // reached only if a view with that id is given it.
        int i = v.getId();
        if (i == R.id.confirm) {

        } else if (i == R.id.cancel) {

        } else if (i == R.id.select_logo) {

        }

    }




}
