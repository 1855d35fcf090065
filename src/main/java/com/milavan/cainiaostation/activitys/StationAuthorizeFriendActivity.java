/*
 * Manages the friends authorised to pick up the user's parcels: it loads them through a presenter,
 * adds one picked from the contacts, and removes one on tap. friendList holds phone numbers,
 * newest first, and friendMap maps each number to a display name; the inner adapter reads both
 * fields on every call. Every change to them must be followed by notifyDataSetChanged, and by
 * initUI wherever the list may become empty or non-empty, so the screen switches between the list
 * and the no-friend layout. Adding starts from the contact entry, which checks contacts access and
 * opens a picker with request code 86; onActivityResult cleans the returned number, adds it
 * locally, calls the presenter and offers to share.
 */
package com.milavan.cainiaostation.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.AuthorizeFriendPresentImpl;
import com.milavan.cainiaostation.activitys.view.IAuthorizeFriendView;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendAddFriendDTO;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendDelFriendDTO;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendGetListDTO;
import com.milavan.cainiaostation.net.domain.ShareContentDTO;
import com.milavan.cainiaostation.net.request.AuthorizeFriendBusiness;
import com.milavan.cainiaostation.utils.AuthorizeFrientShareUtil;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.view.NoticeDialog;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StationAuthorizeFriendActivity extends BaseActivity implements IAuthorizeFriendView {

    RelativeLayout layoutAuthorizefriend;
    RelativeLayout authorizeFriendEntry;
    TextView authorizeHasFriendMargin;
    ListView authorizeHasFriendListview;
    StationTopBar titleBarView;
    AuthorizeFriendAdapter adapter;
    /**
     * Replaced with a fresh list whenever the presenter delivers the server list; the adapter
     * reads the field each time, so it always sees the current list.
     */
    List<String> friendList = Collections.synchronizedList(new ArrayList<String>());
    HashMap<String, String> friendMap = new HashMap<>();
    RelativeLayout layoutNoFriend;
    private AuthorizeFriendPresentImpl mPresent;
    private AuthorizeFriendBusiness mbusiness;
    IAuthorizeFriendView friendView;
    /**
     * Mirrors whether friendList is non-empty; initUI and getAuthorizedFriendView keep it in step.
     */
    private boolean hasAuthorizeFriend = true;
    public static final String TAG = "AuthorizeFriend";
    /**
     * Values compared against the ret argument in the NoticeDialog listeners; only
     * CONFIRM_BUTTON_IN_DIALOG triggers an action there.
     */
    public static final int CANCEL_BUTTON_IN_DIALOG = 0;
    public static final int CONFIRM_BUTTON_IN_DIALOG = 1;
    private NoticeDialog share2AuthorizedFriendDialog;
    private NoticeDialog noticeDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // 86 is the request code that setContactEntry passes to the contact picker.
            case 86:
                if (resultCode == RESULT_OK) {
                    // The picker must return both "name" and "phone" extras; a missing one makes
                    // trim throw.
                    String name = intent.getStringExtra("name");
                    name = name.trim();
                    String phone = intent.getStringExtra("phone");
                    phone = phone.trim();
                    // All non-digits are stripped, so "+86 139-0000-0000" becomes "8613900000000".
                    String pattern = "[^0-9]";
                    Pattern p = Pattern.compile(pattern);
                    Matcher m = p.matcher(phone);
                    String value = m.replaceAll("");
                    value = value.trim();
                    // A leading country code 86 is dropped once, so the example above becomes
                    // "13900000000" before validation.
                    if (value.startsWith("86")) {
                        value = value.substring(2).trim();
                    }
                    // An invalid number only shows a toast; break leaves the list untouched.
                    if (!StringUtil.isMobileNO(value)) {
                        ToastUtil.show(StationAuthorizeFriendActivity.this, name + ":" + "联系人手机号非法", 2000);
                        break;
                    }
                    // Names over 25 characters keep their first 24 plus "...", so a 30-character
                    // name becomes 27 characters.
                    if (name.length() > 25)
                        name = name.substring(0, 24) + "...";
                    Log.e(TAG, name + " " + value);
                    try {
                        // A duplicate number is ignored, but initUI still runs. A new one goes to
                        // index 0 so it shows first, and it is added locally before the server
                        // confirms.
                        if (!friendList.contains(value)) {
                            friendList.add(0, value);
                            friendMap.put(value, name);
                            mPresent.addAuthorizeFriend(name, value);
                            adapter.notifyDataSetChanged();
                            showShareWindow();
                        }
                        initUI();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "网络异常");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_station_authorizefriend_activity);
        mPresent = new AuthorizeFriendPresentImpl(this, this);
        mbusiness = mPresent.getBusiness();
        // The list request goes out before the views and adapter exist, which is why
        // getAuthorizedFriendView checks the adapter for null.
        mPresent.getAuthorizeFriendList();
        findViews();
        initTitleBar();
        setContactEntry();
        adapter = new AuthorizeFriendAdapter();
        authorizeHasFriendListview.setAdapter(adapter);
        try {
            // Pauses the main thread for 300 ms; initUI then reflects whatever friendList holds at
            // that moment, which may still be empty if the response has not arrived.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        initUI();
    }

    private void findViews() {
        titleBarView = (StationTopBar) findViewById(R.id.st_authorizefriend_titlebar);
        layoutAuthorizefriend = (RelativeLayout) findViewById(R.id.relativeLayout_station_authorizefriend);
        authorizeFriendEntry = (RelativeLayout) findViewById(R.id.layout_entry_authorizefriend);
        authorizeHasFriendMargin = (TextView) findViewById(R.id.st_authorizefriend_hasfriend_margin);
        authorizeHasFriendListview = (ListView) findViewById(R.id.st_authorizefriend_hasfriend_listview);
        layoutNoFriend = (RelativeLayout) findViewById(R.id.relativeLayout_nofriend);
    }

    private void initTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(R.string.st_authorizefriend_txt);

            titleBarView.setTopBar(0, null, getResources().getString(R.string.st_authorizefriend_txt),
                    getResources().getString(R.string.st_authorize_friend_service_introduction_title), 0);
            // The title bar's right-hand action opens the service introduction link through the
            // router.
            titleBarView.getRightMainView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String uri = getResources().getString(R.string.st_authorize_friend_service_introduction_jumpLink);
                    YzRouter.from(StationAuthorizeFriendActivity.this).toUri(uri);
                }
            });
        }
    }

    /**
     * true shows the margin and the list and hides the no-friend layout; false does the reverse.
     */
    private void choseDisplay(boolean status) {
        if (status == true) {
            authorizeHasFriendMargin.setVisibility(View.VISIBLE);
            authorizeHasFriendListview.setVisibility(View.VISIBLE);
            layoutNoFriend.setVisibility(View.GONE);
        } else {
            authorizeHasFriendMargin.setVisibility(View.GONE);
            authorizeHasFriendListview.setVisibility(View.GONE);
            layoutNoFriend.setVisibility(View.VISIBLE);
        }
    }

    private void showShareDialog() {
        // Built once and reused; only the confirm result starts sharing.
        if (share2AuthorizedFriendDialog == null) {
            share2AuthorizedFriendDialog = new NoticeDialog(this, new NoticeDialog.NoticeDialogListener() {

                @Override
                public void onClick(View view, int ret) {
                    if (CONFIRM_BUTTON_IN_DIALOG == ret) {
                        confirmShare();
                    }
                }
            });
            share2AuthorizedFriendDialog.setNotice("授权成功！", "快去告诉TA吧");
            share2AuthorizedFriendDialog.setNoticeTextHeight(DensityUtil.dp2px(this, 20));
            share2AuthorizedFriendDialog.setNoticeTextGravity(Gravity.CENTER);
            share2AuthorizedFriendDialog.addNoticeButton("稍后再说");
            share2AuthorizedFriendDialog.addNoticeButton("现在告诉TA");
        }
        share2AuthorizedFriendDialog.show();
    }

    /**
     * Builds a new dialog on every call. show() comes first because an AlertDialog installs its
     * own layout when first shown, so setContentView afterwards replaces it, and the button
     * lookups then search the inflated layout.
     */
    private void showShareWindow() {
        final AlertDialog alertDialog = new AlertDialog.Builder(StationAuthorizeFriendActivity.this).create();
        alertDialog.show();

        View view = getLayoutInflater().inflate(R.layout.st_share2authorizedfriend_dialog, null, false);
        alertDialog.setContentView(view);
        alertDialog.findViewById(R.id.cancel_share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.findViewById(R.id.confirm_share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                confirmShare();
            }
        });
    }

    /**
     * Shares fixed text and a download link with an empty image URL through the share utility.
     */
    private void confirmShare() {
        ShareContentDTO share = new ShareContentDTO();
        share.setTitle("亲爱的，帮我取包裹呗");
        share.setText("我授权你为快递代取人，请帮我拿下快递哦\n登录菜鸟裹裹即可查看我的包裹啦！\n查看我的包裹：https://download.example/app-download.html");
        share.setLink("https://download.example/app-download.html");
        share.setImageUrl("");
        AuthorizeFrientShareUtil authorizeFrientShareUtil = new AuthorizeFrientShareUtil();
        authorizeFrientShareUtil.share2AuthorizedFriend(this, share);
    }

    private void setContactEntry() {
        authorizeFriendEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact picker opens only when checkPermission succeeds; otherwise the
                // settings dialog has already been shown.
                if (checkPermission()) {
                    YzRouter.from(StationAuthorizeFriendActivity.this)
                            .forResult(86)
                            .toUri("http://milavan.com/contact");
                }
            }
        });
    }

    /**
     * Probes contacts access by querying the phone table. Having no rows, a null cursor or any
     * exception such as a SecurityException all count as no access, so an empty address book is
     * treated the same as a denied permission.
     */
    private boolean checkPermission() {
        try {//权限判断,没有该权限是没法获取简快入口的
            Context context = this;
            Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (!c.moveToNext()) {
                c.close();
                showRobConfirmDialog();
                return false;
            }
            c.close();
            return true;
        } catch (Exception e) {
            showRobConfirmDialog();
            return false;
        }
    }

    private void showRobConfirmDialog() {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(this, new NoticeDialog.NoticeDialogListener() {

                @Override
                public void onClick(View view, int ret) {
                    if (CONFIRM_BUTTON_IN_DIALOG == ret) {
                        // Confirm opens this package's app details screen so the user can grant
                        // the contacts permission.
                        Uri packageURI = Uri.parse("package:com.milavan.wireless");
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                    } else {
                        noticeDialog.dismiss();
                    }
                }
            });
            noticeDialog.setNotice("", getResources().getString(com.milavan.cainiaostation.R.string.st_station_authorizefriend_txt));
            noticeDialog.setNoticeTextHeight(DensityUtil.dp2px(this, 100));
            noticeDialog.setNoticeTextGravity(Gravity.CENTER);
            noticeDialog.addNoticeButton("取消");
            noticeDialog.addNoticeButton("确认");
        }
        noticeDialog.show();
    }

    private void initUI() {
        if (friendList != null && friendList.size() != 0) {
            hasAuthorizeFriend = true;
        } else {
            hasAuthorizeFriend = false;
        }
        choseDisplay(hasAuthorizeFriend);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.destoryView();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mbusiness;
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresent;
    }

    @Override
    public void getAuthorizedFriendView(List<AuthorizeFriendGetListDTO> AuthorizeFriendGetList) {
        // The server list replaces both collections wholesale. Numbers are deduplicated, and
        // add(0) reverses the order, so a server list A, B, C shows as C, B, A.
        friendList = Collections.synchronizedList(new ArrayList<String>());
        friendMap = new HashMap<>();
        if (AuthorizeFriendGetList != null && AuthorizeFriendGetList.size() != 0) {
            hasAuthorizeFriend = true;
            for (AuthorizeFriendGetListDTO u : AuthorizeFriendGetList) {
                if (!friendList.contains(u.getMobile())) {
                    friendList.add(0, u.getMobile());
                    friendMap.put(u.getMobile(), u.getName());
                }
            }
            initUI();
        } else {
            // The empty branch only clears the flag and does not call initUI, so the visibility
            // stays as last chosen.
            hasAuthorizeFriend = false;
        }
        // The adapter can be null here because the request is fired before onCreate creates it.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * The add and delete results are not used; the local list is already updated before each
     * request.
     */
    @Override
    public void addAuthorizeFriendView(AuthorizeFriendAddFriendDTO AuthorizeFriendDTO) {
    }

    @Override
    public void delAuthorizeFriendView(AuthorizeFriendDelFriendDTO authorizFriendDTO) {
    }

    class AuthorizeFriendAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public AuthorizeFriendAdapter() {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Returns 0 rather than throwing if friendList is null.
            return friendList == null ? 0 : friendList.size();
        }

        @Override
        public Object getItem(int position) {
            return friendList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.st_authorizefriend_item_layout, parent, false);
                holder = new HolderView();
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.st_authorizefriend_item_layout);
                holder.authorizeName = (TextView) holder.itemLayout.findViewById(R.id.st_authorizefriend_item_name);
                holder.authorizeButton = (TextView) holder.itemLayout.findViewById(R.id.st_authorizefriend_item_button);
                holder.authorizePhone = (TextView) holder.itemLayout.findViewById(R.id.st_authorizefriend_item_phone);
                convertView.setTag(holder);
            } else {
                holder = (HolderView) convertView.getTag();
            }
            holder.authorizePhone.setText(friendList.get(position));
            // The name is looked up by phone number, so a number missing from friendMap shows a
            // null name.
            holder.authorizeName.setText(friendMap.get(friendList.get(position)));
            // The listener captures this row's position. A tap removes that index from friendList
            // only, leaving the friendMap entry in place, and sends the deletion before refreshing
            // the list.
            holder.authorizeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(StationAuthorizeFriendActivity.this, "已取消授权", 2000);
                    String phone = friendList.get(position);
                    String name = friendMap.get(phone);
                    friendList.remove(position);
                    mPresent.delAuthorizeFriend(phone);
                    adapter.notifyDataSetChanged();
                    // Only removing the last entry switches to the no-friend layout.
                    if (friendList.size() == 0)
                        initUI();
                }
            });
            return convertView;
        }


        class HolderView {
            private TextView authorizeName;
            private TextView authorizePhone;
            private TextView authorizeButton;

            private LinearLayout itemLayout;

            /**
             * Private, yet still constructible from getView because it is nested in the same outer
             * class.
             */
            private HolderView() {
            }
        }

    }

    @Override
    public void requestError(BaseErrorEvent error) {
    }

}
