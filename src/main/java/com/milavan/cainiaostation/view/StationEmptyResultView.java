/*
 * Placeholder view for when there is nothing to show. It inflates a layout with an image, a hint
 * text and a reload button, and exposes a setter for each. The reload button is visible only while
 * a ReloadListener is set.
 */
package com.milavan.cainiaostation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;

public class StationEmptyResultView extends LinearLayout {
	// xml中的布局
	private Button mReloadBtn;
	private ImageView mImageView;
	private TextView mTextView;
	/**
	 * Both constructors inflate the same layout, so the child views exist before any setter is
	 * called.
	 */
	public StationEmptyResultView(Context context) {
		super(context);
		init(context);
	}
	public StationEmptyResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	/**
	 * 初始化控件
	 * @param context 上下文
	 */
	private void init(Context context) {
		LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inf.inflate(R.layout.st_empty_layout, this);

		mImageView = (ImageView)findViewById(R.id.st_empty_result_imageview);
		mTextView = (TextView)findViewById(R.id.st_empty_result_hint);
		mReloadBtn = (Button)findViewById(R.id.st_reload_btn);
	}

	/**
	 * 设置ImageView
	 * @param resId 资源ID
     */
	public void setImageResurce(int resId) {
		mImageView.setImageResource(resId);
	}

	public String getText(){
		// Returns "" instead of null so callers can use the text directly.
		return mTextView.getText()==null? "":mTextView.getText().toString();
	}
	public void setText(String text) {
		mTextView.setText(text);
	}

	public void setText(int textResId) {
		mTextView.setText(textResId);
	}

	public void setReloadListener(final ReloadListener reloadListener){
		// Passing null hides the button and removes its click handler. A listener shows the button
		// and forwards clicks to reload().
		mReloadBtn.setVisibility(reloadListener!=null? View.VISIBLE:View.GONE);
		mReloadBtn.setOnClickListener(reloadListener==null? null: new OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadListener.reload();
			}
		});
	}

	public interface ReloadListener{
		public void reload();
	}

}
