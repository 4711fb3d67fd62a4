/*
 * Connects the download screen's view to the store API: each public method fires one Retrofit
 * request and turns its response into one view callback, with an empty list or null standing in
 * for any server-reported or transport failure. All four methods share the static loading dialog.
 * getCategoryList opens it, and it stays up after a successful category fetch, so a later
 * dismissing call such as getBrandPublicity must follow. getProductsByCategoryId never touches the
 * dialog, and getStoreDownloadInfo closes it only on failure.
 */
package com.zalsalia.fireworksconvergence.tv.presenter;

import android.support.v4.app.FragmentManager;

import com.zalsalia.fireworksconvergence.tv.contract.DownloadProductContract;
import com.zalsalia.fireworksconvergence.tv.fragment.LoadingDialogFragment;
import com.zalsalia.fireworksconvergence.tv.model.BaseBeen;
import com.zalsalia.fireworksconvergence.tv.model.BrandPublicity;
import com.zalsalia.fireworksconvergence.tv.model.CategoryInfo;
import com.zalsalia.fireworksconvergence.tv.model.GoodsInfo;
import com.zalsalia.fireworksconvergence.tv.model.OldApiResp;
import com.zalsalia.fireworksconvergence.tv.model.StoreDownloadInfo;
import com.zalsalia.fireworksconvergence.tv.network.NetworkHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Presenter for the download screen. Each request runs on the io scheduler and reports to the view
 * on the main thread. Only getCategoryList opens the loading dialog; getBrandPublicity closes it
 * on every outcome.
 */
public class DownloadProductPresenter implements DownloadProductContract.Presenter {

    /**
     * Receives every result; callbacks reach it on the main thread because of observeOn.
     */
    private DownloadProductContract.View mIView;
    /**
     * Used only to host the loading dialog in getCategoryList.
     */
    private FragmentManager manager;

    public DownloadProductPresenter(DownloadProductContract.View iView,FragmentManager manager) {
        this.mIView = iView;
        this.manager = manager;
    }

    /**
     * Opens the dialog before subscribing so it is visible while the request is in flight; success
     * leaves it open for a later request to close.
     */
    @Override
    public void getCategoryList(String store_id) {
        LoadingDialogFragment.staticShow(manager,false);
        NetworkHelper.getAPIService().getCategoryList(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OldApiResp<ArrayList<CategoryInfo>>>() {
                    // On success the server's list is handed over unchanged; on a server-reported
                    // failure the dialog is closed here and an empty list is sent, so the view
                    // sees no categories instead of an error.
                    @Override
                    public void onNext(OldApiResp<ArrayList<CategoryInfo>> arrayListOldApiResp) {
                        if (arrayListOldApiResp.isSuccess()){
                            mIView.showCategoryList(arrayListOldApiResp.data);
                        }else {
                            LoadingDialogFragment.staticDismiss();
                            mIView.showCategoryList(new ArrayList<CategoryInfo>());
                        }
                    }

                    // Transport or parsing failures are treated the same as a server-reported
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogFragment.staticDismiss();
                        mIView.showCategoryList(new ArrayList<CategoryInfo>());
                    }

                    // Nothing to do: the single response was already handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests page 1 with a page size of 100000 so all products in the category come back in one
     * response; the dialog is left as it is.
     */
    @Override
    public void getProductsByCategoryId(String store_id, int stcId) {
        NetworkHelper.getAPIService().getGoodsList(store_id,stcId,1,100000,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OldApiResp<BaseBeen<GoodsInfo>>>() {
                    @Override
                    public void onNext(OldApiResp<BaseBeen<GoodsInfo>> baseBeenOldApiResp) {
                        if (baseBeenOldApiResp.isSuccess()){
                            // Unwraps the page wrapper so the view gets only the goods list.
                            mIView.showProductsByCategoryId(baseBeenOldApiResp.data.getList());
                        }else {
                            mIView.showProductsByCategoryId(new ArrayList<GoodsInfo>());
                        }
                    }

                    // An empty list also results when the server reports failure, so the view
                    // cannot tell the two apart.
                    @Override
                    public void onError(Throwable e) {
                        mIView.showProductsByCategoryId(new ArrayList<GoodsInfo>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports a null store on any failure, which the view must handle; the dialog is dismissed
     * only on failure because this request does not open it.
     */
    @Override
    public void getStoreDownloadInfo(String store_id) {
        NetworkHelper.getAPIService().getStoreInfo(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OldApiResp<StoreDownloadInfo>>() {
                    @Override
                    public void onNext(OldApiResp<StoreDownloadInfo> storeDownloadInfoOldApiResp) {
                        if (storeDownloadInfoOldApiResp.isSuccess()){
                            mIView.showStoreDownloadInfo(storeDownloadInfoOldApiResp.data);
                        }else {
                            LoadingDialogFragment.staticDismiss();
                            mIView.showStoreDownloadInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogFragment.staticDismiss();
                        mIView.showStoreDownloadInfo(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBrandPublicity(String store_id) {
        NetworkHelper.getAPIService().getBrandPublicity(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OldApiResp<ArrayList<BrandPublicity>>>() {
                    @Override
                    public void onNext(OldApiResp<ArrayList<BrandPublicity>> arrayListOldApiResp) {
                        // Dismissed before the success check so the dialog opened by
                        // getCategoryList closes whether or not the data arrived.
                        LoadingDialogFragment.staticDismiss();
                        if (arrayListOldApiResp.isSuccess()){
                            mIView.showBrandPublicity(arrayListOldApiResp.data);
                        }else {
                            mIView.showBrandPublicity(new ArrayList<BrandPublicity>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogFragment.staticDismiss();
                        mIView.showBrandPublicity(new ArrayList<BrandPublicity>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
