/*
 * Shows a dialog listing the given share items and, when one is tapped, shares that type's content
 * from the map. Copy puts the joined text and link on the clipboard. Every other type sends the
 * same text to an ACTION_SEND chooser titled with the type's label. joinText builds the one
 * message that both paths use.
 */
package com.milavan.wireless.adapter.impl.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.milavan.wireless.adapter.share.IShareAdapter;
import com.milavan.wireless.adapter.share.ShareContent;
import com.milavan.wireless.adapter.share.ShareItem;
import com.milavan.wireless.adapter.share.ShareType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's share adapter: a list of the share items; "copy" puts the content on the clipboard,
 * every other item hands its content to the system's share intent (ACTION_SEND, text).
 */
public class SystemShareAdapter implements IShareAdapter {

    @Override
    public void showShareWindow(final Activity activity, final Map<ShareType, ShareContent> shareContentMap,
                                List<ShareItem> shareItems, String title, String text, String shareSource) {
        if (activity == null || shareItems == null || shareItems.isEmpty()) {
            return;
        }
        // A private copy keeps the dialog's indices matched to the items even if the caller's list
        // changes while the dialog is open.
        final List<ShareItem> items = new ArrayList<ShareItem>(shareItems);
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // labels[i] and items.get(i) describe the same entry, so the index the dialog reports
            // picks the tapped item.
            labels[i] = items.get(i).getShareType().getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareType type = items.get(which).getShareType();
                        // A null map, or a type missing from it, gives null content, and share
                        // then does nothing.
                        share(activity, type, shareContentMap == null ? null : shareContentMap.get(type));
                    }
                })
                .show();
    }

    private void share(Activity activity, ShareType type, ShareContent content) {
        if (content == null) {
            return;
        }
        String message = joinText(content);
        if (type == ShareType.Share2Copy) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(content.title, message));
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(content.title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, content.title);
        }
        send.putExtra(Intent.EXTRA_TEXT, message);
        // The chooser is titled with the tapped type's label, e.g. "WeChat", but it lists whatever
        // apps take plain text.
        activity.startActivity(Intent.createChooser(send, type.getLabel()));
    }

    private String joinText(ShareContent content) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(content.content)) {
            builder.append(content.content);
        }
        // The link is appended only when the text doesn't already contain it. Content "Track it"
        // with url "U" gives "Track it U", while content "Track it U" stays as it is. With no
        // content the result is the url alone.
        if (!TextUtils.isEmpty(content.url) && builder.indexOf(content.url) < 0) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(content.url);
        }
        return builder.toString();
    }

    @Override
    public ArrayList<ShareItem> getSupportShareItemList() {
        ArrayList<ShareItem> items = new ArrayList<ShareItem>();
        // One item per ShareType in declaration order, so seven items with Copy last.
        for (ShareType type : ShareType.values()) {
            items.add(new ShareItem(type));
        }
        return items;
    }
}
