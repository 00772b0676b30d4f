/*
 * Builds one OkHttp client and Retrofit NetApi proxy, and wraps each server call so the request
 * runs on the RxJava io scheduler and the Subscriber gets its callbacks on the Android main
 * thread. Each NetApi method carries a "baseUrl" header. mHeaderInterceptor strips that header,
 * looks the value up in baseUrlMap to swap scheme, host and port, and then stamps the shared
 * static headers onto the request. Full request and response bodies are logged both through the
 * default logger and by appending to a file in the app's files directory. That file is deleted at
 * construction once it grows past 20 MB.
 */
package com.tordelix.ismartttm600.net;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.tordelix.ismartttm600.TTM600Application;
import com.tordelix.ismartttm600.base.BaseResult;
import com.tordelix.ismartttm600.entity.CameraInfo;
import com.tordelix.ismartttm600.entity.DataBean;
import com.tordelix.ismartttm600.entity.PlateInfo;
import com.tordelix.ismartttm600.entity.UploadReportResult;
import com.tordelix.ismartttm600.utils.FileUtil;
import com.tordelix.ismartttm600.utils.LanguageUtil;
import com.tordelix.ismartttm600.utils.VariableKey;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * http网络访问服务器
 */
public class HttpService {

    /**
     * 连接超时时间，10秒
     */
    private static final long TIME_OUT = 10000;
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static HttpService httpService;
    private OkHttpClient okHttpClient;
    /**
     * Public and static, so any entry in this map is sent with every request that passes through
     * mHeaderInterceptor. Filled in the constructor.
     */
    public static Map<String, String> headers = new HashMap<>();
    /**
     * Retrofit proxy that every public request method below calls.
     */
    private NetApi netApi;
    private OkHttpClient newOkHttpClient;

    //管理后台接口开发地址
    public String DEVELOPER_URL = "http://192.168.200.110:9012";

    //管理后台接口测试地址
    public String DEBUG_URL = "http://203.0.113.9:9012";

    //系统属性 ttm600.server（基础地址）设置时，所有接口都发往该地址
    public String TORDELIX_URL = System.getProperty("ttm600.server", "https://api-main.example");
    /**
     * Reads the same system property as TORDELIX_URL, so once that property is set both keys route
     * to one address. Only the defaults differ.
     */
    public String TORDELIX_URL_PLATE = System.getProperty("ttm600.server", "https://api-plate.example");


    /**
     * Keys are the exact values NetApi puts in its "baseUrl" header. A value missing from this map
     * leaves the request on Retrofit's base URL.
     */
    private HashMap<String,String> baseUrlMap=new HashMap<>();

    //HTTP请求log日志文件路径（含个人信息，存于应用私有目录）
    private final String logPath = TTM600Application.context.getFilesDir().toString() + "/TTM600/OkHttpLog.log";

    /**
     * Field initializers, including baseUrlMap and mHeaderInterceptor declared below, run before
     * this body, so the interceptor passed to the builder is already non-null. The steps run in
     * this order: route map, shared headers, client, Retrofit, then the log file size check.
     */
    public HttpService() {

        //接口域名标识与地址的对应关系
        baseUrlMap.put("TORDELIX_URL", TORDELIX_URL);
        baseUrlMap.put("TORDELIX_URL_PLATE",TORDELIX_URL_PLATE);

        // If the package lookup fails, the builder stays empty and "app-version" is sent as an
        // empty string.
        StringBuilder appVersion = new StringBuilder();
        String pkName = TTM600Application.context.getPackageName();
        try {
            appVersion.append(TTM600Application.context.getPackageManager().getPackageInfo(pkName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        headers.put("app-version", appVersion.toString());
        // For a language of "en" and a country of "US", the header value is "en-US".
        headers.put("app-lang", LanguageUtil.getLanguage() + "-" + LanguageUtil.getCountry());
        headers.put("app-client", VariableKey.KEY_APP_CLIENT);

        //Log信息拦截器
        HttpLoggingInterceptor fileLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every space becomes a space plus a line break, so a line such as "--> POST
                // /api/x" is stored over several lines. A newline is appended after each message.
                FileUtil.saveFileAppend(message.replaceAll(" ", " \n") + "\n", logPath);
            }
        });
        // BODY level records headers and full bodies in both directions, including multipart
        // uploads.
        fileLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        HttpLoggingInterceptor defaultLoggingInterceptor = new HttpLoggingInterceptor();
        defaultLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //OKHTTP3
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Network interceptors run after the application interceptor mHeaderInterceptor, so both
        // logs show the rewritten host and the added headers. Only the connect timeout is set, so
        // read and write use OkHttp's defaults.
        builder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(fileLoggingInterceptor)
                .addNetworkInterceptor(defaultLoggingInterceptor)
                .addInterceptor(mHeaderInterceptor);
        okHttpClient = builder.build();

        //Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(TORDELIX_URL)
                .build();
        // Retrofit's base is TORDELIX_URL, and every path in NetApi is absolute, so only the
        // scheme, host and port come from the base.
        netApi = retrofit.create(NetApi.class);

        // Runs once per construction, so with the singleton it runs once per process.
        checkedHttpLogFile();
    }

    //动态把不同的header配置到okhttp请求，这样就能访问不同的baseUrl
    Interceptor mHeaderInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            HttpUrl oldHttpUrl = request.url();
            Request.Builder builder = request.newBuilder();
            // Only the first value is used if the header appears more than once.
            List<String> headerValues = request.headers("baseUrl");

