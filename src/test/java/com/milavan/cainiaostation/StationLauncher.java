/*
 * Builds one activity from system properties, lets the main looper run for a second, then forces a
 * fixed 480 by 800 layout so the printed texts and the saved picture do not depend on the emulated
 * display. The fragment property wins over activity, which wins over route, and an empty route
 * falls back to the launcher entry of the app's own package. Location, when given, does two
 * things: it grants the permission before anything starts, and it makes the one-second wait go
 * through Gateway.idleAt, so the screen receives position fixes while it starts.
 */
package com.milavan.cainiaostation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.milavan.commonlibrary.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program on Robolectric: -Droute=URL (default: the launcher activity) opens the URL
 * through the app's router, as a tap does; -Dfragment=CLASS hosts a fragment in a plain
 * activity, as the host app would; -Dactivity=CLASS starts an activity by class, as the host app
 * does, with each -Dextra.NAME=VALUE as a string extra and -Ddata=URI as its data;
 * -Dlocation=LAT,LNG is the position the device reports. Prints the texts the screen shows and
 * saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StationLauncher {

    @Test
    public void start() throws Exception {
        String route = System.getProperty("route", "");
        String fragment = System.getProperty("fragment", "");
        String activityClass = System.getProperty("activity", "");
        String location = System.getProperty("location", "");
        if (!location.isEmpty()) {
            // Granted before the activity is built, so a location request made during onCreate
            // already finds the permission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        Activity activity;
        if (!fragment.isEmpty()) {
            // Class.forName(...).newInstance needs a public no-argument constructor on the
            // fragment class, and commitNow attaches the fragment at once rather than on a later
            // looper pass.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) Class.forName(fragment).newInstance()).commitNow();
            activity = host;
        } else {
            Intent intent;
            if (!activityClass.isEmpty()) {
                intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityClass);
                // Every property named extra.NAME becomes the string extra NAME; for example
                // -Dextra.id=7 puts "id" with the value "7".
                for (String name : System.getProperties().stringPropertyNames()) {
                    if (name.startsWith("extra.")) {
                        intent.putExtra(name.substring("extra.".length()), System.getProperty(name));
                    }
                }
                if (!System.getProperty("data", "").isEmpty()) {
                    intent.setData(Uri.parse(System.getProperty("data")));
                }
            } else if (route.isEmpty()) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                // The query is limited to this package; found.get(0) takes the first launcher
                // match and throws if none is declared.
                List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
                intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            } else if (Router.from(RuntimeEnvironment.getApplication()).toUri(route)) {
                // toUri reports whether the router found a target; the shadow application keeps
                // the Intent it started, which is replayed below so the activity sees the router's
                // extras and data.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } else {
                // A route that nothing answers ends the run with no screen printed and no file
                // saved.
                System.out.println("No activity of this build answers " + route);
                return;
            }
            System.out.println("Starting " + intent.getComponent().getClassName());
            // The class comes from the intent's component, and the same intent is passed in, so
            // getIntent in the activity returns it with its extras and data.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
        }
        if (location.isEmpty()) {
            // One second of looper time lets posted and delayed work, such as network answers, run
            // before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } else {
            Gateway.idleAt(location, Duration.ofSeconds(1));
        }
        View root = activity.getWindow().getDecorView();
        // Measured and laid out explicitly with EXACTLY specs, so the texts and the drawing below
        // use the same 480 by 800 frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.print(Gateway.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
