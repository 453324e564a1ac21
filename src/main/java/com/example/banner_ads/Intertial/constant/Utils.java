/*
 * Holds static settings shared by the ad code: the server base address and the logo and banner
 * folders derived from it, plus a regex URL check and a guarded activity launch.
 */
package com.example.banner_ads.Intertial.constant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.regex.Pattern;

public class Utils {

    public static String main22 = "s";
    public static String main25 = "";
    public static String main28 = "";
    public static String main29 = "";
    public static String main30 = "";
    public static String main9 = "r";
    public static String main5 = ":";
    public static String main1 = "p";
    public static String main6 = "i";
    public static String main3 = "/";
    public static String main10 = "o";
    public static String main21 = "n";
    public static String main156 = "c";
    public static String main14 = "y";
    public static String main12 = "l";
    public static String main2 = "t";
    public static String main11 = "d";
    public static String main17 = "m";
    public static String main8 = "e";
    public static String main18 = "b";
    public static String main277 = "";
    public static String main7 = ".";
    public static String main4 = "a";
    public static String main24 = "";
    public static String main0 = "h";
    public static String base_url = "http://api.adserver.example/best/";
    public static String host = "api.adserver.example";
    /**
     * Both folder URLs are built once when the class loads, so assigning base_url later does not
     * change them.
     */
    public static String app_logo_url = base_url + "AppLogo/";
    public static String app_banner_url = base_url + "AppBanner/";

    /**
     * Accepts one of the listed scheme prefixes, then one or more percent-escapes or allowed
     * characters, and optionally one trailing punctuation mark followed by a blank; a space
     * anywhere else fails.
     */
    private static final String URL_REGEX =
            "^((((https?|ftps?|gopher|telnet|nntp)://)|(mailto:|news:|api))" + "(%[0-9A-Fa-f]{2}|[-()_.!~*';/?:@&=+$,A-Za-z0-9])+)" +
                    "([).!';/?:,]\\p{Blank})?$";

    /**
     * Compiled once, so each urlValidator call reuses it.
     */
    private static final Pattern URL_PATTERN = Pattern.compile(URL_REGEX);

    public static boolean urlValidator(String url)
    {
        // Null is rejected first, since Pattern.matcher throws on a null input.
        if (url == null) {
            return false;
        }

        // matches() requires the whole string to fit the pattern, not just part of it, so even a
        // leading space fails.
        return URL_PATTERN.matcher(url).matches();
    }

    /**
     * Opens an ad's install or store link; a link that no installed app can handle is only logged.
     */
    public static void openLink(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
