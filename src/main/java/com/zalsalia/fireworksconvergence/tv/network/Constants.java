/*
 * Holds the base address and the relative endpoint paths that ApiService's GET annotations
 * reference.
 */
package com.zalsalia.fireworksconvergence.tv.network;

/**
 * APi地址管理类
 */

public interface Constants {

    /**
     * Ends with a slash; the paths below start without one.
     */
    String BASE_URL = "https://api.shop.example/phone_cc/index.php/";

    //请求MAC地址是否已被绑定
    String CHECK_MACADDRESS = "Device/check_device";

    //拉取当前店铺产品
    String GET_GOODS_LIST = "Goods/goods_list";

    //拉取当前店铺产品分类
    String GET_CATEGORY_LIST = "Goods/goods_class";

    //拉取当前店铺风采荣誉
    String BRAND_PUBLICITY = "Index/fengcairongyu";

    //拉取当前店铺信息
    String STORE_INFO = "Index/store_info";
}
