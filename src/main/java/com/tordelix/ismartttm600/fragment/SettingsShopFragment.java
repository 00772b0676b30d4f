/*
 * Lets the user view and edit the shop's name, address, phone, email and logo, then saves them
 * locally and uploads them. initView and the cancel button fill the fields from PreferencesManager
 * and the logo from logo.jpg under Constants.PATH_LOCAL_FILE_SHOP_LOGO. Picking a logo opens the
 * image gallery, and onActivityResult holds the chosen image in tempLogo without writing it.
 * Confirm checks the fields in order and stops at the first failure with a one-button dialog.
 * Otherwise it writes tempLogo to logo.jpg, stores the texts in preferences, saves the shop file
 * through FileUtil, and only on that success sends everything through HttpService.
 */
package com.tordelix.ismartttm600.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.base.BaseFragment;
import com.tordelix.ismartttm600.base.BaseResult;
import com.tordelix.ismartttm600.databinding.FragmentSettingsShopBinding;
import com.tordelix.ismartttm600.net.HttpService;
import com.tordelix.ismartttm600.utils.CommonUtil;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.FileUtil;
import com.tordelix.ismartttm600.utils.MmkvUtils;
import com.tordelix.ismartttm600.utils.PreferencesManager;
import com.tordelix.ismartttm600.utils.StringUtils;
import com.tordelix.ismartttm600.widget.CommonDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

