/*
 * A LinearLayout that inflates a placeholder layout and shows an image, a title, a title
 * annotation, an annotation text and a reload button in different combinations. Both constructors
 * call init, which inflates the layout and looks up every child, so all later setters rely on that
 * layout holding these ids. Each public emptyLayout* method first hides every part through
 * initEmptyView and then makes visible only the parts it sets. Each call therefore replaces what
 * the previous call showed rather than adding to it. emptyLayoutWithError maps error codes to a
 * fixed text and picture, plus a reload button that appears only when a listener is passed.
 */
package com.milavan.commonsharelibrary.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.commonsharelibrary.R;

public class EmptyResultView extends LinearLayout {
	
	/**
	 * Codes accepted by emptyLayoutWithError; the trailing comments group them, but every listed
	 * code currently produces the same text, picture and button.
	 */
	public final static int LOADING_ERROR_unknown = 0;// 类别：网络不给力
	public final static int LOADING_ERROR_network_unavailable = 4096;// 类别：网络不给力
	public final static int LOADING_ERROR_network_fail = 4097;// 类别：网络不给力
	public final static int LOADING_ERROR_service_timeout = 12288;// 类别：服务器没有响应
	public final static int LOADING_ERROR_service_fail = 12289;// 类别：服务器没有响应
	public final static int LOADING_ERROR_locate_fail = 8192;// 类别：定位失败
	public final static int LOADING_ERROR_data_empty = 16384;// 类别：数据为空
	public final static int LOADING_ERROR_data = 16385;// 类别：数据错误
	
	private LinearLayout mEmptyLayout;
	private ImageView mEmptyImageView;
	private TextView mEmptyTitleTextView;
	private TextView mEmptyTitleAnnotationTextView;
	private TextView mEmptyAnnotationTextView;
	private Button mReloadBtn;

	public EmptyResultView(Context context) {
		super(context);
		this.init(context);
	}
	
