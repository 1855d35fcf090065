/*
 * A dialog with an optional title, body text and up to three buttons, sized to four fifths of the
 * screen width. Every constructor ends in initNoticeDialog, which inflates the layout, sizes the
 * window and wires all three buttons to this dialog's onClick. That lets the setters be called
 * before show. Callers set texts and then call addNoticeButton once per button; each call reveals
 * the next button and spacer and restyles the backgrounds from the button count. A click is turned
 * into a 0-based button index and passed to the listener, after which the dialog dismisses itself;
 * with no listener, clicks do nothing.
 */
package com.milavan.commonsharelibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.commonsharelibrary.R;

public class NoticeDialog extends Dialog implements View.OnClickListener {
	private static final String TAG = "NoticeDialog";
	
    public interface NoticeDialogListener {
        public void onClick(View view, int which);
    }
    
    private Context context;
    private NoticeDialogListener mDialogListener;
    
 
    /**
     * Number of buttons added so far, from 0 to 3; it picks both the next button to reveal and the
     * background set.
     */
    private int buttonNumber = 0;
    private TextView noticeTitle;
    private TextView noticeText;
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private View space1;
    private View space2;
    
    private LinearLayout buttonArea;
  
	public NoticeDialog(Context context) {
        super(context, R.style.default_notice_dialog);
        this.context = context;
        this.initNoticeDialog();
    }
	public NoticeDialog(Context context, NoticeDialogListener listener) {
        super(context, R.style.default_notice_dialog);
        this.context = context;
        this.mDialogListener = listener;
        this.initNoticeDialog();
    }
  
    public NoticeDialog(Context context, int theme, NoticeDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.mDialogListener = listener;
        this.initNoticeDialog();
    }
   

	@SuppressWarnings("deprecation")
	private void initNoticeDialog(){
        setContentView(LayoutInflater.from(context).inflate(R.layout.st_dialog_notice_default, null));
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
        int screenWidth = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        // Width is computed once at construction from the default display; a 1080 px wide screen
        // gives 4*1080/5 = 864 px.
        lp.width = 4*screenWidth/5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        this.noticeTitle = (TextView) this.findViewById(R.id.notice_title);
        this.noticeText = (TextView) this.findViewById(R.id.notice_text);

        this.button1 = (TextView) this.findViewById(R.id.notice_button_1);
        this.button2 = (TextView) this.findViewById(R.id.notice_button_2);
        this.button3 = (TextView) this.findViewById(R.id.notice_button_3);
        
        this.space1 = (View)this.findViewById(R.id.notice_space_1);
        this.space2 = (View)this.findViewById(R.id.notice_space_2);

        this.buttonArea = (LinearLayout)this.findViewById(R.id.notice_button_area);
        
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
	}
	
	/**
	 * Does nothing beyond the superclass, because all setup already ran in the constructor.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * 设置主题标题
	 * @param title
	 */
	public void setNoticeTitle(String title){
		// A null or empty title hides the title view instead of showing a blank line.
		if(TextUtils.isEmpty(title)){
			this.noticeTitle.setVisibility(View.GONE);
		}else{
			this.noticeTitle.setText(title);
			this.noticeTitle.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置标题和主体文字
	 * @param title
	 * @param text
     */
	public void setNotice(String title,CharSequence text){
		setNoticeTitle(title);
		setNoticeText(text);
	}
	/**
	 * 设置主体文字对齐方式
	 * @param gravity
	 */
	public void setNoticeTextGravity(int gravity){
		this.noticeText.setGravity(gravity);
	}
	
	/**
	 * 设置主体文字
	 * @param text
     */
	public void setNoticeText(CharSequence text){
		// A null or empty body hides the text view.
		if(TextUtils.isEmpty(text)){
			this.noticeText.setVisibility(View.GONE);
		}else{
			this.noticeText.setText(text);
			this.noticeText.setVisibility(View.VISIBLE);
		}
	}
    /**
    * 获取主体文字view
    */
    public TextView getNoticeTextView(){
    	return this.noticeText;
    }
	/**
	 * 设置主体文字高度
	 * @param height
	 */
	public void setNoticeTextHeight(int height){
		this.noticeText.setHeight(height);
	}
	
	/**
	 * Rerun after every add, so earlier buttons are restyled: button1 uses the single-button
	 * background alone, becomes the left piece once a second is added, and the middle one becomes
	 * plain when a third arrives.
	 */
	private void setButtonStyle(){
		if (this.buttonNumber == 1){
			this.button1.setBackgroundResource(R.drawable.st_selector_dialog_button_double);
		} else if (this.buttonNumber == 2){			
			this.button1.setBackgroundResource(R.drawable.st_selector_dialog_button_left);
			this.button2.setBackgroundResource(R.drawable.st_selector_dialog_button_right);
		} else if (this.buttonNumber == 3){
			this.button1.setBackgroundResource(R.drawable.st_selector_dialog_button_left);
			this.button2.setBackgroundResource(R.drawable.st_selector_dialog_button_none);
			this.button3.setBackgroundResource(R.drawable.st_selector_dialog_button_right);
		}
	}
	
	/**
	 * Buttons fill in order 1, 2, 3, each later one preceded by its spacer; a fourth call returns
	 * false and changes nothing.
	 */
	public boolean addNoticeButton(String buttonText){
		if (this.buttonNumber >= 3){
			return false;
		} else if (this.buttonNumber == 0){
			this.button1.setVisibility(View.VISIBLE);
			this.button1.setText(buttonText);
		} else if (this.buttonNumber == 1){
			this.space1.setVisibility(View.VISIBLE);
			this.button2.setVisibility(View.VISIBLE);
			this.button2.setText(buttonText);
		} else if (this.buttonNumber == 2){
			this.space2.setVisibility(View.VISIBLE);
			this.button3.setVisibility(View.VISIBLE);
			this.button3.setText(buttonText);
		}
		this.buttonNumber++;
		this.setButtonStyle();
		return true;
	}

	@Override
	public void onClick(View v) {
		if (mDialogListener != null){
			// 按钮之间夹着间隔view，所以下标除以2
			int itemClicked = this.buttonArea.indexOfChild(v) / 2;
			this.mDialogListener.onClick(v, itemClicked);
			// Dismissal happens only inside this branch, so a dialog built without a listener
			// stays open when a button is tapped.
			this.dismiss();
		}
	}

}
