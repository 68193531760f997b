/*
 * Runs the app against a MockWebServer that takes the ads server's place. The splash posts to
 * getAdsSettings and stores the reply in AdPrefs; the main and detail screens build the banner,
 * offers row and native ad from the stored settings; taps post to incrementAppClick; and leaving
 * main can open FullScreenAdActivity. It also covers the AutoFitGridLayoutManager column count,
 * the update and feedback dialogs main raises from AdPrefs values, and the splash's no-internet
 * dialog. Each test starts the server and points RetrofitClient.baseUrl at it before opening
 * anything, and shuts it down afterwards.
 */
package com.zentavan.urdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.AutoFitGridLayoutManager;
import com.zentavan.urdudictionary.customads.FullScreenAdActivity;
import com.zentavan.urdudictionary.customads.RetrofitClient;
import com.zentavan.urdudictionary.customads.SponsorAdAdapter;
import com.zentavan.urdudictionary.model.ListItem;
import com.zentavan.urdudictionary.ui.UrDetailActivity;
import com.zentavan.urdudictionary.ui.UrMainActivity;
import com.zentavan.urdudictionary.ui.UrSplashActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Ad-settings sync, sponsor ads, the update and feedback dialogs, and no internet. */
public class SponsorAdsTest extends AppScreens {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and its own
     * request queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void adsServer() throws Exception {
        server.start();
        // This is set before any screen opens, so every request in the test goes to this server,
        // sponsor images included.
        RetrofitClient.baseUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private String defaultInterstitial() {
        return app().getString(R.string.ADMOB_INTERSTITIAL);
    }

    /** The next request to path; the sponsor images that Glide fetches meanwhile are passed over. */
    private RecordedRequest request(String path) throws InterruptedException {
        // takeRequest gives null after 5 s with nothing received, and the following getPath then
        // fails the test with an exception instead of hanging.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        while (request.getPath().endsWith(".png")) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertEquals(path, request.getPath());
        return request;
    }

    private static String text(ViewGroup container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, so only a showing one
        // counts, and null means no dialog is up.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void theSplashStoresTheReplyOfTheAdsServer() throws Exception {
        server.enqueue(new MockResponse().setBody(settings(app(101, "Quiz", "web"))));
        open(UrSplashActivity.class);

        String body = request("/Application/getAdsSettings").getBody().readUtf8();
        assertTrue(body, body.contains("\"package\":\"com.zentavan.urdudictionary\"") && body.contains("\"publisher_id\":\"35\""));
        // The reply is handled asynchronously, so waitUntil polls until the reply's
        // ganInterstitialAds value has replaced the stored interstitial unit. The links checked
        // next are stored from the same reply.
        assertTrue(waitUntil(() -> AdPrefs.getStringPref(AdPrefs.admobInterstitialId).equals("srv-interstitial")));
        assertEquals("https://apps.example/dictionary", AdPrefs.getStringPref(AdPrefs.appLink));
        assertEquals("https://apps.example/more", AdPrefs.getStringPref(AdPrefs.moreApp));
        assertEquals("https://apps.example/privacy", AdPrefs.getStringPref(AdPrefs.privacyPolicy));
        assertTrue(AdPrefs.getStringPref(AdPrefs.sponsorValue).contains("Quiz"));
    }

    @Test
    public void anUnknownAppOrADownServerLeavesTheDefaults() throws Exception {
        // A status of "0" comes with no data, and the stored interstitial must stay the app's
        // default string resource.
        server.enqueue(new MockResponse().setBody("{\"status\":\"0\"}"));
        open(UrSplashActivity.class);
        request("/Application/getAdsSettings");
        // A condition that never holds makes waitUntil run the looper for the full 5 s, which
        // gives the reply time to be handled before the check.
        waitUntil(() -> false);
        assertEquals(defaultInterstitial(), AdPrefs.getStringPref(AdPrefs.admobInterstitialId));

        // With the server down the request fails, and the splash records that by storing "0" as
        // sponsorValue while leaving the interstitial unit at its default.
        server.shutdown();
        open(UrSplashActivity.class);
        assertTrue(waitUntil(() -> AdPrefs.getStringPref(AdPrefs.sponsorValue).equals("0")));
        assertEquals(defaultInterstitial(), AdPrefs.getStringPref(AdPrefs.admobInterstitialId));
    }

    @Test
    public void theBannerShowsOneAppAndATapOpensItsLinkAndPostsTheHit() throws Exception {
        // The hit is answered with an error, which has no body; the icon is never answered.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // POSTs get a 500 and every other request hangs with no answer, so the icon
                // request stays open and only the click hit can be taken later.
                return request.getMethod().equals("POST") ? new MockResponse().setResponseCode(500) : new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
            }
        });
        storeSettings(app(101, "Quiz", "web"));
        UrMainActivity main = open(UrMainActivity.class);
        ViewGroup banner = main.findViewById(R.id.banner_container);
        assertEquals("Quiz", text(banner, R.id.app_title));
        // A web app shows "Learn More"; in the offers row an android app shows "Install Now" and
        // an installed one shows "Open App".
        assertEquals("Learn More", text(banner, R.id.install_txt));
        // The icon comes from the ads server: its path is joined to RetrofitClient.baseUrl.
        assertTrue(waitUntil(() -> server.getRequestCount() == 1));
        assertEquals("/icon.png", server.takeRequest().getPath());

        banner.findViewById(R.id.app_title).performClick();
        // The tap opens the sponsor's own appLink with ACTION_VIEW, not the appLink of the
        // settings.
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://apps.example/101", link.getDataString());
        // The click body names this app as app_id 35 and the tapped sponsor as request_id 101.
        String body = request("/AP/incrementAppClick").getBody().readUtf8();
        assertTrue(body, body.contains("\"app_id\":\"35\"") && body.contains("\"request_id\":\"101\""));
        // The 500 reply has no body, so the callback logs "::null" under the tag "request";
        // waiting for that log shows the error path ran to its end.
        assertTrue(waitUntil(() -> ShadowLog.getLogsForTag("request").stream().anyMatch(log -> log.msg.equals("::null"))));
    }

    @Test
    public void theOffersRowListsTheAppsAndATapReportsTheClick() throws Exception {
        storeSettings(app(101, "Quiz", "web") + "," + app(102, "Prayer", "android"));
        // App 101 is installed without a launcher activity, so its row offers to open it although
        // nothing can be launched.
        installWithoutLauncher(101);
        UrMainActivity main = open(UrMainActivity.class);
        RecyclerView offers = ((ViewGroup) main.findViewById(R.id.offers_container)).findViewById(R.id.sponserRecycler);
        assertEquals(2, offers.getAdapter().getItemCount());
        // An installed app with no launcher activity: nothing to open, the click is still reported.
        assertEquals("Open App", text((ViewGroup) offers.getChildAt(0), R.id.install_txt));
        offers.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(request("/AP/incrementAppClick").getBody().readUtf8().contains("\"request_id\":\"101\""));

        ViewGroup second = (ViewGroup) offers.getChildAt(1);
        assertEquals("Prayer", text(second, R.id.more_txt));
        assertEquals("Install Now", text(second, R.id.install_txt));

        second.performClick();
        assertEquals("https://apps.example/102", shadowOf(main).getNextStartedActivity().getDataString());
        String body = request("/AP/incrementAppClick").getBody().readUtf8();
        assertTrue(body, body.contains("\"app_id\":\"35\"") && body.contains("\"request_id\":\"102\""));
    }

    @Test
    public void theNativeAdFillsTheDetailScreen() {
        // With only app 102 stored, that app is the one the detail screen's native ad is filled
        // from.
        storeSettings(app(102, "Prayer", "android"));
        UrDetailActivity detail = open(UrDetailActivity.class,
                new Intent(app(), UrDetailActivity.class).putExtra("word", new ListItem("sun", "سورج", "51", "0")));
        ViewGroup ad = detail.findViewById(R.id.native_ad_container);
        assertEquals(1, ad.getChildCount());
        assertEquals("Prayer", text(ad, R.id.app_title));
        assertEquals("Install Now", text(ad, R.id.install_txt));

        // The click goes to cus_banner_ads, the ad's outer view, and it opens the app's link.
        ad.findViewById(R.id.cus_banner_ads).performClick();
        assertEquals("https://apps.example/102", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingMainWithExitStatusShowsTheFullScreenAd() throws Exception {
        // EXIT_STATUS set to true is what makes back on main open FullScreenAdActivity. Three apps
        // give one featured app plus two in the list beneath it.
        storeSettings(app(101, "Quiz", "web") + "," + app(102, "Prayer", "android") + "," + app(103, "News", "web"));
        AdPrefs.putBooleanPref("EXIT_STATUS", true);
        for (int id = 101; id <= 103; id++) {
            // All three are installed without a launcher activity, so no click in the full-screen
            // ad starts anything.
            installWithoutLauncher(id);
        }
        UrMainActivity main = open(UrMainActivity.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The intent main started is reused to open the ad screen, so the screen gets whatever
        // main sent it.
        FullScreenAdActivity full = open(FullScreenAdActivity.class, started(main, FullScreenAdActivity.class));

        String featured = ((TextView) full.findViewById(R.id.app_title)).getText().toString();
        RecyclerView others = full.findViewById(R.id.sponserRecycler);
        assertEquals(2, others.getAdapter().getItemCount());
        // The featured app is left out of the list: neither row carries its title.
        for (int i = 0; i < others.getChildCount(); i++) {
            assertFalse(featured.equals(text((ViewGroup) others.getChildAt(i), R.id.app_title)));
        }
        // Installed apps with no launcher activity: nothing to open, the clicks are still reported.
        others.getChildAt(0).performClick();
        assertTrue(request("/AP/incrementAppClick").getBody().readUtf8().contains("\"app_id\":\"35\""));
        full.findViewById(R.id.install_txt).performClick();
        assertNull(shadowOf(full).getNextStartedActivity());
        full.findViewById(R.id.close_img).performClick();
        assertTrue(full.isFinishing());

        // With only one app stored, the ad screen finishes as soon as it opens.
        storeSettings(app(101, "Quiz", "web"));
        assertTrue(open(FullScreenAdActivity.class).isFinishing());
    }

    @Test
    public void theAutoFitGridFitsAsManyColumnsAsTheWidthHolds() {
        RecyclerView grid = new RecyclerView(app());
        AutoFitGridLayoutManager layout = new AutoFitGridLayoutManager(300) {};
        grid.setLayoutManager(layout);
        // An empty adapter is enough, since the span count depends on the width and not on the
        // items.
        grid.setAdapter(new SponsorAdAdapter(new ArrayList<>(), app()));
        grid.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 500);
        // A width of 1000 and a column width of 300 give 1000 / 300 = 3.33, which is rounded down
        // to 3 columns.
        assertEquals(3, layout.getSpanCount());
    }

    @Test
    public void versionAbove9ShowsTheUpdateDialog() {
        AdPrefs.putStringPref(AdPrefs.appVersion, "9");
        // The check runs each time main opens, so each open reads the appVersion stored just
        // before it: "9" gives no dialog and "10" gives one.
        open(UrMainActivity.class);
        assertNull(shownDialog());

        AdPrefs.putStringPref(AdPrefs.appVersion, "10");
        open(UrMainActivity.class);
        Dialog update = shownDialog();
        assertNotNull(update.findViewById(R.id.update_bttn));
        update.findViewById(R.id.cancel_button).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void every15thCheckShowsTheFeedbackPopupAndAHighRatingOpensTheAppLink() {
        AdPrefs.putStringPref(AdPrefs.appLink, "https://apps.example/dictionary");
        // Each open of main adds one to rateCounter. From 13, the first open reaches 14 with no
        // popup; the next open reaches 15, shows the popup and resets the counter to 0.
        AdPrefs.putIntPref(AdPrefs.rateCounter, 13);
        open(UrMainActivity.class);
        assertNull(shownDialog());
        assertEquals(14, AdPrefs.getIntPref(AdPrefs.rateCounter));

        UrMainActivity main = open(UrMainActivity.class);
        Dialog popup = shownDialog();
        assertEquals(0, AdPrefs.getIntPref(AdPrefs.rateCounter));
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(4);
        popup.findViewById(R.id.submit_btn).performClick();
        assertFalse(popup.isShowing());
        // A rating of 4 closes the popup without opening anything, while the rating of 5 below
        // opens the stored appLink.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The same dialog is shown again so a second rating can be tried.
        popup.show();
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(5);
        popup.findViewById(R.id.submit_btn).performClick();
        assertEquals("https://apps.example/dictionary", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineTheNoInternetDialogShowsAndRetryChecksAgain() {
        goOffline();
        UrSplashActivity splash = open(UrSplashActivity.class);
        Dialog dialog = shownDialog();
        assertNotNull(dialog.findViewById(R.id.app_details_txt));
        // Offline, the splash shows the no-internet dialog and sends nothing to the ads server.
        assertEquals(0, server.getRequestCount());

        // Here the button with id update_bttn dismisses this dialog and opens the wireless
        // settings. Because the check runs again and the device is still offline, a new dialog is
        // shown.
        dialog.findViewById(R.id.update_bttn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shownDialog() != dialog);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }
}
