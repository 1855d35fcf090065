/*
 * Shows a list of evaluation tags as text chips on a CustomTagView, one chip per EvaluationTagDTO
 * in list order. setValue wraps the list in a TagHolder; createTag builds each label from the tag
 * content plus an optional count in parentheses, then passes all labels to setTags with a space
 * separator.
 */
package com.milavan.commonsharelibrary.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.milavan.commonlibrary.view.CustomTagView;
import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.net.domain.EvaluationTagDTO;

import java.util.LinkedList;
import java.util.List;

/**
 * 评价标签
 *
 */
public class EvaluataTagGroupView extends CustomTagView {

    public EvaluataTagGroupView(Context context) {
        super(context);
    }

    public EvaluataTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluataTagGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setValue(List<EvaluationTagDTO> data) {
        createTag(new TagHolder(data));
    }

    /**
     * Example: content "Fast" with count "12" becomes "Fast (12)". The same content with a null or
     * "" count stays "Fast". A null list throws NullPointerException at the loop. An empty list
     * produces no tags.
     */
    private void createTag(final TagHolder holder) {
        int textColor = getResources().getColor(R.color.st_station_black_tag_color);

        List<a> tagValues = new LinkedList<a>();
        for (EvaluationTagDTO evaluationTagDTO : holder.evaluationTagList) {
            String tag = evaluationTagDTO.getContent();
            String count = evaluationTagDTO.getCount();
            // TextUtils.isEmpty treats null and the empty string alike, so both omit the
            // parenthesised count.
            if (TextUtils.isEmpty(count)) {
                tagValues.add(new a(tag, textColor, true));
            } else {
                tagValues.add(new a(tag + " (" + evaluationTagDTO.getCount() + ")", textColor, true));
            }

        }

        setTags(tagValues, " ");
    }

    /**
     * Always reports unfocused, regardless of actual focus.
     */
    @Override
    public boolean isFocused() {
        return false;
    }

    /**
     * 评价标签
     */
    class TagHolder {

        List<EvaluationTagDTO> evaluationTagList;

        public TagHolder(List<EvaluationTagDTO> evaluationTagList) {
            this.evaluationTagList = evaluationTagList;
        }
    }

}
