package com.rendanix.studio.cricket.util;

import android.text.Html;
import android.text.Spanned;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Text helpers for the feed's values.
 */
public class Util {

    /**
     * The result goes straight into setText, or is concatenated, which keeps only its plain text.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" in GMT to the same format in the device's time zone. A value that does
     * not parse is handed back unchanged, so the result is never null.
     */
    public static String gmtToLocal(String gmtTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = format.parse(gmtTime);
            format.setTimeZone(TimeZone.getDefault());
            return format.format(date);
        } catch (ParseException e) {
            return gmtTime;
        }
    }
}
