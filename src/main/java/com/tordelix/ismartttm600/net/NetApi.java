package com.tordelix.ismartttm600.net;

import com.tordelix.ismartttm600.base.BaseResult;
import com.tordelix.ismartttm600.entity.CameraInfo;
import com.tordelix.ismartttm600.entity.DataBean;
import com.tordelix.ismartttm600.entity.PlateInfo;
import com.tordelix.ismartttm600.entity.UploadReportResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 网络API，获取服务器API和服务器数据
 */
public interface NetApi {

    /**
     * 将手动检测的数据上传到服务器
     *
     * @param dataString json类型字符串
     */
    @Headers({"Content-Type: application/json", "baseUrl:TORDELIX_URL"})
    @POST("/api/ttm/addTtmDetectData")
    Observable<BaseResult<UploadReportResult>> uploadDetectData(@Body RequestBody dataString);

    /**
     * 自助检测信息分享检测结果数据json上传服务器
     *
     * @param dataString json类型字符串
     */
    @Headers({"Content-Type: application/json", "baseUrl:TORDELIX_URL"})
    @POST("/api/ttm/shareDetectData")
    Observable<BaseResult> shareDetectData(@Body RequestBody dataString);

    /**
     * APP或者固件更新版本信息查询
     */
    @Headers({"baseUrl:TORDELIX_URL"})
    @FormUrlEncoded
    @POST("/api/client/checkAppVersion")
    Observable<BaseResult<DataBean>> getAPPOrFirmwareVersion(@FieldMap HashMap<String, String> params);

    /**
     * 设备安装版本数据上传
     *
     * @param deviceSn   设备deviceSn
     * @param appKey     应用标识
     * @param version    版本号
     */
    @Headers({"baseUrl:TORDELIX_URL"})
    @FormUrlEncoded
    @POST("/api/device/setInstallVersionData")
    Observable<BaseResult> setInstallVersionData(@Field("deviceSn") String deviceSn, @Field("appkey") String appKey, @Field("version") String version);

    /**
     * 获取摄像头id
     *
     * @param snNo 设备序列号
     */
    @Headers({"baseUrl:TORDELIX_URL"})
    @FormUrlEncoded
    @POST("/api/tpCamera/getCamera")
    Observable<BaseResult<CameraInfo>> getCameraIdBySn(@Field("snNo") String snNo);

    /**
     * 根据设备Id查询当前车牌号
     *
     * @param param 设备Id
     */
    @Headers({"baseUrl:TORDELIX_URL_PLATE"})
    @FormUrlEncoded
    @POST("/api/ttm/getPlateByDeviceId")
    Observable<BaseResult<PlateInfo>> getPlateByDeviceId(@FieldMap Map<String, String> param);

    /**
     * 设备安装信息上传
     */
    @Headers({"baseUrl:TORDELIX_URL"})
    @POST("/api/ttm/setTtmDeviceInfo")
    Observable<BaseResult> setTTMDeviceInfo(@Body RequestBody body);
}
