package com.tordelix.ismartttm600.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android's print service (the print spooler with a printer behind it), which
 * Robolectric does not supply: its device has no print feature, so PrintManager.print only logs and
 * returns. As a shadow of PrintManager (@Config(shadows = PrintServiceStandIn.class)) it takes each
 * print job as the spooler does: it starts the app's PrintDocumentAdapter, asks it to lay the
 * document out for A4 and to write all its pages into a spool file, finishes it, and keeps the job
 * with what the adapter wrote.
 */
@Implements(PrintManager.class)
public class PrintServiceStandIn {
    /** A job the app handed over: its name, the adapter's document info and the spooled bytes. */
    public static final class Job {
        public final String name;
        public PrintDocumentInfo info;
        public byte[] document;
        public String failure;

        Job(String name) {
            this.name = name;
        }

        public boolean isComplete() {
            return document != null && failure == null;
        }
    }

    private static final List<Job> jobs = new ArrayList<>();

    public static synchronized List<Job> jobs() {
        return new ArrayList<>(jobs);
    }

    /** Drops the kept jobs (tests call it, as Robolectric resets only its own shadows). */
    @Resetter
    public static synchronized void reset() {
        jobs.clear();
    }

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        Job job = new Job(printJobName);
        synchronized (PrintServiceStandIn.class) {
            jobs.add(job);
        }
        PrintAttributes a4 = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("standin", "300 dpi", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .build();
        documentAdapter.onStart();
        documentAdapter.onLayout(null, attributes != null ? attributes : a4, new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        job.info = info;
                        write(job, documentAdapter);
                    }

                    @Override
                    public void onLayoutFailed(CharSequence error) {
                        job.failure = "layout: " + error;
                        documentAdapter.onFinish();
                    }

                    @Override
                    public void onLayoutCancelled() {
                        job.failure = "layout cancelled";
                        documentAdapter.onFinish();
                    }
                }, new Bundle());
        // The app gets no PrintJob handle, as from a print service that shows no print dialog.
        return null;
    }

    private static void write(Job job, PrintDocumentAdapter adapter) {
        final File spool;
        final ParcelFileDescriptor destination;
        try {
            spool = File.createTempFile("print-job", ".spool");
            spool.deleteOnExit();
            destination = ParcelFileDescriptor.open(spool, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
            job.failure = "spool: " + e;
            adapter.onFinish();
            return;
        }
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // The adapter's stream has closed the descriptor. (Closing the
                        // ParcelFileDescriptor itself would need java.io opened to Robolectric.)
                        try {
                            job.document = Files.readAllBytes(spool.toPath());
                            if (pages == null || pages.length == 0) {
                                job.failure = "no pages written";
                            }
                        } catch (IOException e) {
                            job.failure = "spool: " + e;
                        }
                        spool.delete();
                        adapter.onFinish();
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        job.failure = "write: " + error;
                        spool.delete();
                        adapter.onFinish();
                    }

                    @Override
                    public void onWriteCancelled() {
                        job.failure = "write cancelled";
                        spool.delete();
                        adapter.onFinish();
                    }
                });
    }
}
