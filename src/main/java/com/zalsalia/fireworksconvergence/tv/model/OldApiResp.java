/*
 * Generic response envelope; isSuccess requires code to be exactly 200, so a missing code, which
 * stays 0, counts as failure.
 */
package com.zalsalia.fireworksconvergence.tv.model;

/**
 * 接口返回的外层结构：{"code":200,"data":...}，code为200即成功
 */
public class OldApiResp<T> {

    public int code;

    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