            // The header is removed whenever it is present, even when its value is empty or
            // unknown, so it is never sent to the server.
            if (headerValues.size() > 0) {
                //如果有这个header，先将配置的header删除，因此header仅用作app和okhttp之间使用
                builder.removeHeader("baseUrl");
                String headerValue = headerValues.get(0);
                if (!TextUtils.isEmpty(headerValue) && baseUrlMap.containsKey(headerValue)) {
                    //匹配获得新的BaseUrl
                    String bsUrl = baseUrlMap.get(headerValue);
                    HttpUrl newbaseUrl = HttpUrl.get(bsUrl);
                    //从request中获取原有的HttpUrl实例oldHttpUrl
                    //重建新的HttpUrl，修改需要修改的url部分
                    HttpUrl newFullUrl = oldHttpUrl
                            .newBuilder()
                            .scheme(newbaseUrl.scheme())
                            .host(newbaseUrl.host())
                            .port(newbaseUrl.port())
                            .build();
                    //重建这个request，通过builder.url(newFullUrl).build()；
                    request = builder.url(newFullUrl).build();
                }
            }

            // Headers are added only after the URL rewrite, on a fresh builder from the possibly
            // rebuilt request.
            if (headers.isEmpty()) {
                return chain.proceed(request);
            } else {
                Request.Builder newRequest = request.newBuilder();
                for (String k : headers.keySet()) {
                    // header() replaces any existing value with the same name, so these shared
                    // values override per-call values.
                    newRequest.header(k, headers.get(k));
                }
                return chain.proceed(newRequest.build());
            }
        }
    };

    /**
     * The first call does the package lookup and file size check inside the constructor.
     */
    public static HttpService getInstance() {
        if (httpService == null) {
            httpService = new HttpService();
        }
        return httpService;
    }

    /**
     * Size is read in megabytes. The whole file is deleted rather than trimmed, and the next
     * logged message starts a new file.
     */
    private void checkedHttpLogFile() {
        //HTTP请求log日志存储在手机的log文件中，检查log文件的大小，如果大于20M删除
        double size = FileUtil.getFileOrFilesSize(logPath, FileUtil.SIZETYPE_MB);
        if (size > 20d) {
            FileUtil.deleteFile(logPath);
        }
    }

    /**
     * 将手动检测的数据上传到服务器
     *
     * @param dataString json类型字符串
     * @param subscriber
     */
    public void uploadDetectData(String dataString, Subscriber<BaseResult<UploadReportResult>> subscriber) {
        // The JSON string is sent as the raw body. NetApi also declares an application/json
        // Content-Type for this call.
        RequestBody dataBody = RequestBody.create(MediaType.parse("application/json"), dataString);
        netApi.uploadDetectData(dataBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 自助检测信息分享检测结果数据json上传服务器
     *
     * @param dataString json类型字符串
     * @param subscriber
     */
    public void shareDetectData(String dataString, Subscriber<BaseResult> subscriber) {
        // Writes the entire JSON payload to the logcat tag "netlog" before sending.
        Log.i("netlog", "shareDetectData, data = " + dataString);
        RequestBody dataBody = RequestBody.create(MediaType.parse("application/json"), dataString);
        netApi.shareDetectData(dataBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 上传设备安装信息到服务器
     *
     * @param productSn       TTM产品序列号
     * @param address         TTM产品安装位置
     * @param contactNumber   联系电话
     * @param email           客户邮箱
     * @param picFile         图片文件
     * @param subscriber
     */
    public void setTtmDeviceInfo(String productSn, String address, String contactNumber, String email, File picFile, final Subscriber<BaseResult> subscriber) {
        // Builds a form-data body with four text parts and one file part. The file keeps its own
        // name and is typed image/jpg. Its bytes are read when the body is written, which happens
        // on the io thread.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("productSn", productSn)
                .addFormDataPart("address", address)
                .addFormDataPart("contactNumber", contactNumber)
                .addFormDataPart("email", email)
                .addFormDataPart("picFile", picFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), picFile))
                .build();
        netApi.setTTMDeviceInfo(multipartBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * APP或者固件更新版本信息查询
     */
    public void getAPPOrFirmwareVersion(HashMap params, Subscriber<BaseResult<DataBean>> subscriber) {
        // Each entry of the untyped map becomes one url-encoded form field.
        netApi.getAPPOrFirmwareVersion(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取摄像头id
     */
    public void getCameraIdBySn(String cameraSn, Subscriber<BaseResult<CameraInfo>> subscriber) {
        // The serial number is sent as the form field "snNo".
        netApi.getCameraIdBySn(cameraSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 设备安装版本数据上传
     *
     * @param deviceSn       设备deviceSn
     * @param appKey         应用标识
     * @param version        版本号
     * @param subscriber
     */
    public void setInstallVersionData(String deviceSn, String appKey, String version, Subscriber<BaseResult> subscriber) {
        // appKey goes out under the lower-case field name "appkey".
        netApi.setInstallVersionData(deviceSn, appKey, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 根据设备Id查询车牌号
     *
     * @param deviceId 设备序列号
     */
    public void getPlateByDeviceId(String deviceId, Subscriber<BaseResult<PlateInfo>> subscriber) {
        // A one-entry map yields a single "deviceId" form field. NetApi's header routes this call
        // to TORDELIX_URL_PLATE.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        netApi.getPlateByDeviceId(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
