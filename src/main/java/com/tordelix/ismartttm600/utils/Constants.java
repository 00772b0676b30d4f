/*
 * Holds app-wide constants: string keys, Bluetooth command and reply strings, connection-state
 * codes, and storage paths built from the external storage root when the class first loads.
 * Several fields are mutable statics that act as shared global state, such as the current
 * Bluetooth connection state, the device-kind flag and the tyre count.
 */
package com.tordelix.ismartttm600.utils;

import android.os.Environment;

import java.io.File;

public class Constants {
    public static final String SN = "sn";
    public static final String CAMERA_ID = "camera_id";
    public static final String DETECTION_MODE_ALL = "detection_mode_all";
    public static final String AGREEMENT_IS_AGREE = "agreement_is_agree";
    public static final String IS_FIRST_APPLY_PERMISSION = "is_first_apply_permission";
    public static final String BLUETOOTH_FIRMWARE_VERSION = "bluetooth_firmware_version";
    public static final String LAST_BLUETOOTH = "last_bluetooth";
    //蓝牙固件的路径. 永久路径
    public static final String BLUETOOTH_FIRMWARE_VERSION_FILE_PATH = Environment.getExternalStorageDirectory().toString() + "/TTM600/" + "downloadbin_ss_ttm.bin";
    //蓝牙固件校验通过后的回复
    public static final String REPLAY_BLUETOOTH_FIRMWARE_SEND_DATA_SUCCESS = "01010101010101010101";
    //蓝牙固件校验未通过回复
    public static final String REPLAY_BLUETOOTH_FIRMWARE_SEND_DATA_FAIL = "00000000000000000000";
    //蓝牙连接状态-未连接
    public static final int BLUETOOTH_CONNECT_STATE_DISCONNECT = -1;
    //蓝牙连接状态-连接中
    public static final int BLUETOOTH_CONNECT_STATE_CONNECTING = 0;
    //蓝牙连接状态-已连接
    public static final int BLUETOOTH_CONNECT_STATE_CONNECTED = 1;

    public static final String COMMAND_GET_SN = "0300000500";//寄存器读取SN序列号
    public static final String COMMAND_GET_ELECTRIC_QUANTITY = "0100000500"; //寄存器读取剩余电量

    public final static String COMMAND_BLUETOOTH_FIRMWARE_REFRESH_STATE = "A5A3A71122334455F51A";//蓝牙检查更新状态指令
    public final static String COMMAND_BLUETOOTH_FIRMWARE_INSTALL = "5A3A7A5544332211648E";//蓝牙执行头部发送固件指令
    public final static String COMMAND_BLUETOOTH_FIRMWARE_CLEAR_CACHE = "A6A4A822446688AADCEC";//蓝牙清楚缓存指令
    public final static String BLUETOOTH_FIRMWARE_INSTALL_SUCCESS = "9999999999999999";//固件校验成功
    /**
     * Mutable global that starts at BLUETOOTH_CONNECT_STATE_DISCONNECT; the three state constants
     * above are -1, 0 and 1.
     */
    public static int BLUETOOTH_CONNECT_STATE = BLUETOOTH_CONNECT_STATE_DISCONNECT;

    //存放主储存中的地址
    public static String ROOT_PATH = Environment.getExternalStorageDirectory().getPath();
    public static String iSmartTTM600 = "iSmartTTM600";
    /**
     * With a root of /sdcard this gives /sdcard/iSmartTTM600. The modedata, shopdata and shoplogo
     * paths repeat the literal folder name rather than reading iSmartTTM600, so changing that
     * field does not move them.
     */
    public static String PATH_LOCAL_FILE_TTM600 = ROOT_PATH + File.separator + iSmartTTM600;
    public static String PATH_LOCAL_LOG_TTM600 = ROOT_PATH + File.separator + "TTM600";
    public static String RESTORE = ROOT_PATH + File.separator + "RESTORE";
    /**
     * Nests to <root>/RESTORE/DB/database/restore.
     */
    public static String PATH_RESTORE = RESTORE + File.separator + "DB" + File.separator + "database" + File.separator + "restore";
    public static String PATH_LOCAL_FILE_MODEDATA = ROOT_PATH + File.separator + "iSmartTTM600" + File.separator + "modedata";
    public static String PATH_LOCAL_FILE_SHOPDATA = ROOT_PATH + File.separator + "iSmartTTM600" + File.separator + "shopdata";
    public static String PATH_LOCAL_FILE_SHOP_LOGO = ROOT_PATH + File.separator + "iSmartTTM600" + File.separator + "shoplogo";

    public static String KEY_SHOP_NAME = "key_shop_name";
    public static String KEY_SHOP_ADDRESS = "key_shop_address";
    public static String KEY_SHOP_TEL = "key_shop_tel";
    public static String KEY_SHOP_EMAIL= "key_shop_email";
    public static String KEY_SHOP_LOGO = "key_shop_logo";
    public static String KEY_BACKUP_PATH = "key_backup_path";
    /**
     * Uses "/" directly instead of File.separator; on Android both are "/".
     */
    public static String PATH_REPORT_PDF_TTM600 = ROOT_PATH + "/iSmartTTM600" + "/pdf";

    //存放Tread item 滑动时最后停靠点到中间位置的偏移量
    public final static int TREAD_ITEM_OFFSET = SystemUtil.dp2px(50);
    //手持设备还是车载设备
    public static boolean isHandDetectionDevice = true;

    //存放轮胎数量
    public static int TYRE_COUNT = 4;


}
