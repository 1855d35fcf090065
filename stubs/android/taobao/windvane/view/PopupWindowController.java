// Stand-in for the hybrid web view SDK (android.taobao.windvane): a popup of buttons, one per
// text given, each tagged with its text, shown at the bottom of the anchor's window.
package android.taobao.windvane.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PopupWindowController {
    private final View anchor;
    private final PopupWindow popupWindow;

    public PopupWindowController(Context context, View anchor, String[] texts, View.OnClickListener listener) {
        this.anchor = anchor;
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        if (texts != null) {
            for (String text : texts) {
                Button button = new Button(context);
                button.setText(text);
                button.setTag(text);
                button.setOnClickListener(listener);
                menu.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void show() {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        popupWindow.dismiss();
    }
}
