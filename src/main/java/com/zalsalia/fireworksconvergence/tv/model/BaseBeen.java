/*
 * Holds a JSON object of the form {"list":[...]}; with Gson, getList returns null when the key is
 * absent.
 */
package com.zalsalia.fireworksconvergence.tv.model;

import java.util.ArrayList;

/**
 * 分页列表：{"list":[...]}
 */
public class BaseBeen<T> {

    private ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }
}
