/*
 * Reads and writes reader display settings in the default SharedPreferences, keyed by string
 * resources, and turns stored labels into platform values: size as an int, style as a Typeface
 * constant, alignment as a Gravity value, spacing as a multiplier and color as an ARGB int. In
 * each getter, an unknown label falls back to a fixed default. It also builds store intents and
 * holds nested constants for page keys and sort orders.
 */
package com.jalvitia.vratkathae.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;

import com.jalvitia.vratkathae.R;

public class Commons {
    public final static String TYPEFACE_HINDI = "BGOT.TTF";
    /**
     * Kept as a string because the text size is saved as text; getTextSize parses it back to an
     * int.
     */
    public final static String DEFAULT_TEXT_SIZE = "20";
    public final static String DEFAULT_TEXT_SPACING = "1x";
    public final static String DEFAULT_TEXT_ALIGNMENT = "Center";
    public final static String DEFAULT_TEXT_COLOR = "Default";
    /**
     * "Center" matches neither Bold nor Italic, so the default style resolves to Typeface.NORMAL.
     */
    public final static String DEFAULT_TEXT_STYLE = "Center";
    private Context context;

    public Commons(Context context) {
        this.context = context;
    }

    public Intent getRateUsIntent() {
        Intent rateApp = new Intent() ;
        rateApp.setAction(Intent.ACTION_VIEW) ;
        // Built from the app's own package name, so the intent points at this app's listing; a
        // caller needs an app that handles the market scheme to start it.
        rateApp.setData(Uri.parse("market://details?id=" + context.getPackageName())) ;
        return rateApp;
    }

    public Intent getMoreAppsIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW) ;
        intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:Sample Apps Studio"));
        return intent;
    }

    public int getTextSize() {
        // Integer.valueOf throws NumberFormatException if the stored text is not a whole number,
        // for example "20.5"; when the key is unset, the result is 20.
        return Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_text_size_key), DEFAULT_TEXT_SIZE));
    }

    public void setTextSize(int size) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Saved as text to match the parse in getTextSize, so 18 is stored as "18".
        editor.putString(context.getString(R.string.pref_text_size_key), String.valueOf(size));
        // commit() blocks until the write finishes, so a following get sees the new value; the
        // other setters here do the same.
        editor.commit();
    }

    public int getTextStyle() {
        int style = 0;
        String text = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_text_style_key), DEFAULT_TEXT_STYLE);

        // The match ignores case, so "bold" and "BOLD" both give Typeface.BOLD; any other text,
        // including the "Center" default, gives NORMAL.
        if(text.equalsIgnoreCase("Bold")) {
            style = Typeface.BOLD;
        } else if(text.equalsIgnoreCase("Italic")) {
            style = Typeface.ITALIC;
        } else {
            style = Typeface.NORMAL;
        }

        return style;
    }

    public void setTextStyle(String text) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(context.getString(R.string.pref_text_style_key), text);
        editor.commit();
    }

    public int getTextAlignment() {
        int gravity = 0;
        String alignment = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_text_alignment_key), DEFAULT_TEXT_ALIGNMENT);

        // Anything other than Left or Right, including the default, centers the text.
        if(alignment.equalsIgnoreCase("Left")) {
            gravity = Gravity.LEFT;
        } else if(alignment.equalsIgnoreCase("Right")) {
            gravity = Gravity.RIGHT;
        } else {
            gravity = Gravity.CENTER;
        }

        return gravity;
    }

    public void setTextAlignment(String text) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(context.getString(R.string.pref_text_alignment_key), text);
        editor.commit();
    }

    /**
     * Only the labels "0.5x", "0.75x", "2x" and "3x" change the result. Unset, the default "1x"
     * gives 1.
     */
    public double getTextSpacing() {
        String text = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_text_spacing_key), DEFAULT_TEXT_SPACING);
        double spacing = 1.0;

        if(text.equalsIgnoreCase("0.5x")) {
            spacing = 0.5;
        } else if(text.equalsIgnoreCase("0.75x")) {
            spacing = 0.75;
        } else if(text.equalsIgnoreCase("2x")) {
            spacing = 2;
        } else if(text.equalsIgnoreCase("3x")) {
            spacing = 3;
        } else {
            spacing = 1;
        }

        return spacing;
    }

    public void setTextSpacing(float text) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Turns a float into the label getTextSpacing expects: 2.0f becomes "2" and then "2x",
        // while 0.75f stays "0.75x". A value with no matching label, such as 1.5f giving "1.5x",
        // reads back as 1.
        editor.putString(context.getString(R.string.pref_text_spacing_key), String.valueOf(text).replaceAll("\\.0$", "") + "x");
        editor.commit();
    }

    public int getTextColor() {
        int color = 0;
        String text = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_text_color_key), DEFAULT_TEXT_COLOR);

        if(text.equalsIgnoreCase("Red")) {
            color = Color.RED;
        } else if(text.equalsIgnoreCase("Black")) {
            color = Color.BLACK;
        } else if(text.equalsIgnoreCase("Green")) {
            color = Color.GREEN;
        } else if(text.equalsIgnoreCase("Blue")) {
            color = Color.BLUE;
        } else {
            // The default and any unrecognized label map to the fixed color rgb(31, 91, 94), not
            // to black.
            color = Color.rgb(31, 91, 94);
        }


        return color;
    }

    public void setTextColor(String text) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(context.getString(R.string.pref_text_color_key), text);
        editor.commit();
    }

    public boolean getShuffel() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.pref_shuffel_key), true);
    }

    public void setShuffel(boolean checked) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(context.getString(R.string.pref_shuffel_key), checked);
        editor.commit();
    }

    public int getStatus() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(context.getString(R.string.pref_status_key), 1);
    }

    public void setStatus(int status) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(context.getString(R.string.pref_status_key), status);
        editor.commit();
    }

    /**
     * Holds string keys that share a "page" prefix, plus helpers that test a string against them
     * while ignoring case; null or empty input gives false.
     */
    public static class Page {
        public final static String TYPE = "page";

        public final static String SORT = "page_sort";
        public final static String STATUS = "page_status";
        public final static String CATEGORY = "page_category";
        public final static String LIKE = "page_like";
        public final static String RANDOM = "page_random";
        public final static String INDEX = "page_index";

        /**
         * This is an instance method, unlike the static checks below, and it returns true for null
         * or zero-length text.
         */
        public boolean isEmpty(String msg) {
            if(msg!=null && msg.length()>0) {
                return false;
            }
            return true;
        }

        /**
         * Returns true only for the RANDOM value in any letter case, such as "PAGE_RANDOM"; isLike
         * and isIndex follow the same pattern.
         */
        public static boolean isRandom(String msg) {
            if(msg!=null && msg.length()>0) {
                if(msg.equalsIgnoreCase(RANDOM)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public static boolean isLike(String msg) {
            if(msg!=null && msg.length()>0) {
                if(msg.equalsIgnoreCase(LIKE)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public static boolean isIndex(String msg) {
            if(msg!=null && msg.length()>0) {
                if(msg.equalsIgnoreCase(INDEX)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Int sort codes numbered 0 to 3 in declaration order.
     */
    public static class Sort {
        public final static int NEW_OLD = 0;
        public final static int OLD_NEW = 1;
        public final static int A_Z = 2;
        public final static int Z_A = 3;

    }
}
