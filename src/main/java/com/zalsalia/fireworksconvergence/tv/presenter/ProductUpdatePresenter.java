/*
 * Drives the product-update screen's data comparison: each method issues one store API request off
 * the main thread and delivers one result to the view, substituting an empty list or null when the
 * server reports failure or the request errors. The static loading dialog is shared:
 * getProductList and getBrandPublicity open it with a message, and getCategoryList opens it with
 * none. Every outcome of getCategoryList, getStoreDownloadInfo and getBrandPublicity dismisses it.
 * A successful getProductList leaves the dialog showing, so a later dismissing call has to follow
 * it.
 */
package com.zalsalia.fireworksconvergence.tv.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.zalsalia.fireworksconvergence.tv.R;
import com.zalsalia.fireworksconvergence.tv.contract.ProductUpdateContract;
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
 * Holds the view, fragment manager and context given at construction; none of them is replaced
 * afterwards.
 */
public class ProductUpdatePresenter implements ProductUpdateContract.Presenter {

    private ProductUpdateContract.View mIView;
    private FragmentManager manager;
    /**
     * Needed only to resolve the comparing_data string resource shown by getBrandPublicity.
     */
    private Context context;

    public ProductUpdatePresenter(ProductUpdateContract.View iView, FragmentManager manager,Context context) {
        this.mIView = iView;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void getCategoryList(String store_id) {
        LoadingDialogFragment.staticShow(manager,false);
        NetworkHelper.getAPIService().getCategoryList(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OldApiResp<ArrayList<CategoryInfo>>>() {
                    @Override
                    public void onNext(OldApiResp<ArrayList<CategoryInfo>> arrayListOldApiResp) {
                        // The dialog is closed for every response, success included, before the
                        // result is checked.
                        LoadingDialogFragment.staticDismiss();
                        if (arrayListOldApiResp.isSuccess()){
                            mIView.showCategoryList(arrayListOldApiResp.data);
                        }else {
                            LoadingDialogFragment.staticDismiss();
                            mIView.showCategoryList(new ArrayList<CategoryInfo>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogFragment.staticDismiss();
                        mIView.showCategoryList(new ArrayList<CategoryInfo>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the dialog with a fixed literal message and fetches every product of the store in one
     * page of up to 100000 items, without filtering by category.
     */
    @Override
    public void getProductList(String store_id) {
        LoadingDialogFragment.staticShow(manager,false,"正在对比数据");
        NetworkHelper.getAPIService().getAllGoods(store_id,1,100000,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OldApiResp<BaseBeen<GoodsInfo>>>() {
                    @Override
                    public void onNext(OldApiResp<BaseBeen<GoodsInfo>> baseBeenOldApiResp) {
                        // On success the dialog is not closed here; only the failure branch and
                        // onError close it and send an empty list.
                        if (baseBeenOldApiResp.isSuccess()){
                            mIView.showProductList(baseBeenOldApiResp.data.getList());
                        }else {
                            LoadingDialogFragment.staticDismiss();
                            mIView.showProductList(new ArrayList<GoodsInfo>());
                        }
                    }

                    // Errors are folded into the same empty-list result as a server failure.
                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogFragment.staticDismiss();
                        mIView.showProductList(new ArrayList<GoodsInfo>());
                    }

                    // Nothing to do; Retrofit's observable completes right after its single
                    // response.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does not open the dialog but closes it on every outcome, so it ends whatever dialog an
     * earlier call left showing, such as the one from getProductList.
     */
    @Override
    public void getStoreDownloadInfo(String store_id) {
        NetworkHelper.getAPIService().getStoreInfo(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OldApiResp<StoreDownloadInfo>>() {
                    @Override
                    public void onNext(OldApiResp<StoreDownloadInfo> storeDownloadInfoOldApiResp) {
                        LoadingDialogFragment.staticDismiss();
                        if (storeDownloadInfoOldApiResp.isSuccess()){
                            mIView.showStoreDownloadInfo(storeDownloadInfoOldApiResp.data);
                        }else {
                            // A null store tells the view the fetch failed.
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
        // Reads the message text from resources through the stored context, so the context must
        // still be valid when this is called.
        LoadingDialogFragment.staticShow(manager,false,context.getResources().getString(R.string.comparing_data));
        NetworkHelper.getAPIService().getBrandPublicity(store_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OldApiResp<ArrayList<BrandPublicity>>>() {
                    @Override
                    public void onNext(OldApiResp<ArrayList<BrandPublicity>> arrayListOldApiResp) {
                        // Closed before the success check, so both branches and onError leave the
                        // dialog dismissed.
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
