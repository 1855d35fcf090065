/*
 * Writes the getUserBarCodeUrl answer, signs in, then opens the barcode screen by its route and
 * checks what the answer filled in. The answer is written before opening, so the screen's first
 * request already finds it. On success the code, name and hint text are shown; on failure a
 * placeholder background is set and the hint is hidden.
 */
package com.milavan.cainiaostation.activitys;

import android.view.View;
import android.widget.TextView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** My barcode: the code and name from the answer, and the error path. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {
    static final String API = "mtop.milavan.station.stationuser.getUserBarCodeUrl";

    @Rule
    public Gateway gateway = new Gateway();

    @Test
    public void showsTheCodeAndNameFromTheAnswer() throws Exception {
        // codeUrl is empty, so only the code and name fields carry values to check.
        gateway.answer(API, "{\"model\":{\"name\":\"Alice\",\"code\":\"C-0042\",\"codeUrl\":\"\"}}");
        Gateway.signIn("alice");
        BarcodeActivity activity = Gateway.open("guoguo://go/stationBarcode", BarcodeActivity.class);
        assertEquals("C-0042", ((TextView) activity.findViewById(R.id.st_tv_qr_code)).getText().toString());
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.st_iv_barcode_name_img)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.st_tv_qr_text).getVisibility());
    }

    @Test
    public void anErrorShowsThePlaceholdersAndNoHint() throws Exception {
        gateway.fail(API, "FAIL_SYS_SERVICE_ERROR::busy");
        Gateway.signIn("alice");
        BarcodeActivity activity = Gateway.open("guoguo://go/stationBarcode", BarcodeActivity.class);
        // On failure the barcode view still gets a background drawable as its placeholder.
        assertNotNull(activity.findViewById(R.id.st_iv_barcode_img).getBackground());
        // GONE rather than INVISIBLE, so the hint takes no room.
        assertEquals(View.GONE, activity.findViewById(R.id.st_tv_qr_text).getVisibility());
    }
}
