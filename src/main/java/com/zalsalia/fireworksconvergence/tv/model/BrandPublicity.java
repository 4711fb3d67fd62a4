/*
 * One publicity item; the screens print only its title, one per line.
 */
package com.zalsalia.fireworksconvergence.tv.model;

/**
 * 风采荣誉
 */
public class BrandPublicity {

    public int id;

    public String title;
}
