package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * description : 接口
 */
public interface HttpApiService {

    /**
     * 公共参数
     */
    Map<String, String> REQUESTMAP = new HashMap<>();

    /**
     * 资源数量
     */
    @GET("resource/count")
    Observable<List<ResourceCountEntity>> getResourceCount(@Query("region") String region);

    /**
     * 最新版本
     */
    @GET
    Observable<JsonObject> getNewestVersion(@Url String url, @Query("appId") String appId);
}
