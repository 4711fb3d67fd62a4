/*
 * Store fields as mapped from JSON; the screens print store_name and ApiServiceTest checks it too.
 */
package com.zalsalia.fireworksconvergence.tv.model;

/**
 * 店铺
 */
public class StoreInfo {

    public String store_id;

    public String store_name;
}
