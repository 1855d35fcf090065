/*
 * Cascading picker of up to three scrolling columns fed by a StationScrollerPickerAdapter.
 * setAdapter checks the column count, hides unused columns and loads the rest left to right. When
 * a column finishes scrolling, the columns to its right are reloaded from the adapter using the
 * selections before them. Cancel and confirm first hide the view, then report to the listener, and
 * show and hide track visibility in isShow so repeated calls do nothing.
 */
package com.milavan.cainiaostation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.utils.DroidUtils;
import com.milavan.cainiaostation.utils.MAnimationUtil;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class StationScrollerPickerView extends LinearLayout {

    private StationScrollerPicker mPicker1;
    private StationScrollerPicker mPicker2;
    private StationScrollerPicker mPicker3;
    private TextView btCancel, btTitle, btConfirm;
    private Context context;

    private MAnimationUtil mAnimationUtil;
    /**
     * False at start, so hide() before any show() returns early; the cancel and confirm buttons
     * still notify the listener in that case.
     */
    private boolean isShow = false;

    private StationScrollerPickerAdapter mAdapter;
    private StationScrollerPickerListener mListener;


    public StationScrollerPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StationScrollerPickerView(Context context) {
        this(context, null);
    }

    @SuppressLint("NewApi")
    public StationScrollerPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinearLayout skips onDraw by default; clearing this flag lets onDraw run.
        this.setWillNotDraw(false);
        this.context = context;
        mAnimationUtil = new MAnimationUtil(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.st_scroll_picker, this);
        btCancel = (TextView) findViewById(R.id.scroller_picker_cancle);
        btTitle = (TextView) findViewById(R.id.scroller_picker_title);
        btConfirm = (TextView) findViewById(R.id.scroller_picker_confirm);
        mPicker1 = (StationScrollerPicker) findViewById(R.id.scroller_piker1);
        mPicker2 = (StationScrollerPicker) findViewById(R.id.scroller_piker2);
        mPicker3 = (StationScrollerPicker) findViewById(R.id.scroller_piker3);

        btCancel.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                hide();
                if (mListener != null) {
                    mListener.onCancle();
                }
            }
        });

        btConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
                // The adapter is required because getSelectResults reads its column count; without
                // an adapter the confirm only hides the view.
                if (mListener != null && mAdapter != null) {
                    List<Integer> results = getSelectResults();
                    mListener.onConfirm(results);
                }

            }
        });

        mPicker1.setOnSelectListener(new StationScrollerPicker.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            // Fires only when scrolling ends; selecting is left empty, so dependent columns reload
            // once per settled choice rather than on every step.
            public void endSelect(int id, String text) {
                onSelectChanged(0);
            }
        });
        mPicker2.setOnSelectListener(new StationScrollerPicker.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            public void endSelect(int id, String text) {
                onSelectChanged(1);
            }
        });
        mPicker3.setOnSelectListener(new StationScrollerPicker.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            public void endSelect(int id, String text) {
                onSelectChanged(2);
            }
        });

    }

    public void setListener(StationScrollerPickerListener listener) {
        mListener = listener;
    }

    public void setAdapter(StationScrollerPickerAdapter adapter) {
        // Counts outside 1 to 3 are rejected because the view holds exactly three pickers.
        if (adapter == null || adapter.getColumnCount() < 1 || adapter.getColumnCount() > 3) {
            throw new InvalidParameterException("adapter is null or column count is illegal.");
        }
        mAdapter = adapter;
        initData();

    }

    private void refreshPickView1() {
        // Column 0 has no columns before it, so the adapter gets an empty position list.
        mPicker1.setData(mAdapter.getTextList(0, new ArrayList<Integer>(0)));
    }

    private void refreshPickView2() {
        List<Integer> posList = new ArrayList<Integer>(1);
        // For example, with column 0 on index 3, the adapter is asked for column 1 with [3].
        posList.add(mPicker1.getSelected());
        mPicker2.setData(mAdapter.getTextList(1, posList));
    }


    private void refreshPickView3() {
        // Column 2's list depends on both earlier selections, for example [3, 1], so column 1 must
        // already hold its refreshed data for its selection to be current.
        List<Integer> posList = new ArrayList<Integer>(2);
        posList.add(mPicker1.getSelected());
        posList.add(mPicker2.getSelected());
        mPicker3.setData(mAdapter.getTextList(2, posList));
    }

    private void initData() {
        int columnCount = mAdapter.getColumnCount();
        // Unused pickers are hidden but never loaded, and getSelectResults leaves them out.
        if (columnCount < 3) {
            mPicker3.setVisibility(View.GONE);
        }
        if (columnCount < 2) {
            mPicker2.setVisibility(View.GONE);
        }
        btTitle.setText(mAdapter.getTitle());

        // Loaded left to right, since each later column's data is keyed on the selections of the
        // columns already loaded.
        refreshPickView1();
        if(columnCount >= 2) {
            refreshPickView2();
        }
        if(columnCount >= 3) {
            refreshPickView3();
        }
    }


    public void setPosition(List<Integer> positions) {
        // Null or empty lists change nothing, and entries past the third are ignored.
        if(positions == null || positions.size() < 1) {
            return;
        }
        mPicker1.setDefault(positions.get(0));
        if(positions.size() > 1) {
            mPicker2.setDefault(positions.get(1));
        }
        if(positions.size() > 2) {
            mPicker3.setDefault(positions.get(2));
        }
    }

    private void onSelectChanged(int changedColumnIndex) {
        int columnCount = mAdapter.getColumnCount();
        // With two columns, only a change in column 0 reloads column 1; with one column nothing is
        // reloaded.
        if(2 == columnCount && 1 != changedColumnIndex) {
            refreshPickView2();
        } else if(3 == columnCount) {
            //第一栏改变
            if(0 == changedColumnIndex) {
                // Column 2 is reloaded after column 1 so it reads column 1's selection from the
                // new list.
                refreshPickView2();
                refreshPickView3();
            } else if(1 == changedColumnIndex) {
                //第二栏改变
                refreshPickView3();
            }
        }

    }

    /**
     * Returns one index per visible column in column order; for example, two columns on 4 and 1
     * give [4, 1].
     */
    private List<Integer> getSelectResults() {
        int columnCount = mAdapter.getColumnCount();
        List<Integer> results = new ArrayList<>(columnCount);
        results.add(mPicker1.getSelected());
        if(columnCount >= 2) {
            results.add(mPicker2.getSelected());
        }
        if(columnCount >= 3) {
            results.add(mPicker3.getSelected());
        }
        return results;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so getMeasuredWidth is valid; the height is then forced to
        // five times what DroidUtils.convertDipToPixel returns for 50, whatever the parent allows,
        // so a value of 100 gives a height of 500.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 重新计算控件的高度
        setMeasuredDimension(getMeasuredWidth(), DroidUtils.convertDipToPixel(getContext(), 50) * 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    public boolean isShow() {
        return isShow;
    }


    public void hide() {
        if (mAnimationUtil == null || !isShow) {
            return;
        }
        // Below API 11 the view is only made invisible with no animation; isShow is updated either
        // way.
        if (Build.VERSION.SDK_INT < 11) {
            this.setVisibility(View.INVISIBLE);
        } else {
            mAnimationUtil.animateHide(this);
        }
        isShow = false;
    }


    public void show() {
        // Returns early when already showing, so repeated calls do not restart the animation.
        if (mAnimationUtil == null || isShow) {
            return;
        }
        if (Build.VERSION.SDK_INT < 11) {
            this.setVisibility(View.VISIBLE);
        } else {
            mAnimationUtil.animateBack(this);
        }
        isShow = true;
    }

}
