/*
 * Callbacks a presenter uses to drive an evaluation screen: commit button state, rating layout and
 * tips, the rated person's head image and name, switching to the completed fragment, error and
 * toast messages, and finishing the activity.
 */
package com.milavan.cainiaostation.activitys.view;

import java.util.List;

public interface ICrowdSourceEvaluateView {

    public void setCommitButtonStatus(boolean isComplete);

    public void setEvaluateLayoutBackground(boolean isFavourableOrUnfavourable, int degree);

    public void setEvaluateLayoutClicked(int measure);

    public void setEvaluateTipsConstans(List<String> list);

    public void setHeadImage(String url);

    public void setName(String name);

    public void switchToCompleteFragment();

    public void getInfoError();

    public void evaluateError();

    public void finishActivity();

    public void showToast(int resId);

    public void showToast(String msg);

    public void setLastEvaluateTips(int[] degree);

    public void refreshTipsByLatestInfo();
}
