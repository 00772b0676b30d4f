/*
 * Wraps the default MMKV key-value store behind a lazily created shared instance, with a typed
 * getter and setter for each stored setting. Setters write to the store and then, for most keys,
 * call every registered DataChangedListener with the key that changed. saveLastBluetooth and
 * saveCameraId write without notifying. The order-number pair keeps one counter per day, keyed by
 * the current date number.
 */
package com.tordelix.ismartttm600.utils;

import com.tordelix.ismartttm600.TTM600Application;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MmkvUtils {

    private static MmkvUtils mMmkvUtils;

    private MMKV kv;

    /**
     * addOnDataChangedListener skips a listener already present, so each one is called once per
     * change, in the order it was added.
     */
    private List<DataChangedListener> listeners = new ArrayList<>();

    public interface DataChangedListener{
        void onDataChanged(String key);
    }

    public void addOnDataChangedListener(DataChangedListener l){
        if (!listeners.contains(l)){
            listeners.add(l);
        }
    }

    public void removeOnDataChangedListener(DataChangedListener l){
        listeners.remove(l);
    }

    /**
     * Listeners must not add or remove listeners from inside onDataChanged, because the for-each
     * over this ArrayList would then throw ConcurrentModificationException.
     */
    private void notifyDataChanged(String key){
        for (DataChangedListener l:listeners){
            l.onDataChanged(key);
        }
    }

    /**
     * MMKV has to be initialized with the application context before defaultMMKV can be used, so
     * this order is required. Calling the public constructor again re-initializes MMKV and yields
     * a separate listener list, so shared use goes through getInstance.
     */
    public MmkvUtils(){
        MMKV.initialize(TTM600Application.Companion.getContext());
        kv = MMKV.defaultMMKV();
    }

    public static MmkvUtils getInstance(){
        if (mMmkvUtils==null){
            mMmkvUtils = new MmkvUtils();
        }
        return mMmkvUtils;
    }


    /*
    协议是否同意
     */
    private static final String KEY_AGREEMENT_IS_AGREE = "agreement_is_agree";

    public void setAgreementIsAgree(boolean isAgree){
        kv.putBoolean(KEY_AGREEMENT_IS_AGREE,isAgree);
        notifyDataChanged(KEY_AGREEMENT_IS_AGREE);
    }

    public boolean getAgreementIsAgree(){
        // Reads false until setAgreementIsAgree has stored a value.
        return kv.getBoolean(KEY_AGREEMENT_IS_AGREE,false);
    }


    public MMKV getMmkv(){
        return kv;
    }


    /**
     * 权限请求
     */
    //是否第一次申请权限
    private static final String KEY_FIRSR_APPLY_PERMISSION="is_first_apply_permission";
    public boolean isFirstApplyPermission(){
        // Reads true until the overload taking a boolean stores false.
        return kv.getBoolean(KEY_FIRSR_APPLY_PERMISSION,true);
    }

    public void isFirstApplyPermission(boolean isFirstApply){
        kv.putBoolean(KEY_FIRSR_APPLY_PERMISSION,isFirstApply);
        notifyDataChanged(KEY_FIRSR_APPLY_PERMISSION);
    }


    /**
     * 生成测量流水号 ： 格式：日期+流水数，例：202006010001
     */
    public long setOrderNumber(){
        // For a day number D with no stored counter, getOrderNumber returns D*10000, so the first
        // call stores and returns D*10000+1 and the next call returns D*10000+2, each under the
        // key D.
        String key = "" + DateUtils.nowDateFormatYMD();
        long o = getOrderNumber();
        o+=1;
        kv.putLong(key,o);
        notifyDataChanged(key);
        return o;
    }

    public long getOrderNumber(){
        String key = "" + DateUtils.nowDateFormatYMD();
        long l = kv.getLong(key, 0);
        // A stored 0 means today has no counter yet, so the base D*10000 is used instead.
        if (l==0){
            l = DateUtils.nowDateFormatYMD() * 10000L;
        }
        return l;
    }


    private static final String KEY_LAST_BLUETOOTH="last_bluetooth";
    /**
     * Listeners are not told of this write.
     */
    public void saveLastBluetooth(String name){
        kv.putString(KEY_LAST_BLUETOOTH,name);
    }

    public String getLastBluetooth(){
        return kv.getString(KEY_LAST_BLUETOOTH,"");
    }

    /**
     * 获取设备唯一序列号
     */
    private static final String KEY_SN="sn";

    public void saveSn(String sn){
        kv.putString(KEY_SN,sn);
        notifyDataChanged(KEY_SN);
    }

    public String getSn(){
        return kv.getString(KEY_SN,"");
    }


    private static final String KEY_CAMERA_ID="camera_id";

    /**
     * Also written without notifying listeners.
     */
    public void saveCameraId(String cameraId){
        kv.putString(KEY_CAMERA_ID,cameraId);
    }

    public String getCameraId(){
        return kv.getString(KEY_CAMERA_ID,"");
    }


    /**
     * 蓝牙模块固件版本
     */
    private static final String KEY_BLUETOOTH_FIRMWARE_VERSION="bluetooth_firmware_version";
    public void saveBluetoothFirmwareVersion(String version){
        kv.putString(KEY_BLUETOOTH_FIRMWARE_VERSION,version);
        notifyDataChanged(KEY_BLUETOOTH_FIRMWARE_VERSION);
    }
    public String getBluetoothFirmwareVersion(){
        return kv.getString(KEY_BLUETOOTH_FIRMWARE_VERSION,"");
    }

}
