/*
 * Drives a bottom payment popup for a send order: the user types an amount, an optional coupon is
 * applied, and payment goes through Alipay or, when nothing is owed, a direct payment. A
 * StationSendOrderAlipayPresenter holds the order and coupon parameters and calls back through the
 * ISendOrderAlipayView methods. The pay button's tag carries the last computed payable fee from
 * those callbacks to the click handler, and typing clears it, so a coupon order is recalculated
 * before paying. Alipay runs on a worker thread, and its result returns through a Handler. Each
 * finished Alipay attempt and each successful direct payment is posted to EventBus and to an
 * optional PayCallBack.
 */
package com.milavan.cainiaostation.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.SendOrderDetailActivity;
import com.milavan.cainiaostation.eventbus.event.PayResultEvent;
import com.milavan.cainiaostation.eventbus.event.StationSendOrderAlipayPresenter;
import com.milavan.cainiaostation.net.mtop.datamodel.NBCouponDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;
import com.milavan.cainiaostation.pay.PayResult;
import com.milavan.cainiaostation.pay.PayUtils;
import com.milavan.cainiaostation.pay.mtop.ISendOrderAlipayView;
import com.milavan.cainiaostation.pay.mtop.PayOrderParamBundle;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.view.NoticeDialog;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

/**
 * Receives keyboard show and hide events from SendOrderDetailActivity and acts as the view that
 * the presenter reports to.
 */
