/*
 * The activity's own window only hosts the dialog. The dialog is built and shown in onCreate, so a
 * recreation, for example after rotation, shows a fresh one.
 */
package com.calsator.libs.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.calsator.libs.bean.AdvertModel;
import com.calsator.libs.manager.AdvertManager;

/**
 * Asks whether to download the app of the advert in "bean": confirm starts the download, and
 * either answer closes the screen.
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be an AdvertModel with downloadUrl set, since the positive button hands
        // it to AdvertManager.download unchanged.
        final AdvertModel advert = (AdvertModel) getIntent().getSerializableExtra("bean");

        // Not cancellable: back and outside touches are ignored, so the user leaves through one of
        // the two buttons.
        new AlertDialog.Builder(this)
                .setMessage("是否下载并安装该应用？")
                .setCancelable(false)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download is queued before finish, and AdvertManager uses the
                        // application context, so closing this screen leaves the queued download
                        // running.
                        AdvertManager.getInstance().download(advert);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
