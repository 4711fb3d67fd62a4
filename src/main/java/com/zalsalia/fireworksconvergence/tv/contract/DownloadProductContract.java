/*
 * Pairs the download screen's requests with their answers: the activity calls a Presenter get*
 * method and expects the View show* method of the matching name in reply before it makes the next
 * request. The activity relies on each answer arriving exactly once, because every answer triggers
 * the following step.
 */
package com.zalsalia.fireworksconvergence.tv.contract;

import com.zalsalia.fireworksconvergence.tv.model.BrandPublicity;
import com.zalsalia.fireworksconvergence.tv.model.CategoryInfo;
import com.zalsalia.fireworksconvergence.tv.model.GoodsInfo;
import com.zalsalia.fireworksconvergence.tv.model.StoreDownloadInfo;

import java.util.ArrayList;

/**
 * 下载页
 */
public interface DownloadProductContract {

    interface View {

        void showCategoryList(ArrayList<CategoryInfo> categoryList);

        void showProductsByCategoryId(ArrayList<GoodsInfo> goodsList);

        //失败时为null
        void showStoreDownloadInfo(StoreDownloadInfo storeDownloadInfo);

        void showBrandPublicity(ArrayList<BrandPublicity> publicityList);
    }

    interface Presenter {

        void getCategoryList(String store_id);

        /**
         * stcId is a CategoryInfo.stc_id taken from the list that showCategoryList received.
         */
        void getProductsByCategoryId(String store_id, int stcId);

        void getStoreDownloadInfo(String store_id);

        void getBrandPublicity(String store_id);
    }
}
