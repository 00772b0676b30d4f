package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for the StorageChooser library (com.codekidlabs.storagechooser), which no registry here
 * serves. It keeps the members the app calls and is a plain folder picker: show() lists the
 * folders directly under the storage root (Environment.getExternalStorageDirectory()) in an
 * AlertDialog and hands the chosen folder's absolute path to the OnSelectListener. The Builder
 * options other than the activity change nothing here.
 */
public class StorageChooser {

    public interface OnSelectListener {
        void onSelect(String path);
    }

    private final Activity activity;
    private OnSelectListener onSelectListener;

    private StorageChooser(Activity activity) {
        this.activity = activity;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show() {
        File root = Environment.getExternalStorageDirectory();
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs == null) {
            dirs = new File[0];
        }
        Arrays.sort(dirs);
        final File[] folders = dirs;
        String[] names = new String[folders.length];
        for (int i = 0; i < folders.length; i++) {
            names[i] = folders[i].getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(root.getAbsolutePath())
                .setItems(names, (dialog, which) -> {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(folders[which].getAbsolutePath());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private Activity activity;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withFragmentManager(android.app.FragmentManager fragmentManager) {
            return this;
        }

        public Builder withMemoryBar(boolean memoryBar) {
            return this;
        }

        public Builder allowCustomPath(boolean allowCustomPath) {
            return this;
        }

        public Builder skipOverview(boolean skipOverview) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(activity);
        }
    }
}
