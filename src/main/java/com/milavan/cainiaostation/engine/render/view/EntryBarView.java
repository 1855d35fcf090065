/*
 * Inflates its layout into itself, finds the EntryBarGridView, sets its column count from the list
 * present at construction, and attaches an EntryBarAdapter over that same list. setGridViewData
 * passes a new list to the adapter, which redraws the grid. When an item is clicked, the view
 * reads an EntryBarDTO from the clicked view's tag and, if that DTO has a non-empty link, sends
 * the link to Router.
 */
package com.milavan.cainiaostation.engine.render.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.EntryBarDTO;
import com.milavan.commonlibrary.router.Router;

import java.util.ArrayList;
import java.util.List;

public class EntryBarView extends LinearLayout implements AdapterView.OnItemClickListener{
    private EntryBarAdapter entryBarAdapter;
    private EntryBarGridView gridView;
    private View view;
    private Context context;
    /**
     * Shared by reference with the adapter built in initView until setGridViewData gives the
     * adapter a different list.
     */
    private List<EntryBarDTO> allEntryList = new ArrayList<EntryBarDTO>();

    public EntryBarView(Context context,List<EntryBarDTO> allEntryList) {
        super(context);
        this.context = context;
        this.allEntryList = allEntryList;
        initView(context);
    }

    public EntryBarView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public EntryBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public EntryBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public EntryBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the root is this view, the layout's children are attached inside it and the
        // returned view is this view itself.
        view = inflater.inflate(R.layout.st_entry_bar_layout, this);
        gridView = (EntryBarGridView) view.findViewById(R.id.st_entry_bar_gridview_layout);
        // initView reads allEntryList, so the list has to be assigned before initView is called.
        // The constructors without a list start with an empty one.
        gridView.setNumColumns(allEntryList.size()); // 根据内容数量设置列数
        entryBarAdapter = new EntryBarAdapter(context, allEntryList);
        gridView.setAdapter(entryBarAdapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Only forwards the list to the adapter. This view's own allEntryList field and the column
     * count stay as they were.
     */
    public void setGridViewData(List<EntryBarDTO> allEntryBarList) {
        entryBarAdapter.updateEntryBarList(allEntryBarList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored when the tag is null or the link is null or empty.
        EntryBarDTO entryBar = (EntryBarDTO) view.getTag();
        if (entryBar != null && !TextUtils.isEmpty(entryBar.getLink())) {
            Router.from(context).toUri(
                    entryBar.getLink()
            );
        }
    }
}