public class StationSendOrderPayDialog extends BaseBottomPopDialog
    implements SendOrderDetailActivity.KeyboardListener, ISendOrderAlipayView {

  /**
   * The what value of the message the pay thread sends to mAlipayHandler; handleMessage ignores
   * any other value.
   */
  private static final int SDK_PAY_FLAG = 1;
  /**
   * A failure carrying this code drops the selected coupon after the error toast.
   */
  public static final String ERROR_CODE_COUPON_LIMIT = "FAIL_BIZ_ERR11";

  private StationSendOrderAlipayPresenter mPresenter;

  private EditText mSendPayInputEdit;
  private TextView mCouponTipTv;
  private TextView mCouponPriceTv;
  private Button mPayProgressMask;
  private View mDisableClickMask;
  private Button mPayBt;
  private TextView mWeightPriceTv;
  private View mCouponLayout;

  protected Activity mActivity;
  private String mOrderPayInfo;

  private PayCallBack mCallBack;

  public interface PayCallBack {
    public void onPayResult(int result);
  }

  /**
   * Created by a field initializer, which runs after the base constructor, with the no-argument
   * Handler, which binds to the constructing thread's Looper, so the dialog must be built on a
   * thread with a Looper such as the main thread.
   */
  protected MyAlipayPayHandle mAlipayHandler = new MyAlipayPayHandle();

  /**
   * By the time this body runs, initViews has found every view, so updateWeightPrice can use
   * mWeightPriceTv; mPresenter only exists from here on, which is why the listeners set in
   * initViews read it at click time.
   */
  public StationSendOrderPayDialog(
      Activity activity, MBSimpleSendOrderDTO orderInfoDTO, boolean isSchoolStation) {
    super(activity);
    mPresenter = new StationSendOrderAlipayPresenter(activity);
    mPresenter.initParamBundle(orderInfoDTO, isSchoolStation);
    mActivity = activity;
    mAlipayHandler.initHander(activity);

    updateWeightPrice(
        orderInfoDTO.getStartPrice(),
        orderInfoDTO.getStartWeight(),
        orderInfoDTO.getContinuePrice());
  }

  @Override
  protected int getDialogLayoutResId() {
    return R.layout.st_send_order_detail_pay_window;
  }

  @Override
  protected void initViews(View view) {
    mDisableClickMask = view.findViewById(R.id.st_disable_click_mask);
    mSendPayInputEdit = (EditText) view.findViewById(R.id.st_send_pay_input_edit);
    mPayBt = (Button) view.findViewById(R.id.st_send_pay_confirm);
    mPayProgressMask = (Button) view.findViewById(R.id.st_send_pay_confirm_button_mask);
    View clickMask = view.findViewById(R.id.click_dismiss_mask);

    mSendPayInputEdit.addTextChangedListener(new PriceTextWatcher());

    mCouponLayout = view.findViewById(R.id.st_send_pay_coupon_layout);
    mCouponPriceTv = (TextView) view.findViewById(R.id.st_send_pay_coupon_price);
    mCouponTipTv = (TextView) view.findViewById(R.id.st_send_pay_coupon_tip);
    mCouponTipTv.setText(R.string.st_bundle_send_order_fetching_coupon);

    mWeightPriceTv = (TextView) view.findViewById(R.id.st_send_pay_bag_weight_price);

    // With a coupon, the tag is the payable fee. No tag means the amount changed since the last
    // calculation, so the fee is recalculated and the user must tap again. A positive fee goes to
    // Alipay, while a fee of zero or less, such as a tag of "0.00", asks to confirm a direct
    // payment instead. Without a coupon the typed amount goes to Alipay as it is.
    mPayBt.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String alert =
                PayUtils.validatePayAmount(mSendPayInputEdit.getText().toString());
            if (StringUtil.isNotBlank(alert)) {
              ToastUtil.show(mActivity, alert);
            } else {
              PayOrderParamBundle payParamBundle = mPresenter.getPayParamBundle();
              if (payParamBundle.isUseCoupon()) {
                if (mPayBt.getTag() != null && mPayBt.getTag() instanceof String) {
                  String priceStr = (String) mPayBt.getTag();
                  if (TextUtils.isEmpty(priceStr)) {
                    toastPriceAlert();
                  } else {
                    payParamBundle.setActuralPayPrice(priceStr);
                    if (payParamBundle.getActuralPayPrice().floatValue() > 0.0f) {
                      mPresenter.getOrderAlipayInfo();
                    } else {
                      acturalPayPriceEqualZero();
                    }
                  }
                } else {
                  mPresenter.calculateOrderPayPrice();
                }
              } else {
                mPresenter.getOrderAlipayInfo();
              }
            }
          }
        });

    clickMask.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dismiss();
          }
        });
  }

  /**
   * Shows the coupon amount in a confirmation notice; only a click reported as btnNum 1 pays the
   * order directly, and any other click does nothing here.
   */
  private void acturalPayPriceEqualZero() {
    Spanned titleSpanned = Html.fromHtml(mActivity.getString(R.string.st_bundle_send_order_actural_pay_confirm,
        mPresenter.getPayParamBundle().getActuralPayCouponPrice()));
    NoticeDialog noticeDialog = new NoticeDialog(mActivity, new NoticeDialog.NoticeDialogListener() {
      @Override public void onClick(View view, int btnNum) {
        if (btnNum == 1) {
          mPresenter.directPayOrder();
        }
      }
    });
    noticeDialog.setNotice("", titleSpanned);
    noticeDialog.setNoticeTextGravity(Gravity.CENTER);
    noticeDialog.addNoticeButton("\u53d6\u6d88");
    noticeDialog.addNoticeButton("\u786e\u5b9a");
    noticeDialog.show();
  }

  public void toastPriceAlert() {
    ToastUtil.show(mActivity, R.string.st_bundle_send_order_input_order_price);
  }

  /**
   * Registration happens on every show and is undone in onDismiss, pairing them per open and
   * close. The coupon list is fetched only on the first show; a reopen keeps the earlier selection
   * because the base onDismiss clears mFirstShow.
   */
  @Override
  public void show() {
    mPresenter.registeEventBusImpl();
    mPresenter.getBusiness().registeEventBus();
    mPresenter.setView(this);
    if (mFirstShow) {
      mPresenter.getCouponList();
    }
    if ((mActivity != null) && (mActivity instanceof SendOrderDetailActivity)) {
      ((SendOrderDetailActivity) mActivity).setKeyboardListener(this);
    }
    super.show();
  }

  /**
   * Detaches the presenter and the keyboard listener attached in show before the base class clears
   * mFirstShow and hides the keyboard.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    mPresenter.unregisterEventBus();
    mPresenter.getBusiness().unregisterEventBus();
    mPresenter.destoryView();
    if (mSendPayInputEdit != null) {
      mSendPayInputEdit.clearFocus();
    }
    if ((mActivity != null) && (mActivity instanceof SendOrderDetailActivity)) {
      ((SendOrderDetailActivity) mActivity).setKeyboardListener(null);
    }
    super.onDismiss(dialog);
  }

  @Override
  public void onQueryAlipayInfoSuccess(String payInfo) {
    // The pay info is kept and handed straight to the Alipay thread.
    mOrderPayInfo = payInfo;
    startAliPayTask(mOrderPayInfo);
  }

  @Override
  public void onQueryAlipayInfoFail(String errorMesg, String code) {
    ToastUtil.show(mActivity, errorMesg);
    // Resets to coupon id 0 with the unselect text, which also recalculates the price without a
    // coupon.
    if (ERROR_CODE_COUPON_LIMIT.equalsIgnoreCase(code)) {
      onSelectCoupon(
          0L, 0.00D, mActivity.getString(R.string.st_bundle_send_order_unselect_coupon));
    }
  }

  @Override
  public void onCalculateActualFeeSuccess(String actualFee) {
    // The fee fills the button label and also becomes the tag the pay click reads; for example
    // "12.50" is both the format argument and the tag.
    String price =
        String.format(
            mActivity.getResources().getString(R.string.st_bundle_send_order_pay_btn_txt),
            actualFee);
    mPayBt.setText(price);
    mPayBt.setTag(actualFee);
  }

  @Override
  public void onCalculateActualFeeFail() {
    ToastUtil.show(mActivity, R.string.st_bundle_send_order_count_price_fail);
  }

  @Override
  public void onQueryCouponListSuccess(List<NBCouponDTO> couponList) {
    // A null or empty list selects id 0 with the no-coupon text, otherwise the first coupon is
    // preselected; either way the coupon area then opens the coupon list page.
    if (couponList == null || couponList.size() <= 0) {
      onSelectCoupon(
          0L, 0.00D, mActivity.getString(R.string.st_bundle_send_order_no_avaliable_coupon));
    } else {
      NBCouponDTO tempCoupon = couponList.get(0);
      onSelectCoupon(
          tempCoupon.getCouponId(), tempCoupon.getAmount(), tempCoupon.getShowBizNameInUse());
    }
    mCouponLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mPresenter.go2CouponListPage();
          }
        });
  }

  @Override
  public void onQueryCouponListFail() {
    mCouponTipTv.setText(R.string.st_bundle_send_order_fetch_coupon_fail);
    mCouponPriceTv.setVisibility(View.INVISIBLE);
    mCouponTipTv.setVisibility(View.VISIBLE);
    // After a failure, tapping the coupon area shows the fetching text and retries the fetch
    // instead of opening the list.
    mCouponLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mCouponTipTv.setText(R.string.st_bundle_send_order_fetching_coupon);
            mPresenter.getCouponList();
          }
        });
  }

  @Override
  public void onSelectCoupon(long couponId, double couponPrice, String couponShowTxt) {
    // Stores the choice in the shared parameter bundle and recalculates the payable price; a
    // positive id shows the text in the price view, while zero or less shows it in the tip view.
    mPresenter.getPayParamBundle().setCouponId(couponId);
    // BigDecimal.valueOf(double) uses the double's canonical string form, so 0.1 stays 0.1.
    mPresenter.getPayParamBundle().setCouponPrice(BigDecimal.valueOf(couponPrice));
    mPresenter.calculateOrderPayPrice();
    if (couponId > 0L) {
      mCouponPriceTv.setText(couponShowTxt);
      mCouponTipTv.setVisibility(View.INVISIBLE);
      mCouponPriceTv.setVisibility(View.VISIBLE);
    } else {
      mCouponTipTv.setText(couponShowTxt);
      mCouponPriceTv.setVisibility(View.INVISIBLE);
      mCouponTipTv.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDirectPaySuccess(boolean isPaySuccess) {
    // Reports result 0, the same code as an Alipay success, so listeners get the event and the
    // popup closes.
    ToastUtil.show(mActivity, "\u652f\u4ed8\u6210\u529f");
    onFinishPayOperate(0);
  }

  @Override
  public void onDirectPayFail(String errorMesg, String code) {
    ToastUtil.show(mActivity, errorMesg);
    if (ERROR_CODE_COUPON_LIMIT.equalsIgnoreCase(code)) {
      onSelectCoupon(
          0L, 0.00D, mActivity.getString(R.string.st_bundle_send_order_unselect_coupon));
    }
  }

  @Override
  public void enablePayBtn(boolean enble, String payBtTxt) {
    // Disabling shows the mask over the button with the given text; enabling hides it.
    if (mPayProgressMask != null) {
      mPayProgressMask.setVisibility(enble ? View.GONE : View.VISIBLE);
      mPayProgressMask.setText(payBtTxt);
    }
  }

  @Override
  public void showToast(String msg) {
    ToastUtil.show(mActivity, msg);
  }

  @Override
  public void showToast(int errorResId) {
    ToastUtil.show(mActivity, errorResId);
  }

  @Override
  public void showProgressMask(boolean show) {
    if (mDisableClickMask != null) {
      mDisableClickMask.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  private void updateWeightPrice(
      double startPrice, int startWeigth, double continuePriceInPrice) {
    // The rate line appears only when all three values are positive; a start price of 0, for
    // instance, hides it.
    if (startPrice > 0 && startWeigth > 0 && continuePriceInPrice > 0) {
      Spanned aa =
          Html.fromHtml(
              mActivity.getString(
                  R.string.st_bundle_send_order_weight_price,
                  startPrice,
                  startWeigth,
                  continuePriceInPrice));
      mWeightPriceTv.setText(aa);
      mWeightPriceTv.setVisibility(View.VISIBLE);
    } else {
      mWeightPriceTv.setVisibility(View.GONE);
    }
  }

  /**
   * Holds the activity weakly so a pending pay result does not keep it alive; handleMessage runs
   * on the Looper the handler was created on.
   */
  class MyAlipayPayHandle extends Handler {
    WeakReference<Activity> mActivity = null;

    private MyAlipayPayHandle() {}

    public void initHander(Activity activity) {
      mActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      Activity activity = mActivity.get();
      // Statuses 9000, 8000 and 6001 map to 0, 1 and -1; any other status leaves this default and
      // is reported as 2.
      int resultCode = 2;
      switch (msg.what) {
        case SDK_PAY_FLAG:
          {
            PayResult payResult = new PayResult((String) msg.obj);
            payResult.getResult();
            payResult.getMemo();
            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
              Toast.makeText(activity, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
              resultCode = 0;
            } else if (TextUtils.equals(resultStatus, "8000")) {
              Toast.makeText(activity, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();
              resultCode = 1;
            } else if (TextUtils.equals(resultStatus, "6001")) {
              // 用户中途取消
              resultCode = -1;
              Toast.makeText(activity, "\u652f\u4ed8\u53d6\u6d88", Toast.LENGTH_SHORT).show();
            } else {
              // 其他值判断为支付失败
              Toast.makeText(activity, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
            // Whatever the status, both masks are cleared before the result is reported, so a
            // failed or cancelled attempt can be retried; only code 0 then closes the popup.
            showProgressMask(false);
            enablePayBtn(true, "");
            onFinishPayOperate(resultCode);
          }
          break;
      }
    }
  }

  /**
   * Both masks are shown before the thread starts, covering the button while Alipay is open.
   * PayTask.pay blocks until Alipay returns, so it runs off the main thread and its result string
   * comes back as an SDK_PAY_FLAG message.
   */
  protected void startAliPayTask(final String orderInfo) {
    showProgressMask(true);
    enablePayBtn(false, mActivity.getString(R.string.st_bundle_send_order_jump_to_alipay));
    Runnable payRunnable =
        new Runnable() {
          @Override
          public void run() {
            PayTask alipay = new PayTask(mActivity);
            String result = alipay.pay(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mAlipayHandler.sendMessage(msg);
          }
        };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  public void setPayCallBack(PayCallBack callBack) {
    mCallBack = callBack;
  }

  /**
   * Posts to the default EventBus first, then the optional callback, and dismisses only on 0;
   * codes 1, -1 and 2 leave the popup open.
   */
  private void onFinishPayOperate(int payResult) {
    EventBus.getDefault().post(new PayResultEvent(payResult));
    if (mCallBack != null) {
      mCallBack.onPayResult(payResult);
    }

    if (payResult == 0) {
      dismiss();
    }
  }

  @Override
  public void onShowKeyboard() {
    // Moves the cursor to the end of a non-empty amount; any exception from setSelection is
    // swallowed.
    if (!TextUtils.isEmpty(mSendPayInputEdit.getText())) {
      try {
        mSendPayInputEdit.setSelection(mSendPayInputEdit.getText().length());
      } catch (Exception e) {
        // ignore
      }
    }
  }

  @Override
  public void onHideKeyboard() {
    // When the keyboard closes on a non-empty amount and the input has no tag, the amount is
    // stored and the payable price recalculated, which can fill the pay button tag for a coupon
    // order.
    if (mSendPayInputEdit.getTag() == null && !TextUtils.isEmpty(mSendPayInputEdit.getText())) {
      mPresenter.getPayParamBundle().setOrderPrice(mSendPayInputEdit.getText().toString());
      mPresenter.calculateOrderPayPrice();
    }
  }

  /**
   * Normalises the typed amount and keeps the pay button label and tag in step with it.
   */
  class PriceTextWatcher implements TextWatcher {

    private PriceTextWatcher() {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (s.toString().contains(".")) {
        // Cuts digits past two decimals: in "12.345" the point is at index 2 and 6 - 1 - 2 = 3 >
        // 2, so the text becomes subSequence(0, 5), "12.34", with the cursor at the end.
        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
          s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
          mSendPayInputEdit.setText(s);
          mSendPayInputEdit.setSelection(s.length());
        }
      }

      // substring(0) is the whole trimmed text, so this fires only for a lone ".", which becomes
      // "0." with the cursor after the point.
      if (s.toString().trim().substring(0).equals(".")) {
        s = "0" + s;
        mSendPayInputEdit.setText(s);
        mSendPayInputEdit.setSelection(2);
      }

      // Drops a leading zero not followed by a point: "05" becomes "5" with the cursor at 1, while
      // "0.5" is kept.
      if (s.toString().startsWith("0")
          && s.toString().trim().length() > 1
          && !s.toString().substring(1, 2).equals(".")) {
        mSendPayInputEdit.setText(s.subSequence(1, s.length()));
        mSendPayInputEdit.setSelection(1);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {
      // Any edit discards the fee computed earlier, so the pay click must recalculate before using
      // a coupon price.
      mPayBt.setTag(null);
      String price = s.toString();
      if (StringUtil.isNotBlank(price)) {
        float priceInFloat;

        try {
          // Text that BigDecimal cannot parse resets the button to the plain confirm label and
          // stops here.
          priceInFloat = new BigDecimal(price).floatValue();
        } catch (Exception e) {
          mPayBt.setText(
              mActivity.getString(R.string.st_bundle_send_order_confirm_alipay_pay));
          return;
        }

        // Only a positive amount is stored, so typing "0" leaves the bundle's earlier order price
        // in place.
        if (priceInFloat > 0.0f) {
          mPresenter.getPayParamBundle().setOrderPrice(s.toString() + "");
        }
        // With a coupon the fee waits for a recalculation; without one the typed amount is shown
        // as the fee and written back to the tag at once.
        if (mPresenter.getPayParamBundle().isUseCoupon()) {
          mPayBt.setText(
              mActivity.getString(R.string.st_bundle_send_order_confirm_alipay_pay));
        } else {
          onCalculateActualFeeSuccess(s.toString() + "");
        }
      } else {
        mPayBt.setText(R.string.st_bundle_send_order_confirm_alipay_pay);
      }
    }
  }
}
