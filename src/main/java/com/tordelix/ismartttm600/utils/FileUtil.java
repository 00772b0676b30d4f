package com.tordelix.ismartttm600.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordelix.ismartttm600.activity.MainActivity;
import com.tordelix.ismartttm600.entity.ModeEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * File helpers: the mode and shop files under Constants.PATH_LOCAL_FILE_TTM600 (JSON), log
 * appending, sizes, deletion and the copies used by backup and restore.
 */
public class FileUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    // Shop values kept in the shop file, by their PreferencesManager keys.
    private static final String[] SHOP_KEYS = {Constants.KEY_SHOP_NAME, Constants.KEY_SHOP_ADDRESS, Constants.KEY_SHOP_TEL, Constants.KEY_SHOP_EMAIL};

    /**
     * Appends content to the file at path, creating it and its folders first. Failures are only
     * logged.
     */
    public static void saveFileAppend(String content, String path) {
        try {
            writeText(new File(path), content, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Size of a file, or of all files in a folder tree, in the unit of sizeType (1 B, 2 KB, 3 MB,
     * 4 GB). A missing path gives 0.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        double size = getFileOrFilesSize(new File(path));
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024;
            case SIZETYPE_MB:
                return size / (1024 * 1024);
            case SIZETYPE_GB:
                return size / (1024 * 1024 * 1024);
            default:
                return size;
        }
    }

    private static long getFileOrFilesSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getFileOrFilesSize(child);
                }
            }
            return size;
        }
        return file.length();
    }

    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * Deletes a file or an empty folder. True when nothing is left at path.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public static boolean isExist(String path) {
        return new File(path).exists();
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    public static void clearDirs(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    clearDirs(child);
                }
                child.delete();
            }
        }
    }

    /**
     * Paths of all files in the folder tree; empty when the folder does not exist.
     */
    public static List<String> getAllFilePath(File dir) {
        List<String> paths = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    paths.addAll(getAllFilePath(child));
                } else {
                    paths.add(child.getPath());
                }
            }
        }
        return paths;
    }

    /**
     * Copies src to dst, replacing dst and creating its folders.
     */
    public static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * Copies the file or folder src into dstDir under its own name, so dstDir/name ends up as a
     * copy of src. A src that does not exist has nothing to copy, which is no failure: restore
     * asks for the shop logo, mode and shop folders, which exist only once the user saved them.
     */
    public static boolean copyDirectoryOrFileToDirectory(File src, File dstDir) throws IOException {
        return copyDirectoryOrFileToDirectory(src, dstDir, false);
    }

    /**
     * With onlyFiles false, the same as the two-argument form: backup puts ROOT/iSmartTTM600 into
     * the chosen folder as chosen/iSmartTTM600, database included (DB/database/...db with its -wal
     * and -shm files). With onlyFiles true, every file found in the tree of src is copied straight
     * into dstDir, without its folders; restore uses this so the backed-up database file lands in
     * Constants.PATH_RESTORE, where MeasurementRecordDatabase.getRestoreDatabase opens it.
     */
    public static boolean copyDirectoryOrFileToDirectory(File src, File dstDir, boolean onlyFiles) throws IOException {
        if (!src.exists()) {
            return true;
        }
        if (!dstDir.exists() && !dstDir.mkdirs()) {
            return false;
        }
        if (src.isDirectory()) {
            File target = onlyFiles ? dstDir : new File(dstDir, src.getName());
            if (!target.exists() && !target.mkdirs()) {
                return false;
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!copyDirectoryOrFileToDirectory(child, target, onlyFiles)) {
                        return false;
                    }
                }
            }
        } else {
            copyFile(src, new File(dstDir, src.getName()));
        }
        return true;
    }

    /**
     * File path behind a picked uri: a content uri is looked up in the MediaStore DATA column, a
     * file uri gives its own path. Null when neither gives one.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            }
        }
        return path;
    }

    /**
     * Fills MainActivity.modeList from the mode file; a missing or unreadable file adds nothing.
     */
    public static void readModeDataFromLocal() {
        File file = new File(Constants.PATH_LOCAL_FILE_MODEDATA);
        if (!file.exists()) {
            return;
        }
        try {
            List<ModeEntity> list = new Gson().fromJson(readText(file), new TypeToken<ArrayList<ModeEntity>>() {
            }.getType());
            if (list != null) {
                MainActivity.modeList.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes MainActivity.modeList to the mode file as JSON.
     */
    public static boolean saveModeDataToLocal() {
        try {
            writeText(new File(Constants.PATH_LOCAL_FILE_MODEDATA), new Gson().toJson(MainActivity.modeList), false);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteModeFiles() {
        return deleteFile(Constants.PATH_LOCAL_FILE_MODEDATA);
    }

    /**
     * Puts the shop values from the shop file into PreferencesManager; a missing or unreadable file
     * changes nothing.
     */
    public static void readShopDataFromLocal(Context context) {
        File file = new File(Constants.PATH_LOCAL_FILE_SHOPDATA);
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, String> shop = new Gson().fromJson(readText(file), new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (shop != null) {
                for (String key : SHOP_KEYS) {
                    if (shop.containsKey(key)) {
                        PreferencesManager.getInstance(context).put(key, shop.get(key));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the shop values now in PreferencesManager to the shop file as JSON.
     */
    public static boolean saveShopDataToLocal(Context context) {
        Map<String, String> shop = new HashMap<>();
        for (String key : SHOP_KEYS) {
            shop.put(key, PreferencesManager.getInstance(context).get(key, ""));
        }
        try {
            writeText(new File(Constants.PATH_LOCAL_FILE_SHOPDATA), new Gson().toJson(shop), false);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void writeText(File file, String text, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String readText(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int len;
            while (off < bytes.length && (len = in.read(bytes, off, bytes.length - off)) != -1) {
                off += len;
            }
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
