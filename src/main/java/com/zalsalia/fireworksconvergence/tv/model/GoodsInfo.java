/*
 * One goods item; both screens print only goods_name, one per line.
 */
package com.zalsalia.fireworksconvergence.tv.model;

/**
 * 商品
 */
public class GoodsInfo {

    public int goods_id;

    public String goods_name;
}
