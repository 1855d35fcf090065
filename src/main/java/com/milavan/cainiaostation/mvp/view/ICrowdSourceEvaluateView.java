/*
 * Callbacks for an evaluation screen: marking option layouts by index, filling tip text and an
 * earlier choice, showing a name and avatar, toggling the commit button, and reporting errors or
 * completion.
 */
package com.milavan.cainiaostation.mvp.view;

import java.util.List;

public interface ICrowdSourceEvaluateView {

    void setEvaluateLayoutBackground(boolean isChecked, int index);

    void setEvaluateTipsConstans(List<String> positives);

    void setEvaluateLayoutClicked(int index);

    void setCommitButtonStatus(boolean canCommit);

    void showToast(int stringResId);

    void finishActivity();

    void setLastEvaluateTips(int[] into);

    void setName(String cnName);

    void setHeadImage(String avatarUrl);

    void refreshTipsByLatestInfo();

    void evaluateError();

    void getInfoError();

    void switchToCompleteFragment();

    void showToast(String msg);
}
