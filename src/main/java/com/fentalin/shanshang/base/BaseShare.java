package com.fentalin.shanshang.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/**
 * Share sheet of the detail screens: a bottom sheet whose item hands the text on to the system
 * share chooser.
 */
public class BaseShare {

    private Context context;
    private String title;
    private String text;
    private String url;

    public BaseShare(Context context) {
        this.context = context;
    }

    /**
     * The chooser gets title, text and url; imageUrl is not handed on (a plain-text share has no picture).
     */
    public void setShareText(String imageUrl, String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public void showSimpleBottomSheetGrid() {
        new QMUIBottomSheet.BottomGridSheetBuilder(context)
                .addItem(android.R.drawable.ic_menu_share, "分享给好友", "share", QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        share();
                    }
                })
                .build()
                .show();
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
