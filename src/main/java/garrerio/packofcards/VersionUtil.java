package garrerio.packofcards;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Utility class for information related to the Card application's version and general information
 */
public final class VersionUtil {
    public static String versionName;
    public static Integer versionCode;
    public static SpannableStringBuilder fullVersionText;

    /**
     * @param c the containing context, assumed this is the correct version of context based on caller.
     * @return  a prepackaged Spannable containing the version text,
     *     in the form "(app type) version text version name".
     */
    public static Spannable getFullVersionText(Context c) {
        // The text is built once and cached for the process, so a later change to the resources or
        // the version is not seen until the process restarts.
        if (fullVersionText == null) {
            setFullVersionText(c);
        }
        return fullVersionText;
    }

    /**
     * @param c the containing context, assumed this is the correct version of context based on caller.
     * @return  the version name as a String
     */
    public static String getVersionName(Context c) {
        // If the lookup failed before, versionName stays null and the lookup is tried again on the
        // next call.
        if (versionName == null) {
            setVersionName(c);
        }
        return versionName;
    }

    /**
     * Sets the version name.
     * @param c the containing context, assumed this is the correct version of context based on caller.
     */
    private static void setVersionName(Context c) {
        try {
            versionName =
                c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a Spannable, or SpannableStringBuilder, containing the version text,
     * in the form "(app type) version text version name", with the version name bold and colored.
     * @param c the containing context, assumed this is the correct version of context based on caller.
     */
    public static void setFullVersionText(Context c) {
        SpannableStringBuilder string = new SpannableStringBuilder();
        string.append("(").append(c.getString(R.string.app_type)).append(") ")
                .append(c.getString(R.string.app_version_text)).append(' ');

        // The span covers only the appended version name; with "(Free) Version " before it,
        // versionStart is 15 and the span runs to the end of the string.
        int versionStart = string.length();
        string.append(getVersionName(c));
        // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge out of the bold and colored
        // range.
        string.setSpan(getStyleSpan(Typeface.BOLD), versionStart, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(getForegroundColorSpan(R.color.splash_version, c), versionStart, string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        fullVersionText = string;
    }

    /**
     * @param resource the resource id of a color string understood by Color.parseColor.
     * @param c the containing context, assumed this is the correct version of context based on caller.
     * @return  the ForegroundColorSpan for the resource id
     */
    public static ForegroundColorSpan getForegroundColorSpan(int resource, Context c) {
        return new ForegroundColorSpan(getColor(resource, c));
    }

    /**
     * @param style the Typeface style
     * @return  the StyleSpan for the style
     */
    public static StyleSpan getStyleSpan(int style) {
        return new StyleSpan(style);
    }

    /**
     * @param resource the resource id of a color string understood by Color.parseColor.
     * @param c the containing context, assumed this is the correct version of context based on caller.
     * @return  the color as an int
     */
    public static int getColor(int resource, Context c) {
        // The resource is read as a string, not a color value, so it must hold text parseColor
        // accepts such as "#RRGGBB"; anything else throws IllegalArgumentException.
        return Color.parseColor(c.getString(resource));
    }
}
