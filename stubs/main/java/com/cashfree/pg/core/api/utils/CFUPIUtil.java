package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Stand-in for Cashfree's SDK class CFUPIUtil: not the real SDK. Finds the UPI apps installed on
 * the device (the apps that open a "upi://pay" link) and encodes icons as base64 PNG.
 */
public class CFUPIUtil {

    public static ArrayList<CFUPIApp> getInstalledUPIApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(upi, 0)) {
            String icon = "";
            try {
                icon = new String(encodeIcon(info.loadIcon(pm)));
            } catch (Exception ignored) {
            }
            apps.add(new CFUPIApp(info.activityInfo.packageName, icon, info.loadLabel(pm).toString()));
        }
        return apps;
    }

    /**
     * Draws the drawable at its own size (48 px when it has none) and returns the PNG's base64
     * text as bytes.
     */
    public static byte[] encodeIcon(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encode(out.toByteArray(), Base64.NO_WRAP);
    }
}
