/*
 * A labelled tag widget that reads its text size, frame background, text colour and number
 * visibility from XML or style attributes. It then inflates a tag layout holding a content
 * TextView and a number TextView and applies those values. Callers fill the text through the
 * setters or reach the TextViews through the getters after construction.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.engine.render.utils.SystemTools;

public class ExclusiveTag extends LinearLayout{

    private TextView tagContentView;
    private TextView tagNumberView;

    //是否显示TAG 的编号
    private  boolean SHOW_TAG_NUMBER_DEFAULT = false;
    //是否显示编号
    private boolean showTagNumber = true;
    //字体颜色
    private int tagTextColor = 0;
    //边框背景
    private  int tagFramBackground = 0;

    private int tagTextSize = 0;

    private View mainView;

    private Context context;

    public ExclusiveTag(Context context) {
        this(context, null);
    }

    public ExclusiveTag(Context context, AttributeSet attrs) {
        // Styling resolves in this order: explicit XML attributes, then the theme attribute passed
        // here, then ExclusiveTagDefaultStyle, then the in-code fallbacks in initStyle.
        this(context, attrs, R.attr.ExclusiveTagDefualtAttr);
    }

    public ExclusiveTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initStyle must run before initView, because initView applies the size, colour,
        // background and visibility fields that initStyle fills.
        initStyle(context, attrs , defStyleAttr);
        initView();
    }

    private void initStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ExclusiveTagAttr,defStyleAttr,R.style.ExclusiveTagDefaultStyle);

        //获取字体大小
        tagTextSize = typedArray.getDimensionPixelSize(R.styleable.ExclusiveTagAttr_tagTextSize, SystemTools.dipToPixels(context,11));//默认11dp

        //获取边框背景
        tagFramBackground = typedArray.getResourceId(R.styleable.ExclusiveTagAttr_tagFrameBackground, R.drawable.st_detail_evaluation_tag_bg);

        // 获取字体颜色
        tagTextColor = typedArray.getColor(R.styleable.ExclusiveTagAttr_tagTextColor, getResources().getColor(R.color.st_community_station_exclusive_tag_color));

        // 获取是否显示标签编号
        showTagNumber = typedArray.getBoolean(R.styleable.ExclusiveTagAttr_tagShowNumber,SHOW_TAG_NUMBER_DEFAULT);

        // The TypedArray is only valid until recycle, so every value is copied into a field first.
        typedArray.recycle();
    }

    /**
     * 初始化整个View
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, any layout params on the layout's root are ignored, so addView wraps
        // it with this LinearLayout's default params.
        mainView = inflater.inflate(R.layout.st_evaluation_tag_layout,null);
        addView(mainView);

        mainView.setBackgroundResource(tagFramBackground);
        tagContentView = (TextView) mainView.findViewById(R.id.st_detail_tag_content_view);
        tagNumberView = (TextView) mainView.findViewById(R.id.st_detail_tag_number_view);

        // getDimensionPixelSize already returns pixels, so the size is set in PX units; using the
        // default sp unit would scale it a second time.
        tagContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        tagNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);

        tagNumberView.setTextColor(tagTextColor);
        tagContentView.setTextColor(tagTextColor);

        // GONE rather than INVISIBLE, so a hidden number takes no space and the content sits at
        // the tag's edge.
        if(showTagNumber){
            tagNumberView.setVisibility(View.VISIBLE);
        }else{
            tagNumberView.setVisibility(View.GONE);
        }

    }

    /**
     * 设置内容
     * @param tagContentText
     */
    public void setTagContentText(String tagContentText){
        tagContentView.setText(tagContentText);
    }

    /**
     * 设置编号
     * @param tagNumberText
     */
    public void setTagNumberText(String tagNumberText){
        // Setting number text does not change visibility; it shows only if tagShowNumber was true.
        tagNumberView.setText(tagNumberText);
    }

    public TextView getTagContentView(){
        return this.tagContentView;
    }

    public TextView getTagNumberView(){
        return this.tagNumberView;
    }

}
