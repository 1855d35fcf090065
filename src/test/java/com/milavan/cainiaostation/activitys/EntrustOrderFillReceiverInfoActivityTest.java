/*
 * Robolectric tests for the receiver form and its presenter. The form is started with or without a
 * parcelable USER_INFO extra and filled through fill, which sets name, phone and address and
 * presses save. A valid form finishes with the receiver as its result and caches it as JSON in
 * shared preferences under a key suffixed with the user id. Each invalid field instead toasts and
 * leaves the form open. The presenter test checks that a finished CDN upload becomes the user's
 * picture only when its local path is the registered one.
 */
package com.milavan.cainiaostation.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.EntrustOrderFillReceiverInfoPresentImpl;
import com.milavan.cainiaostation.net.mtop.datamodel.EntrustOrderUserInfo;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.taobao.login4android.Login;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntrustOrderFillReceiverInfoActivityTest {

    @Rule
    public Gateway gateway = new Gateway();

    /**
     * Save is pressed after all three fields are set, so each call validates the whole form in one
     * go.
     */
    private static void fill(Activity activity, String name, String phone, String address) {
        ((EditText) activity.findViewById(R.id.entrue_fill_info_name)).setText(name);
        ((EditText) activity.findViewById(R.id.entrue_fill_info_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.entrue_fill_info_address)).setText(address);
        activity.findViewById(R.id.st_crowd_source_fill_info_save_button).performClick();
    }

    @Test
    public void savedReceiverGoesBackAndIsKeptForNextTime() throws Exception {
        Gateway.signIn("alice");
        EntrustOrderUserInfo given = new EntrustOrderUserInfo();
        given.setName("Ann");
        given.setSchoolName("East Campus");
        // Built directly so the parceled USER_INFO can be passed; its name and school appear in
        // the form.
        Activity activity = Robolectric.buildActivity(EntrustOrderFillReceiverInfoActivity.class,
                new Intent().putExtra("USER_INFO", given)).setup().get();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Ann") && shown.contains("East Campus"));

        // Choosing female makes clientGender 2 in the returned info.
        activity.findViewById(R.id.entrue_fill_info_female).performClick();
        fill(activity, "Ann", "13800138000", "Dorm 3");

        assertTrue(activity.isFinishing());
        // The result code the caller checks for is pinned as 36865.
        assertEquals(36865, shadowOf(activity).getResultCode());
        EntrustOrderUserInfo back = shadowOf(activity).getResultIntent().getParcelableExtra("USER_INFO");
        assertEquals("13800138000", back.getMobile());
        assertEquals(2, back.getClientGender());
        // The cache key appends the signed-in user id, and the saved JSON includes the address.
        String cached = SharePreferenceHelper.getInstance(activity).getSharedPreferences()
                .getString("cached_last_entrust_order_user_info" + Login.getUserId(), "");
        assertTrue(cached, cached.contains("Dorm 3"));
    }

    @Test
    public void refusedFormGivesItsMessageAndStays() {
        // No sign-in is needed here, because each refused form stops before anything is saved.
        Activity activity = Robolectric.buildActivity(EntrustOrderFillReceiverInfoActivity.class).setup().get();
        activity.findViewById(R.id.entrue_fill_info_male).performClick();

        // Each case breaks one field and expects that field's own toast; a five-digit number fails
        // the phone check.
        fill(activity, "", "13800138000", "Dorm 3");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        fill(activity, "Ann", "12345", "Dorm 3");
        assertEquals("请填写有效的手机号", ShadowToast.getTextOfLatestToast());
        fill(activity, "Ann", "13800138000", "");
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void onlyTheNewestPhotosUploadBecomesTheUsersPicture() throws Exception {
        String upload = "mtop.milavan.station.stationproxy.uploadUserPicURL";
        Gateway.signIn("alice");
        EntrustOrderFillReceiverInfoPresentImpl presenter =
                new EntrustOrderFillReceiverInfoPresentImpl(RuntimeEnvironment.getApplication(), null);
        presenter.addUploadPhotosPath("/photos/new.jpg");
        // A completed upload whose local path was never added sends no picture request.
        presenter.onUploadCDNSuccess("http://cdn.example/old.jpg", "/photos/old.jpg");
        Gateway.idle();
        assertNull(gateway.sent(upload));
        presenter.onUploadCDNSuccess("http://cdn.example/new.jpg", "/photos/new.jpg");
        Gateway.idle();
        // The upload matching the added path sends its CDN url as userPicURL.
        assertEquals("http://cdn.example/new.jpg", gateway.sent(upload).getString("userPicURL"));
    }
}
