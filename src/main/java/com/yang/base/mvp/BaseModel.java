package com.yang.base.mvp;

/**
 * M 层的基类，子类在这里发起网络请求，结果交给传入的 RxObserver。
 */
public class BaseModel {
}
