/*
 * Cuts a URL at its first '?'; a URL with no '?' comes back unchanged.
 */
package com.cz.APlusPlayerTV.Utlis;

public class UrlUtils {

    /** The URL without its query: "http://h:8080/get.php?username=u" gives "http://h:8080/get.php". */
    public static String extractBaseUrl(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
