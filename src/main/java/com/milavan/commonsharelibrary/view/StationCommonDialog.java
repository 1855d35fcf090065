/*
 * Dialog fragment that inflates a message-with-cancel-and-confirm layout and keeps references to
 * its three text views. onCreateDialog builds the window without a title bar. onCreateView then
 * supplies the content view.
 */
package com.milavan.commonsharelibrary.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.milavan.commonsharelibrary.R;

public class StationCommonDialog extends DialogFragment {

    /**
     * The three views are null until onCreateView has inflated the layout.
     */
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView confirmTxt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.st_common_dialog_default, container, false);
        messageTxt = (TextView) view.findViewById(R.id.st_tv_common_dialog_message);
        cancelTxt = (TextView) view.findViewById(R.id.st_tv_dialog_cancel);
        confirmTxt = (TextView) view.findViewById(R.id.st_tv_dialog_confirm);
        return view;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.onAttachedToWindow();
        //没有标题
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dlg;
    }
}
