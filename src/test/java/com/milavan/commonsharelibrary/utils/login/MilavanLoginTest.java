/*
 * Tests MilavanLogin and the sign-in page, with the signed-in user chosen through the
 * Login.USER_PROPERTY system property; every test runs under the Gateway rule. recorder builds
 * callbacks that append "name:success" or "name:" plus the action to heard, so assertions check
 * both which callbacks fired and in what order. as sets the user (or none), runs the action, calls
 * Gateway.idle() and always clears the property afterwards.
 */
package com.milavan.commonsharelibrary.utils.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.activitys.DialogActivity;
import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.etc.LibConstant;
import com.milavan.commonsharelibrary.fragment.CustomUserLoginFragment;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MilavanLoginTest {

    @Rule
    public Gateway gateway = new Gateway();

    /**
     * A new list for each test instance, so it starts empty in every test.
     */
    private final List<String> heard = new ArrayList<>();

    private SimpleLoginCallBack recorder(final String name) {
        return new SimpleLoginCallBack() {
            @Override
            public void onSuccess() {
                heard.add(name + ":success");
            }

            @Override
            public void onFailed(LoginAction action) {
                // The action prints by its name, e.g. "c:NOTIFY_LOGOUT".
                heard.add(name + ":" + action);
            }
        };
    }

    private static void as(String user, Runnable run) {
        // With null the property stays unset, so there is no user, and the tests expect the
        // sign-in to be cancelled.
        if (user != null) {
            System.setProperty(Login.USER_PROPERTY, user);
        }
        try {
            run.run();
            // Idling inside the try delivers the callbacks triggered by run while the user is
            // still set.
            Gateway.idle();
        } finally {
            System.clearProperty(Login.USER_PROPERTY);
        }
    }

    /** The sign-in page (CustomUserLoginFragment) shows its title; its button signs in and closes the page. */
    @Test
    public void loginPageSignsIn() {
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        final CustomUserLoginFragment page = new CustomUserLoginFragment();
        // commitNow attaches the fragment at once, so its view exists before its texts are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(Gateway.texts(page.getView()).contains(host.getString(R.string.custom_user_login)));
        // The click runs inside as, so the sign-in it starts finds "alice".
        as("alice", () -> page.findViewById(R.id.loginButton).performClick());
        assertEquals("alice", Login.getNick());
        assertTrue(host.isFinishing());
    }

    /** A queued callback hears the sign-in once; signed in, the next one hears success at once. */
    @Test
    public void loginTellsQueuedCallbacksOnce() {
        // Only a runs inside as. b runs after the property is cleared and hears success only
        // because the session from a is still valid.
        as("alice", () -> MilavanLogin.getInstance().login(recorder("a")));
        MilavanLogin.getInstance().login(recorder("b"));
        assertEquals("[a:success, b:success]", heard.toString());
        // Called outside as, so the Gateway.idle() below is what delivers c's result.
        MilavanLogin.getInstance().logout(recorder("c"));
        Gateway.idle();
        assertFalse(Login.checkSessionValid());
        // a and b are not told of the logout, since each callback hears once.
        assertEquals("[a:success, b:success, c:NOTIFY_LOGOUT]", heard.toString());
    }

    /** With no user the sign-in is cancelled; a removed callback hears nothing. */
    @Test
    public void cancelledLoginAndRemovedCallback() {
        SimpleLoginCallBack removed = recorder("removed");
        as(null, () -> {
            MilavanLogin.getInstance().login(recorder("a"));
            // removed is queued by forceLogin and then dropped by removeCallback before as idles,
            // so only a hears the cancel.
            MilavanLogin.getInstance().forceLogin(removed);
            MilavanLogin.getInstance().removeCallback(removed);
        });
        assertEquals("[a:NOTIFY_LOGIN_CANCEL]", heard.toString());
    }

    /** A session-expired broadcast makes a base activity sign in again; a cancelled sign-in closes it. */
    @Test
    public void sessionExpiredSignsInAgain() {
        final DialogActivity page = Robolectric.buildActivity(DialogActivity.class).setup().visible().get();
        // With a user the renewed sign-in succeeds and the page stays open.
        as("alice", () -> page.sendBroadcast(new Intent(LibConstant.ACTION_SESSION_EXPIRED)));
        assertTrue(Login.checkSessionValid());
        assertFalse(page.isFinishing());
        // With no user the renewed sign-in is cancelled, which makes the page finish.
        as(null, () -> page.sendBroadcast(new Intent(LibConstant.ACTION_SESSION_EXPIRED)));
        assertFalse(Login.checkSessionValid());
        assertTrue(page.isFinishing());
    }
}
