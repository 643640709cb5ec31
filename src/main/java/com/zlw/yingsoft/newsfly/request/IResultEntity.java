package com.zlw.yingsoft.newsfly.request;

import android.os.Parcelable;

/**
 * 用于请求返回的数据我呢见最外层的接口
 * 所有接口请实现本接口
 */
public interface IResultEntity extends Parcelable {
}
