/*
 * Checks that the translate button sends the search text to the service behind
 * RetrofitClient.secondaryBaseUrl and shows the result, then shows the failure text when the
 * service errors. The server answers in order: first a nested JSON array of segments, then a 500.
 * The base URL is set before main opens, and both clicks go to the local server.
 */
package com.zentavan.urdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.zentavan.urdudictionary.customads.RetrofitClient;
import com.zentavan.urdudictionary.ui.UrMainActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/** Translation of the search text. */
public class TranslateTest extends AppScreens {
    @Test
    public void theSearchTextIsTranslatedAndAFailureIsShown() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The reply is an array whose first item holds [translated, source] pairs, and the
            // shown text joins the translated parts "اچھا " and "کتاب" into "اچھا کتاب".
            server.enqueue(new MockResponse().setBody("[[[\"اچھا \",\"good \"],[\"کتاب\",\"book\"]],null,\"en\"]"));
            server.enqueue(new MockResponse().setResponseCode(500));
            RetrofitClient.secondaryBaseUrl = server.url("/").toString();
            UrMainActivity main = open(UrMainActivity.class);
            TextView translated = main.findViewById(R.id.translated_txt);
            ((EditText) main.findViewById(R.id.search_edit)).setText("good book");

            main.findViewById(R.id.translate_btn).performClick();
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            // The text is sent as query q with its space encoded as %20, from sl=en to tl=ur.
            assertEquals("/translate_a/single?client=gtx&dt=t&sl=en&tl=ur&q=good%20book", request.getPath());
            assertTrue(waitUntil(() -> translated.getText().toString().equals("اچھا کتاب")));

            main.findViewById(R.id.translate_btn).performClick();
            // The second click gets the queued 500, and the label then shows the translate_failed
            // string.
            assertTrue(waitUntil(() -> translated.getText().toString().equals(main.getString(R.string.translate_failed))));
        }
    }
}
