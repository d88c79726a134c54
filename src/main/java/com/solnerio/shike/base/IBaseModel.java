package com.solnerio.shike.base;

/**
 * description: MVP 中(M: Model, 数据请求层)
 */
public interface IBaseModel {

}
