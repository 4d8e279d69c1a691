/*
 * Robolectric checks of three helpers: UrlUtils dropping a URL's query, TinyDB keeping string
 * lists, and LocaleHelper choosing between a default language and a stored code.
 */
package com.cz.APlusPlayerTV.Utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtlisTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void extractBaseUrlDropsTheQuery() {
        assertEquals("http://h:8080/get.php", UrlUtils.extractBaseUrl("http://h:8080/get.php?username=u&password=p&type=m3u"));
    }

    @Test
    public void tinyDbKeepsStringLists() {
        assertTrue(new TinyDB(context).getListString("liveList").isEmpty());
        new TinyDB(context).putListString("liveList", new ArrayList<>(Arrays.asList("News", "Sport")));
        // A new TinyDB reads the list back, so it comes from storage, not from the instance that
        // wrote it, and in the same order.
        assertEquals(Arrays.asList("News", "Sport"), new TinyDB(context).getListString("liveList"));
    }

    @Test
    public void localeHelperAppliesDefaultThenStoredCode() {
        // With nothing stored, onAttach applies the default "de" and getLanguage then reports it;
        // once "fr" is stored, onAttach ignores its default and applies "fr".
        assertEquals("de", LocaleHelper.onAttach(context, "de").getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", LocaleHelper.getLanguage(context));
        LocaleHelper.setLocale(context, "fr");
        assertEquals("fr", LocaleHelper.getLanguage(context));
        assertEquals("fr", LocaleHelper.onAttach(context, "de").getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