	public EmptyResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}
	
	/**
	 * Passing this as the root inflates the layout straight into this view, so the findViewById
	 * lookups below search the inflated children.
	 */
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.st_empty_result_layout, this);
		
		mEmptyTitleTextView = (TextView) this.findViewById(R.id.empty_title_view);
		mEmptyTitleAnnotationTextView = (TextView) this.findViewById(R.id.empty_title_annotation_view);
		mEmptyImageView = (ImageView) this.findViewById(R.id.empty_imageview);
		mEmptyAnnotationTextView = (TextView) this.findViewById(R.id.empty_annotation);
		mReloadBtn = (Button) this.findViewById(R.id.reload_btn);
		mEmptyLayout = (LinearLayout) this.findViewById(R.id.empty_layout);
	}

	/**
	 * Call on the UI thread, after construction. A code outside the listed constants reaches
	 * default, and because initEmptyView has already hidden every part, the view then shows
	 * nothing.
	 */
	public void emptyLayoutWithError(int errorType, ReloadListener listener){
		initEmptyView();
		switch (errorType) {
		case LOADING_ERROR_network_unavailable:
		case LOADING_ERROR_network_fail:
			setEmptyAnnotationText(R.string.st_empty_error_text);
			setEmptyImageView(R.drawable.st_empty_error_pic);
			setReloadListener(listener);
			break;
			
		case LOADING_ERROR_service_fail:
		case LOADING_ERROR_service_timeout:
			setEmptyAnnotationText(R.string.st_empty_error_text);
			setEmptyImageView(R.drawable.st_empty_error_pic);
			setReloadListener(listener);
			break;
		case LOADING_ERROR_locate_fail: 
			setEmptyAnnotationText(R.string.st_empty_error_text);
			setEmptyImageView(R.drawable.st_empty_error_pic);
			setReloadListener(listener);
			break;
		case LOADING_ERROR_data_empty:
			setEmptyAnnotationText(R.string.st_empty_error_text);
			setEmptyImageView(R.drawable.st_empty_error_pic);
			setReloadListener(listener);
			break;
		case LOADING_ERROR_data:
			setEmptyAnnotationText(R.string.st_empty_error_text);
			setEmptyImageView(R.drawable.st_empty_error_pic);
			setReloadListener(listener);
			break;
		case LOADING_ERROR_unknown:
			setEmptyAnnotationText(R.string.st_empty_error_text);
			setEmptyImageView(R.drawable.st_empty_error_pic);
			setReloadListener(listener);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 只显示一条注释文字和图片
	 * @param info
	 * @param ids
	 */
	public void emptyLayoutOnlyAnnotation(CharSequence info, int ids) {
		// Resetting first clears any title or button left visible by an earlier call.
		initEmptyView();
		setEmptyAnnotationText(info);
		setEmptyImageView(ids);
	}
	
	/**
	 * 注释、图片加按钮
	 * @param info
	 * @param ids
	 * @param listener
	 */
	public void emptyLayoutAnnButton(CharSequence info, int ids, ReloadListener listener) {
		initEmptyView();
		setEmptyAnnotationText(info);
		setEmptyImageView(ids);
		setReloadListener(listener);
	}
	
	/**
	 * 标题图片加注释
	 * @param info1
	 * @param ids
	 * @param info2
	 */
	public void emptyLayoutTitleAnn(CharSequence info1, int ids, CharSequence info2) {
		initEmptyView();
		setEmptyTitleText(info1);
		setEmptyImageView(ids);
		setEmptyAnnotationText(info2);
		// Lets link spans in the annotation respond to taps; initEmptyView never resets it, so it
		// stays on the annotation view for later layouts too.
		setEmptyAnnotationTextMovementMethod();
	}
	
	/**
	 * 全显示布局
	 * @param title
	 * @param titleAnn
	 * @param ids
	 * @param ann
	 */
	public void emptyLayoutShowAll(CharSequence title, CharSequence titleAnn, 
			int ids, CharSequence ann) {
		
		initEmptyView();
		setEmptyTitleText(title);
		setEmptyTitleAnnotationTextView(titleAnn);
		setEmptyImageView(ids);
		setEmptyAnnotationText(ann);
		setEmptyAnnotationTextMovementMethod();
	}
	
	/**
	 * 为空时背景颜色不同
	 * @param resid
	 */
	@Override
	public void setBackgroundColor(int resid) {
		// Colors the inner empty layout instead of this view, so a caller's setBackgroundColor
		// never reaches the outer LinearLayout's own background.
		mEmptyLayout.setBackgroundColor(resid);
	}
	
	/**
	 * 设置空页面距离顶部
	 * @param top
	 * @param parent
	 */
	public void setEmptyLayoutTop(int top, int parent) {
		// Replaces the inner layout's params with MATCH_PARENT in both directions and centered
		// gravity; for example top=40 and parent=16 gives margins of 16 left and right and 40
		// above and below.
		LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);
		parentParams.gravity = Gravity.CENTER;
		parentParams.setMargins(parent, top, parent, top);
		mEmptyLayout.setLayoutParams(parentParams);
	}
	
	/**
	 * 初始化所有的布局
	 */
	private void initEmptyView() {
		
		// Only visibility is reset; texts, images and the button's click listener remain from
		// before until a setter overwrites them.
		mEmptyTitleTextView.setVisibility(View.GONE);
		mEmptyTitleAnnotationTextView.setVisibility(View.GONE);
		mEmptyImageView.setVisibility(View.GONE);
		mEmptyAnnotationTextView.setVisibility(View.GONE);
		mReloadBtn.setVisibility(View.GONE);
	}
	
	/**
	 * 图片布局 
	 * @param ids
	 */
	private void setEmptyImageView(int ids) {
		mEmptyImageView.setVisibility(View.VISIBLE);
		mEmptyImageView.setImageResource(ids);
	}
	
	/**
	 * 注释文字
	 * @param text
	 */
	public void setEmptyAnnotationText(CharSequence text) {
		// Null hides the annotation; an empty string keeps it visible with no text.
		if (text == null) {
			mEmptyAnnotationTextView.setVisibility(View.GONE);
		} else {
			mEmptyAnnotationTextView.setVisibility(View.VISIBLE);
			mEmptyAnnotationTextView.setText(text);
		}
	}
	
	/**
	 * 支持链接功能
	 */
	private void setEmptyAnnotationTextMovementMethod() {
		mEmptyAnnotationTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * 注释布局 
	 * @param resID
	 */
	private void setEmptyAnnotationText(int resID) {
		// Unlike the CharSequence overload, this always shows the annotation, which the error path
		// relies on.
		mEmptyAnnotationTextView.setVisibility(View.VISIBLE);
		mEmptyAnnotationTextView.setText(resID);
	}
	
	/**
	 * 标题布局 
	 * @param text
	 */
	public void setEmptyTitleText(CharSequence  text) {
		if (text == null) {
			mEmptyTitleTextView.setVisibility(View.GONE);
		} else {
			mEmptyTitleTextView.setVisibility(View.VISIBLE);
			mEmptyTitleTextView.setText(text);
		}
	}
	
	public void setEmptyTitleAnnotationTextView(CharSequence text) {
		if (text == null) {
			mEmptyTitleAnnotationTextView.setVisibility(View.GONE);
		} else {
			mEmptyTitleAnnotationTextView.setVisibility(View.VISIBLE);
			mEmptyTitleAnnotationTextView.setText(text);
		}
	}
	
	/**
	 * 按钮布局 
	 * @param reloadListener
	 */
	private void setReloadListener(final ReloadListener reloadListener) {
		// A null listener hides the button and also clears its click handler, so a listener from
		// an earlier call cannot fire.
		mReloadBtn.setVisibility(reloadListener == null ? View.GONE : View.VISIBLE);
		mReloadBtn.setOnClickListener(reloadListener == null ? null : new OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadListener.reload();
			}
		});
	}
	
	/**
	 * Callback run when the reload button is clicked.
	 */
	public interface ReloadListener {
		 
	    void reload();
	}
}
