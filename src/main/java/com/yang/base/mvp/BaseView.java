package com.yang.base.mvp;

/**
 * V 层的基础接口。BaseActivity / BaseFragment 已经提供了加载框的显示与关闭，
 * 具体页面只需实现 showErrorMsg。
 */
public interface BaseView {

    /** 显示错误信息（服务器返回的 msg 原样传入） */
    void showErrorMsg(String msg);

    /** 显示等待提示 Dialog */
    void showLoadingDialog();

    /** 结束显示等待提示 Dialog */
    void dismissLoadingDialog();
}
