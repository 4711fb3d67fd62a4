package com.zalsalia.fireworksconvergence.tv.model;

/**
 * 下载页的店铺信息
 */
public class StoreDownloadInfo extends StoreInfo {
}