public class SettingsShopFragment extends BaseFragment<FragmentSettingsShopBinding> implements View.OnClickListener {
    private static final String TAG = "SettingsShopFragment";
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final String LOGO_NAME = "logo.jpg";
    private static final int PHOTO_RESOULT = 4;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    private static final int CROP_REQUEST_CODE = 4;
    /**
     * Logo decoded from logo.jpg by initView or cancel, shown until a new pick replaces it.
     */
    private Bitmap bm;
    /**
     * Holds only the most recent dialog; showTipsDialog replaces it on every call.
     */
    private CommonDialog tipsDialog;
    /**
     * Image picked from the gallery but not yet written to disk; null when nothing is picked, when
     * the pick was too large, or when decoding failed.
     */
    private Bitmap tempLogo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_shop;
    }

    @Override
    protected void initView() {
        mBinding.confirm.setOnClickListener(this);
        mBinding.cancel.setOnClickListener(this);
        mBinding.selectLogo.setOnClickListener(this);
        // Absent keys give "", so a first run shows empty fields.
        mBinding.shopName.setText(PreferencesManager.getInstance(getContext()).get(Constants.KEY_SHOP_NAME, ""));
        mBinding.shopAddress.setText(PreferencesManager.getInstance(getContext()).get(Constants.KEY_SHOP_ADDRESS, ""));
        mBinding.shopTel.setText(PreferencesManager.getInstance(getContext()).get(Constants.KEY_SHOP_TEL, ""));
        mBinding.shopEmail.setText(PreferencesManager.getInstance(getContext()).get(Constants.KEY_SHOP_EMAIL, ""));
        // With no saved logo file the image view keeps whatever the layout gives it.
        File targetFile = new File(Constants.PATH_LOCAL_FILE_SHOP_LOGO+File.separator+LOGO_NAME);
        if(targetFile.exists()){
            bm = BitmapFactory.decodeFile(Constants.PATH_LOCAL_FILE_SHOP_LOGO+File.separator+LOGO_NAME);
            mBinding.selectLogo.setImageBitmap(bm);
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; only the three ids below have a branch.
        int i = v.getId();//confirm,cancel,select_logo,
        if (i == R.id.confirm) {
            String shopName = mBinding.shopName.getText().toString();
            String shopAddress = mBinding.shopAddress.getText().toString();
            String shopTel = mBinding.shopTel.getText().toString();
            String shopEmail = mBinding.shopEmail.getText().toString();
            File logoFile = new File(Constants.PATH_LOCAL_FILE_SHOP_LOGO+ File.separator+LOGO_NAME);
            // Checks run name, address, phone, email, so the dialog always reports the first
            // failing field and nothing is saved.
            if (StringUtils.isEmpty(shopName.trim())) {
                showTipsDialog(getString(R.string.name_no_empty));
                return;
            }
            if (StringUtils.isEmpty(shopAddress.trim())) {
                showTipsDialog(getString(R.string.address_no_empty));
                return;
            }
            if (StringUtils.isEmpty(shopTel.trim())) {
                showTipsDialog(getString(R.string.phone_no_empty));
                return;
            }
            // A number passes if it fits either the mobile pattern or the landline pattern, e.g.
            // 13812345678 or 010-1234567.
            if (!isPhoneNo(mBinding.shopTel.getText().toString().trim())&&!isTelNo(mBinding.shopTel.getText().toString().trim())) {
                showTipsDialog(getString(R.string.phone_format_error));
                return;
            }
            if (StringUtils.isEmpty(shopEmail.trim())) {
                showTipsDialog(getString(R.string.email_no_empty));
                return;
            }
            if (!isEmail(mBinding.shopEmail.getText().toString().trim())) {//邮箱格式错误
                showTipsDialog(getString(R.string.email_format_error));
                return;
            }
            // A picked logo is written to disk before the upload call, so logoFile points at the
            // new image. Saving recycles the bitmap it gets, so it gets a copy: tempLogo stays shown.
            if(tempLogo!=null){
                saveImageToGallery(getContext(),tempLogo.copy(tempLogo.getConfig(),false));
            }

            // The new values go into the preferences first: the shop file is written from them.
            PreferencesManager.getInstance(getContext()).put(Constants.KEY_SHOP_NAME, shopName);
            PreferencesManager.getInstance(getContext()).put(Constants.KEY_SHOP_ADDRESS, shopAddress);
            PreferencesManager.getInstance(getContext()).put(Constants.KEY_SHOP_TEL, shopTel);
            PreferencesManager.getInstance(getContext()).put(Constants.KEY_SHOP_EMAIL, shopEmail);
            // The returned boolean decides the dialog, and the upload below happens only on true.
            if (FileUtil.saveShopDataToLocal(getContext())) {  //保存店铺信息到文件
                showTipsDialog(getString(R.string.save_success));
                // The request's result is only logged and does not change what is stored here.
                setTtmDeviceInfo(shopAddress,shopTel,shopEmail,logoFile);
            } else {
                showTipsDialog(getString(R.string.save_failed));
            }


        } else if (i == R.id.cancel) {
            // Restores the stored texts and logo; tempLogo is not cleared, so a picked image stays
            // pending and a later confirm still saves it.
            mBinding.shopName.setText(PreferencesManager.getInstance(getContext()).get(Constants.KEY_SHOP_NAME, ""));
            mBinding.shopAddress.setText(PreferencesManager.getInstance(getContext()).get(Constants.KEY_SHOP_ADDRESS, ""));
            mBinding.shopTel.setText(PreferencesManager.getInstance(getContext()).get(Constants.KEY_SHOP_TEL, ""));
            mBinding.shopEmail.setText(PreferencesManager.getInstance(getContext()).get(Constants.KEY_SHOP_EMAIL, ""));
            File targetFile = new File(Constants.PATH_LOCAL_FILE_SHOP_LOGO+File.separator+LOGO_NAME);
            if(targetFile.exists()){
                bm = BitmapFactory.decodeFile(Constants.PATH_LOCAL_FILE_SHOP_LOGO+File.separator+LOGO_NAME);
                mBinding.selectLogo.setImageBitmap(bm);
            }

        } else if (i == R.id.select_logo) {// 打开相册
            // Requests any image type from external media; the reply arrives in onActivityResult
            // with ALBUM_REQUEST_CODE.
            Intent intent=new Intent(Intent.ACTION_PICK,null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
            startActivityForResult(intent, ALBUM_REQUEST_CODE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("dev shop","onResume");
    }

    /**
     * 显示从相册选取的图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; only the album request is handled.
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                // A cancelled pick usually returns no Intent, which ends here with the previous
                // image untouched.
                if (data == null) {
                    return;
                }
                // Cleared before the size check, so a pick that is too large also discards an
                // earlier pending pick.
                tempLogo = null;
                String path = FileUtil.getPath(getContext(),data.getData());
                long fileSize = 0;
                try {
                    // If getPath returns null, new File throws NullPointerException, which is
                    // caught here, leaving fileSize at 0 so the size check passes.
                    fileSize = FileUtil.getFileSize(new File(path));//上传的文件大小
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 1024 * 200 = 204800 bytes; a 250 KB file shows the dialog and returns before
                // decoding.
                if (fileSize > 1024 * 200) { // 限制大小200Kb
                    try {
                        showTipsDialog(getString(R.string.image_too_big));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // getBitmapFromUri returns null on failure, which clears the image view and leaves
                // nothing to save.
                tempLogo=this.getBitmapFromUri(data.getData());
                mBinding.selectLogo.setImageBitmap(tempLogo);
                break;
        }
    }

    //save bitmap to sdcard
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Makes the folder if missing, replaces logo.jpg with a scaled JPEG at quality 80, then
        // recycles both bitmaps, so callers must pass a bitmap they will not use again.
        File appDir = new File(Constants.PATH_LOCAL_FILE_SHOP_LOGO);
        Log.i(TAG,appDir.getAbsolutePath());
        if (!appDir.exists()) {
            Log.e(TAG,"去创建文件夹");
            appDir.mkdirs();
        }
        File file = new File(appDir, LOGO_NAME);
        try {
            if (file.exists()) {
                file.delete();
            }
            Log.e(TAG,"开始保存图片");
            FileOutputStream fos = new FileOutputStream(file);
             // The scaled copy, not bmp, is what gets written.
             Bitmap temp= CommonUtil.INSTANCE.imageScale(bmp,200,0);
            temp.compress(Bitmap.CompressFormat.JPEG,80,fos);
            fos.flush();
            fos.close();
            bmp.recycle();
            temp.recycle();
            //通知系统相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG,"保存图片失败:" + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG,"保存图片失败:" + e.toString());
        }
    }

    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            // Any failure, including a bad or unreadable Uri, is logged and turned into null.
            return MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * check email format
     *
     * @param email
     * @return true or false
     */
    public static boolean isEmail(String email) {
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
    /**
     * check phone format
     *
     * @param number
     * @return true or false
     */

    public static boolean isPhoneNo(String number) {
        // Anchored at both ends, so find acts as a full match: 11 digits starting with 1 and then
        // 3 to 9, e.g. 13812345678 passes and 12812345678 fails.
        String regex = "^1[3456789]\\d{9}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(number);
        return matcher.find();
    }
    /**
     * 判断是否为固定电话
     */
    public static boolean isTelNo(String number) {
        // The length picks the pattern: longer than 9 characters needs 0, 2 or 3 digits, a hyphen
        // and 5 to 10 digits; 9 or fewer needs 6 to 9 digits not starting with 0, e.g. 12345678.
        String areaCodeTel = "^[0][0-9]{2,3}-[0-9]{5,10}$";//固定电话以0开头
        String tel = "^[1-9]{1}[0-9]{5,8}$";//不带区号的号码不以0开头
        Pattern p1 = null,p2=null;
        Matcher m = null;
        boolean b = false;
        p1 = Pattern.compile(areaCodeTel);
        p2=Pattern.compile(tel);
        if(number.length()>9) {//带区号，区号以0开头
            m = p1.matcher(number);
            b = m.matches();
        }else{//不带区号
            m=p2.matcher(number);
            b=m.matches();
        }
        return b;
    }
    //上传店铺信息
    public void setTtmDeviceInfo(String shopAddress,String number,String shopEmail,File logoFile){
        // An empty stored serial is replaced by a fixed serial string before the request is built.
        String sn= MmkvUtils.getInstance().getSn();
        HttpService.getInstance().setTtmDeviceInfo(StringUtils.isEmpty(sn)?"807010000003":sn,shopAddress,number,shopEmail,logoFile, new Subscriber<BaseResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                  e.printStackTrace();
            }

            @Override
            public void onNext(BaseResult baseResult) {
                // Code "200", in any case, is logged as success and any other code as failure;
                // nothing else reacts to the result.
                if(baseResult!=null){
                    Log.i("dev BaseResult",baseResult.getCode());
                    if(baseResult.getCode().equalsIgnoreCase("200")){
                        Log.i("dev setTtmDeviceInfo",getString(R.string.save_success));
                    }else {
                        Log.i("dev setTtmDeviceInfo",getString(R.string.save_failed));
                    }
                }
            }
        });
    }
    private void showTipsDialog(String tips) {
        // A new dialog with only the confirm button is built and shown on every call.
        tipsDialog = new CommonDialog(getContext(), getString(R.string.tip), tips);

        tipsDialog.hideCancel();

        tipsDialog.show();
    }
}
