/*
 * Replaces the process-wide default uncaught-exception handler so that a crash is written to a
 * text log on external storage. When another app's activity handles a specific intent action, the
 * log is also handed off to it. initCrashHandler must run first: it records the previous default
 * handler and installs this one. On a crash, uncaughtException starts a worker thread that gathers
 * device fields, writes the log and stores the file in crashLogFile, then launches the collector
 * activity with the log directory. The previous handler runs only when handlerException returns
 * false.
 */
package com.tordelix.ismartttm600.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * 全局捕捉异常
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AppCrashHandler instance;
    private Context mContext;
    /**
     * The default handler that was in place before init, kept so that crashes this class declines
     * can still reach it; it may be null.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private final String SUFFIX = ".log";

    private final String LOG = "TTM600";
    private File crashLogFile;
    /**
     * Each key and value in this map is written under the DeviceInfo heading of every log file.
     */
    private final Properties crashReport = new Properties();
    private static final String ROOT = "tordelix";
    private static final String PACKAGE_PATH = "CrashLog";
    private final String VERSIONNAME = "versionName";
    private final String VERSIONCODE = "versionCode";

    private final String PREFIX = "crash_";
    private final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Static, so a value given to setSN is shared by all instances; saveCrashInfoToFile overwrites
     * it from MmkvUtils on each crash.
     */
    private  static String SN = "";

    public AppCrashHandler() {
    }

    /**
     * A null context is ignored, and no handler is installed in that case.
     */
    public static void initCrashHandler(Context context) {
        if (context == null) {
            return;
        }
        getInstance().init(context);
    }

    private static AppCrashHandler getInstance() {
        if (instance == null) {
            instance = new AppCrashHandler();
        }
        return instance;
    }


    /**
     * The stored context is used by every logging step after a crash, so it must be set before any
     * crash occurs.
     */
    private void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 默认异常处理器 更改一下
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Runs first, before handlerException starts any logging.
        RestartAppUtil.INSTANCE.finishAllActivity();
        // handlerException returns true for a null throwable and whenever it starts the worker
        // thread, so the previous handler is reached only when it returns false.
        if (!handlerException(e) && null != mDefaultHandler) {
            // 处理不了时交给默认异常处理器
            mDefaultHandler.uncaughtException(t, e);
        }
    }

    // 处理异常，捕获错误后写入文件
    private boolean handlerException(final Throwable ex) {
        if (ex == null)
            return true;
        if (TextUtils.isEmpty(Arrays.toString(ex.getStackTrace()))) {
            return false;
        }
        // The log work runs on a fresh thread. Order matters: saveCrashInfoToFile sets
        // crashLogFile, and sendCrashReport returns early while it is null.
        new Thread() {
            @Override
            public void run() {
                // Looper.prepare gives this non-UI thread a message queue, which Toast.makeText
                // needs. Looper.loop then blocks the thread so the toast can be shown, which means
                // run does not return.
                Looper.prepare();
                //收集设备参数信息
                conllectCrashDeviceInfo(mContext);
                //写入sdcard
                saveCrashInfoToFile(mContext, ex);
                // 提交错误日志
                sendCrashReport(mContext);
                Toast.makeText(mContext, "The App has encountered an internal error, and will be terminated.", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();
        // True is returned as soon as the thread starts, before any file is written, so the
        // previous handler is skipped.
        return true;
    }



    /**
     * Static and independent of the instance: it fills a new local Properties with the version
     * name and code and with every field declared on Build, then prints that map to standard
     * output. Any exception, including one from a single field, stops the loop and is only
     * printed.
     */
    public static void conllectCrashDeviceInfo(Context ctx){
        try
        {
            Properties crashReport = new Properties();
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                crashReport.put("VERSIONNAME", String.valueOf(pi.versionName));
                crashReport.put("VERSIONCODE", String.valueOf(pi.versionCode));
            }
            // 使用反射来收集设备信息.在Build类中包含各种设备信息,
            // 例如: 系统版本号,设备生产商 等帮助调试程序的有用信息
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields)
            {
                field.setAccessible(true);
                // get(null) reads a static field; the setAccessible call above lets private fields
                // be read too.
                Object v = field.get(null);

                // Array fields are turned into readable text, so a two-element array becomes "[a,
                // b]" instead of a type-and-hash string.
                if(isArray(v)){
                    Object[] vArray = (Object[])v;
                    crashReport.put(field.getName(), Arrays.toString(vArray));

                }else{
                    crashReport.put(field.getName(), String.valueOf(v));
                }
            }
            System.out.println("============"+crashReport);
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }
    public static boolean isArray(Object obj){
        return obj!=null && obj.getClass().isArray();

    }


    // 保存文件
    private void saveCrashInfoToFile(Context context, Throwable ex) {
        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);

            // The trace text is collected in memory first. The loop below then appends each nested
            // cause's trace after the main one.
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            StringBuilder sb = new StringBuilder();
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd,HH-mm-ss");
            sb.append(String.format("Devices Model: %s\n", Build.MODEL));
            sb.append(String.format("Devices SDK Version: %s\n", Build.VERSION.SDK_INT));
            if (pi != null) {
                sb.append(String.format("Software Version Name: %s\n", pi.versionName));
                sb.append(String.format("Software Version Code: %s\n", pi.versionCode));
            }
            // Read again on each crash; an empty value leaves out the Serial Number line.
            SN = MmkvUtils.getInstance().getSn();
            if (!TextUtils.isEmpty(SN)) {
                sb.append(String.format("Serial Number: %s\n", SN));
            }
            sb.append(String.format("Software Package Name: %s\n", context.getPackageName()));
            sb.append(String.format("Software Type: %s\n", LOG));
            // 设置崩溃日志的时间
            sb.append(String.format("Crash Time: %s\n", sdf.format(date)));
            sb.append("DeviceInfo↓↓↓↓↓↓\n");
            for (Object obj : crashReport.keySet()) {
                sb.append(String.format("%s:%s\n", obj, crashReport.get(obj)));
            }
            sb.append("\n").append(writer);
            printWriter.close();

            // The yyyy-MM-dd HH:mm:ss pattern puts colons in the name, so a time of 10:20:30
            // becomes 10-20-30 here. Only colons are replaced, and the space between date and time
            // remains.
            String allFileName = getCrashFileName();
            allFileName = allFileName.replaceAll(":", "-");
            // Without mounted external storage nothing is written and crashLogFile stays null, so
            // sendCrashReport returns without launching anything.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //获取日志目录
                String direName = getCrashLogPath();
                File dire = new File(direName);
                if (!dire.exists()) {
                    dire.mkdirs();
                }
                String clpName = direName + allFileName;
                crashLogFile = new File(clpName);
                // An existing file with the same name is overwritten, and the stream is closed by
                // try-with-resources; getBytes uses the platform default charset.
                try (FileOutputStream outputStream = new FileOutputStream(crashLogFile)) {
                    outputStream.write(sb.toString().getBytes());
                }
                System.out.println("============clp="+crashLogFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String getCrashLogPath() {
        // Gives <external root>/tordelix/CrashLog/TTM600/. The trailing slash is needed because
        // the file name is appended directly.
        return Environment.getExternalStorageDirectory() + "/" + ROOT + "/" + PACKAGE_PATH + "/" + LOG + "/";
    }

    public static void setSN(String sn) {
        SN = sn;
    }

    /**
     * Built from PREFIX, PATTERN and SUFFIX at call time, so two crashes within the same second
     * get the same name.
     */
    public String getCrashFileName() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        String time = format.format(date);
        return PREFIX + time + SUFFIX;
    }

    /**
     * Needs crashLogFile to have been set by saveCrashInfoToFile. It also returns when no activity
     * matches the action, because startActivity would otherwise throw ActivityNotFoundException.
     */
    public void sendCrashReport(final Context context) {
        if (crashLogFile == null) {
            return;
        }
        // 判断是否安装日志采集模块
        final Intent intent = new Intent("com.ss.st13.uploadcrashlog.page");
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if (list.isEmpty()) {
            return;
        }
        new Thread(() -> {
            // The activity starts after a short fixed delay; FLAG_ACTIVITY_NEW_TASK is required
            // because the context need not be an Activity.
            SystemClock.sleep(66);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Passes the log's directory rather than the file itself, together with this app's
            // package name.
            intent.putExtra("crashFilePath", crashLogFile.getParent());
            intent.putExtra("appPackageName", context.getPackageName());
            context.startActivity(intent);
        }).start();
    }
}
