package com.zalsalia.fireworksconvergence.tv.network;

import com.zalsalia.fireworksconvergence.tv.model.BaseBeen;
import com.zalsalia.fireworksconvergence.tv.model.BrandPublicity;
import com.zalsalia.fireworksconvergence.tv.model.CategoryInfo;
import com.zalsalia.fireworksconvergence.tv.model.GoodsInfo;
import com.zalsalia.fireworksconvergence.tv.model.OldApiResp;
import com.zalsalia.fireworksconvergence.tv.model.StoreDownloadInfo;
import com.zalsalia.fireworksconvergence.tv.model.StoreInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * APi接口管理类
 */
public interface ApiService {


    //请求MAC地址是否已经被绑定
    @GET(Constants.CHECK_MACADDRESS)
    Observable<OldApiResp<StoreInfo>> verificationMACAddress(@Query("code") String code);

    //根据店铺ID获取商品列表
    @GET(Constants.GET_GOODS_LIST)
    Observable<OldApiResp<BaseBeen<GoodsInfo>>> getAllGoods(@Query("store_id") String store_id, @Query("page") int page,
                                                            @Query("pagesize") int pagesize, @Query("order") int order);

    //根据店铺ID和分类ID获取商品列表
    @GET(Constants.GET_GOODS_LIST)
    Observable<OldApiResp<BaseBeen<GoodsInfo>>> getGoodsList(@Query("store_id") String store_id, @Query("stcid") int stcid,
                                                             @Query("page") int page, @Query("pagesize") int pagesize,
                                                             @Query("order") int order);

    //根据店铺ID获取分类列表
    @GET(Constants.GET_CATEGORY_LIST)
    @Streaming
    Observable<OldApiResp<ArrayList<CategoryInfo>>> getCategoryList(@Query("store_id") String store_id);

    //根据店铺ID获取风采荣誉
    @GET(Constants.BRAND_PUBLICITY)
    Observable<OldApiResp<ArrayList<BrandPublicity>>> getBrandPublicity(@Query("store_id") String store_id);

    //根据店铺ID获取店铺信息
    @GET(Constants.STORE_INFO)
    Observable<OldApiResp<StoreDownloadInfo>> getStoreInfo(@Query("store_id") String store_id);
}
