package com.milavan.commonsharelibrary.base;

/**
 * What every screen offers its presenter: toasts and the progress mask.
 */
public interface BaseView {

    void showToast(String str);

    void showToast(int id);

    void showProgressMask(boolean show);
}
