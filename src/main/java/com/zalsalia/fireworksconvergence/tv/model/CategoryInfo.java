/*
 * A goods category; the screens print stc_name, and DownloadProductActivity requests goods by
 * stc_id.
 */
package com.zalsalia.fireworksconvergence.tv.model;

/**
 * 商品分类，stc_id即拉取商品列表时的stcid
 */
public class CategoryInfo {

    public int stc_id;

    public String stc_name;
}
