/*
 * Shows a full-screen popup where the user enters an amount, checks it with PayUtils.checkAmount,
 * and on success builds an order string and runs an Alipay PayTask on a new thread. The pay thread
 * sends the result string to mHandler, which shows a toast and posts a PayResultEvent with 0, 1 or
 * 2 on the default EventBus. The constructor builds the popup, but nothing is shown until
 * showPayment is called. The OK button is enabled only while the amount field holds text.
 */
package com.milavan.cainiaostation.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.PayResultEvent;
import com.milavan.cainiaostation.pay.PayInfo;
import com.milavan.cainiaostation.pay.PayResult;
import com.milavan.cainiaostation.pay.PayUtils;

import java.math.BigDecimal;

import de.greenrobot.event.EventBus;

public class StationSendPayPopupWindow {

    Activity activity;
    private View parent;
    PopupWindow sendPayInput;
    private String sendOrderCode;
    private String alipayAccount;

    /**
     * Tags the message the pay thread sends, so handleMessage can tell a payment result from any
     * other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    public StationSendPayPopupWindow(Activity activity, View parent, String sendOrderCode, String alipayAccount) {
        this.activity = activity;
        this.parent = parent;
        this.sendOrderCode = sendOrderCode;
        this.alipayAccount = alipayAccount;
        init();
    }

    private void init() {
        LayoutInflater inflater = activity.getLayoutInflater();
        View contentView = inflater.inflate(R.layout.st_send_pay_input, null);

        // The popup fills its parent. Making it focusable lets the EditText get the keyboard, and
        // ADJUST_RESIZE shrinks the window so the keyboard does not cover the buttons.
        final int popupWidth = LinearLayout.LayoutParams.FILL_PARENT;
        final int popupHeight = LinearLayout.LayoutParams.FILL_PARENT;
        final boolean focusable = true;
        sendPayInput = new PopupWindow(contentView, popupWidth, popupHeight, focusable);
        sendPayInput.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Button cancel = (Button) contentView.findViewById(R.id.send_pay_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                sendPayInput.dismiss();
            }
        });

        final TextView error = (TextView) contentView.findViewById(R.id.send_pay_input_error);
        final EditText edit = (EditText) contentView.findViewById(R.id.send_pay_input_edit);

        final Button ok = (Button) contentView.findViewById(R.id.send_pay_ok);
        edit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            // Runs after every edit. Any error text is hidden as soon as the user types, so an old
            // message never stays next to a new value.
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() <= 0) {
                    ok.setEnabled(false);
                    ok.setTextColor(activity.getResources().getColor(R.color.send_pay_ok_gray));
                    ok.setBackgroundResource(R.drawable.send_pay_action_pay_gray);
                } else {
                    ok.setEnabled(true);
                    ok.setTextColor(activity.getResources().getColor(R.color.white));
                    ok.setBackgroundResource(R.drawable.send_pay_action_pay);
                }
                error.setVisibility(View.GONE);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                String amountStr = edit.getText().toString();
                // A result of 0 means valid. Results 1 to 5 each show their own error string, and
                // any other result does nothing. The popup is dismissed before pay runs, and only
                // when the result is 0.
                int checkRet = PayUtils.checkAmount(amountStr);
                if (0 == checkRet) {
                    sendPayInput.dismiss();
                    pay(amountStr);
                } else if (2 == checkRet) {
                    error.setText(activity.getString(R.string.send_pay_input_error_number_too_large));
                    error.setVisibility(View.VISIBLE);
                } else if (1 == checkRet) {
                    error.setText(activity.getString(R.string.send_pay_input_error_not_number));
                    error.setVisibility(View.VISIBLE);
                } else if (3 == checkRet) {
                    error.setText(activity.getString(R.string.send_pay_input_error_number_negative));
                    error.setVisibility(View.VISIBLE);
                } else if (4 == checkRet) {
                    error.setText(activity.getString(R.string.send_pay_input_error_number_zero));
                    error.setVisibility(View.VISIBLE);
                } else if (5 == checkRet) {
                    error.setText(activity.getString(R.string.send_pay_input_error_decimal_figure));
                    error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void showPayment() {
        // Centred on the parent view given to the constructor, with no offset.
        sendPayInput.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Called only after checkAmount returned 0. The BigDecimal constructor throws
     * NumberFormatException on text it cannot parse. Example: "12.50" becomes a total fee of
     * 12.50.
     */
    final void pay(String amountStr) {
        final String title = activity.getString(R.string.send_pay_title);

        PayInfo payInfo = new PayInfo();
        payInfo.setBody(title);
        payInfo.setSubject(title);
        payInfo.setSellerAccount(alipayAccount);
        payInfo.setTotalFee(new BigDecimal(amountStr));
        payInfo.setSendOrderCode(sendOrderCode);
        final String orderInfo = PayUtils.getOrderInfo(payInfo);
        // PayTask.pay blocks until the payment flow ends, so it runs on its own thread, and the
        // result string travels back in the Message's obj field.
        final Runnable payRunnable = new Runnable() {
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created without a Looper argument when the field is initialised, so it is bound to the
     * Looper of the thread that builds this popup, and handleMessage runs there and not on the pay
     * thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    EventBus bus = EventBus.getDefault();
                    // TextUtils.equals compares safely with null. Status "9000" posts 0, "8000"
                    // posts 1, and any other status, including null, posts 2.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        if (null != bus) {
                            bus.post(new PayResultEvent(0));
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        if (null != bus) {
                            bus.post(new PayResultEvent(1));
                        }
                    } else {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        if (null != bus) {
                            bus.post(new PayResultEvent(2));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
}
