/*
 * Saves one MeasurementRecord to a fixed file, report_info under filesDir/iSmartTTM600/File/temp,
 * and reads it back, each wrapped in an RxJava 1 Observable. The work runs on whichever thread
 * subscribes, and only when a subscription happens. Each save replaces the previous file. The
 * record type must be Serializable for ObjectOutputStream to accept it.
 */
package com.tordelix.ismartttm600.utils;

import android.content.Context;

import com.tordelix.ismartttm600.data.MeasurementRecord;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import rx.Observable;
import rx.Subscriber;

/**
 * @Description 存储报告信息
 */
public class ReportSaveUtils {

    public static Observable<Boolean> serializeReportInfo(final Context mContext,final MeasurementRecord measurementRecord){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                File file = new File(mContext.getFilesDir(), "iSmartTTM600/File/temp/");

                // If the directory path exists as a plain file, it is deleted so that mkdirs can
                // create the directory.
                if (file.isFile()) {
                    file.delete();//如果是文件，则删除该文件
                }
                if (!file.exists()) {
                    //目录不存在
                    file.mkdirs();//创建目录
                }

                File objectFile = new File(file,"report_info");
                // Removes the previous report first, so only the latest record is kept.
                if (objectFile.exists()){
                    objectFile.delete();
                }
                //保存对象信息
                ObjectOutputStream objectOutputStream = null;
                try {
                    long startTime = System.currentTimeMillis();
                    objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(objectFile)));
                    objectOutputStream.writeObject(measurementRecord);
                    long endTime = System.currentTimeMillis() - startTime;
                    // true is emitted once writeObject returns. The close in finally, which
                    // flushes the buffered stream, runs after onCompleted has been delivered.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }finally {
                    try {
                        objectOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public static Observable<MeasurementRecord> deSerializationReportInfo(final Context context){
        return Observable.create(new Observable.OnSubscribe<MeasurementRecord>() {
            @Override
            public void call(Subscriber<? super MeasurementRecord> subscriber) {

                File filesDir = new File(context.getFilesDir(), "iSmartTTM600/File/temp/");
                File objectFile = new File(filesDir,"report_info");

                // A missing file is reported through onError as a NullPointerException with no
                // onNext, so subscribers must handle the error path to tell "nothing saved" apart
                // from a result.
                if (!objectFile.exists()){
                    subscriber.onError(new NullPointerException("file not Found"));
                    return;
                }
                ObjectInputStream in = null;
                try {
                    in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(objectFile )));
                    // Content that is not a MeasurementRecord throws ClassCastException here, and
                    // it reaches the subscriber through onError.
                    MeasurementRecord obj = (MeasurementRecord)in.readObject();
                    subscriber.onNext(obj);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }finally {
                    try {
                        if(in != null)
                            in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
