/*
 * Pairs the product-update screen's four requests with the View callbacks that answer them. The
 * activity waits for each answer before it makes the next request, so each show* method must be
 * called once per matching get* call.
 */
package com.zalsalia.fireworksconvergence.tv.contract;

import com.zalsalia.fireworksconvergence.tv.model.BrandPublicity;
import com.zalsalia.fireworksconvergence.tv.model.CategoryInfo;
import com.zalsalia.fireworksconvergence.tv.model.GoodsInfo;
import com.zalsalia.fireworksconvergence.tv.model.StoreDownloadInfo;

import java.util.ArrayList;

/**
 * 产品更新页
 */
public interface ProductUpdateContract {

    interface View {

        void showCategoryList(ArrayList<CategoryInfo> categoryList);

        void showProductList(ArrayList<GoodsInfo> goodsList);

        //失败时为null
        void showStoreDownloadInfo(StoreDownloadInfo storeDownloadInfo);

        void showBrandPublicity(ArrayList<BrandPublicity> publicityList);
    }

    interface Presenter {

        void getCategoryList(String store_id);

        /**
         * Asks for the whole store's goods in one request, unlike getProductsByCategoryId in
         * DownloadProductContract.
         */
        void getProductList(String store_id);

        void getStoreDownloadInfo(String store_id);

        void getBrandPublicity(String store_id);
    }
}
