package com.calsator.libs.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeepLinkChecker {

    /** Whether url is given and some installed activity opens it. */
    public static boolean canOpen(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Queries the package manager without starting anything. A null result means no installed
        // activity handles the link.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
