/*
 * Fetches a store's categories, then the goods of each category one request at a time, then the
 * store info, then the publicity items, and appends each name as a line of the single TextView.
 * Every show* callback from the presenter issues the next request, so only one request is ever
 * outstanding and the lines appear in that order. nextCategory is a cursor into categoryList that
 * showCategoryList and showProductsByCategoryId share through nextStep. Tests poll the
 * package-visible loaded flag to know when the chain has ended.
 */
package com.zalsalia.fireworksconvergence.tv.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.zalsalia.fireworksconvergence.tv.R;
import com.zalsalia.fireworksconvergence.tv.contract.DownloadProductContract;
import com.zalsalia.fireworksconvergence.tv.model.BrandPublicity;
import com.zalsalia.fireworksconvergence.tv.model.CategoryInfo;
import com.zalsalia.fireworksconvergence.tv.model.GoodsInfo;
import com.zalsalia.fireworksconvergence.tv.model.StoreDownloadInfo;
import com.zalsalia.fireworksconvergence.tv.presenter.DownloadProductPresenter;

import java.util.ArrayList;

/**
 * 下载页：依次拉取店铺(intent的store_id)的分类、每个分类的商品、店铺信息、风采荣誉，并显示出来
 */
public class DownloadProductActivity extends FragmentActivity implements DownloadProductContract.View {

    private DownloadProductContract.Presenter mPresenter;
    private String storeId;
    private TextView tvContent;
    private ArrayList<CategoryInfo> categoryList;
    /**
     * Index of the next category whose goods have not been requested yet; it starts at 0 and only
     * ever grows, so each category is requested once.
     */
    private int nextCategory;
    //风采荣誉返回后，加载结束
    boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        tvContent = findViewById(R.id.tv_content);
        // The id is passed on unchanged, including null if the intent carries no store_id.
        storeId = getIntent().getStringExtra("store_id");
        mPresenter = new DownloadProductPresenter(this, getSupportFragmentManager());
        // Only the first request is made here; every later request is made from inside the
        // callbacks.
        mPresenter.getCategoryList(storeId);
    }

    @Override
    public void showCategoryList(ArrayList<CategoryInfo> categoryList) {
        // Kept so that nextStep can walk the list across later callbacks, after this method has
        // returned.
        this.categoryList = categoryList;
        for (CategoryInfo info : categoryList) {
            tvContent.append(info.stc_name + "\n");
        }
        // With an empty list, nextStep skips straight to the store info.
        nextStep();
    }

    @Override
    public void showProductsByCategoryId(ArrayList<GoodsInfo> goodsList) {
        for (GoodsInfo info : goodsList) {
            tvContent.append(info.goods_name + "\n");
        }
        nextStep();
    }

    //还有分类时拉取下一个分类的商品，否则拉取店铺信息
    private void nextStep() {
        // Example with two categories: after the list arrives, index 0 is requested; its goods
        // callback requests index 1 and nextCategory becomes 2; the next callback finds 2 < 2
        // false and moves on to the store info.
        if (nextCategory < categoryList.size()) {
            mPresenter.getProductsByCategoryId(storeId, categoryList.get(nextCategory++).stc_id);
        } else {
            mPresenter.getStoreDownloadInfo(storeId);
        }
    }

    @Override
    public void showStoreDownloadInfo(StoreDownloadInfo storeDownloadInfo) {
        // A null info means the request failed; the chain still goes on to the publicity, so
        // loaded can still become true.
        if (storeDownloadInfo != null) {
            tvContent.append(storeDownloadInfo.store_name + "\n");
        }
        mPresenter.getBrandPublicity(storeId);
    }

    @Override
    public void showBrandPublicity(ArrayList<BrandPublicity> publicityList) {
        for (BrandPublicity publicity : publicityList) {
            tvContent.append(publicity.title + "\n");
        }
        loaded = true;
    }
}
