/*
 * Holds a version string, update notes and a link, and deal reformats the notes for display.
 */
package com.ellerix.main.model;

import android.util.Log;

public class UpdateVersionBean {

    public String version;
    public String update_info;
    public String url;

    /**
     * Puts a line break after the first colon, either ASCII or full-width, then breaks the text at
     * each semicolon. For example, "New:a;b" becomes "New:\na\nb\n". A full-width colon comes out
     * as ASCII, and text without a semicolon returns with no trailing newline. update_info must be
     * non-null.
     */
    public String deal() {
        String[] str = new String[2];
        if (update_info.contains(":")) {
            str = update_info.split(":", 2);
        } else if (update_info.contains("：")) {
            str = update_info.split("：", 2);
        }
        // A null str[0] means neither colon was found, so the original text passes through
        // unchanged.
        String string = str[0] == null ? update_info : str[0] + ":" + "\n" + str[1];
        Log.e("str", string);
        String[] split = string.split(";");
        if (split.length < 2) {
            return string;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            Log.e("str1", split[i]);
            stringBuilder.append(split[i]);
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    public String getUpdate_info() {
        return update_info;
    }
}
