/*
 * Fetches sponsor-ad settings from a remote service, keeps the reply's JSON text in AdPrefs under
 * sponsorValue, and copies its fields into separate ad-id and flag preferences. It also uses that
 * stored text to draw house ads into host views. loadAdsSettings starts the flow: it checks
 * connectivity, posts the package name and publisher id, and stores the reply before calling
 * setModelToPrefValue. When the call fails it stores "0" instead, and setAdsPreferences then
 * writes built-in default ids. The load*Ads methods later read the same stored string, deserialize
 * it with Gson into AdSettingsResponce, bind one random item or the whole list, and report clicks
 * through setHitCount. The dialog helpers for update, feedback and lost connection depend on the
 * appVersion, appLink and rateCounter values kept in the same preferences.
 */
package com.zentavan.urdudictionary.customads.adscall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.UrTranslatorApp;
import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.AnalyticsHelper;
import com.zentavan.urdudictionary.customads.BlurTransformation;
import com.zentavan.urdudictionary.customads.FullScreenAdActivity;
import com.zentavan.urdudictionary.customads.RetrofitClient;
import com.zentavan.urdudictionary.customads.SponsorAdAdapter;
import com.zentavan.urdudictionary.utils.AdIds;

import com.bumptech.glide.Glide;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, and no instance state exists. All shared state lives in AdPrefs, so the
 * order of calls across the app matters more than any object lifetime.
 */
public class CustomAdsClass {
    /**
     * The first three strings serve as button labels and as markers. The click handlers compare
     * install_txt's text with ANDROID_ENGAGAUGE to choose between launching an installed app and
     * opening its link, so changing one of these values changes that branch too.
     */
    public static String WEB = "Learn More";
    public static String ANDROID = "Install Now";
    public static String ANDROID_ENGAGAUGE = "Open App";
    /**
     * Number of checkFeedback calls that must pass before the feedback popup appears. With 15, the
     * fifteenth call shows it and resets the stored counter to 0.
     */
    public static int RATE_COUNTER_POPUP = 15;
    /**
     * Sent as publisher_id in the settings request body built by loadAdsSettings.
     */
    public static String PUBLISHER_ID = "35";

    /**
     * Reports whether the package is installed by asking PackageManager for its info. A resolved
     * package returns true, and NameNotFoundException returns false. The ad binders use the result
     * to switch their label to ANDROID_ENGAGAUGE.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Opens the stored appLink with an ACTION_VIEW intent. The update dialog's install button
     * calls it, and so does the feedback popup after a high rating.
     */
    public static void checkAppUpdate(Context context) {
        String url = AdPrefs.getStringPref(AdPrefs.appLink);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }

    /**
     * Counts visits in the persisted rateCounter and shows the feedback popup when the count
     * reaches RATE_COUNTER_POPUP. For example, a stored 14 becomes 15, the popup is shown, and the
     * counter is written back as 0, so the next popup needs another 15 calls.
     */
    public static void checkFeedback(Context context) {
        int conter = AdPrefs.getIntPref(AdPrefs.rateCounter);
        conter++;
        AdPrefs.putIntPref(AdPrefs.rateCounter, conter);
        Log.e("DAILOG", "CHECK FEEDBACK" + conter);
        // The counter is read back from preferences rather than compared through the local
        // variable, so the test sees exactly the value that was just stored.
        if (RATE_COUNTER_POPUP == AdPrefs.getIntPref(AdPrefs.rateCounter)) {

            showFeedbackPopup(context);

            AdPrefs.putIntPref(AdPrefs.rateCounter, 0);
        }
    }

    /**
     * Returns true only when some network is connected and checkVPN finds no tunnel-like
     * interface. A VPN on a connected device and having no connection both show the same
     * no-connection dialog and return false.
     */
    public static boolean checkInternetVPNConnectionDailog(Context context) {
        if (isConnectingToInternet(context) && checkVPN()) {
            showInternetConnectionDailog(context);
            return false;
        } else if (!isConnectingToInternet(context)) {
            showInternetConnectionDailog(context);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Treats the device as using a VPN when an interface name contains "tun", "ppp" or "pptp". A
     * SocketException while listing interfaces is logged and the method returns false.
     */
    public static boolean checkVPN() {

        String iface = "";
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // iface changes only for interfaces that are up. For a down interface it keeps the
                // previous up interface's name, so the test below checks that earlier name again.
                if (networkInterface.isUp())
                    iface = networkInterface.getName();
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the stored appVersion with the literal 9 and shows the update dialog when the
     * stored value is larger. For example, "12" gives 9 < 12 and the dialog appears, while "9"
     * shows nothing. A null or non-numeric value makes parseInt throw, and that is caught.
     */
    public static void checkVersionCode(Context context) {


        String currentVersion = AdPrefs.getStringPref(AdPrefs.appVersion);
        try {
            Log.d("check_version",currentVersion +"::"+9+" :: "+( 9 < Integer.parseInt(currentVersion)));
            if( 9 < Integer.parseInt(currentVersion)){
                showVersionUpdateDailog(context);

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Runs after the try block, so the feedback counter advances on every call whether or not
        // the version check threw.
        checkFeedback(context);

    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. A missing service or a null array gives false.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();

            if (netinfo != null)
                for (int i = 0; i < netinfo.length; i++)
                    if (netinfo[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
        }
        return false;
    }

    /**
     * Builds a non-cancelable update dialog whose text includes the app_name string. Close and
     * cancel only dismiss it. The update button opens appLink through checkAppUpdate without
     * dismissing, so the dialog is still showing when the user returns.
     */
    private static void showVersionUpdateDailog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dailog_app_update);
        Button bttn_cancel = dialog.findViewById(R.id.cancel_button);
        ImageView close_img = dialog.findViewById(R.id.close_img);
        TextView description = dialog.findViewById(R.id.app_details_txt);
        Button bttn_install = dialog.findViewById(R.id.update_bttn);
        String msg = "Dear Users, \n" + context.getString(R.string.app_name) + " Added Some more words in daily Uses !!";
        description.setText(msg);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bttn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bttn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAppUpdate(context);
            }
        });

        dialog.show();
    }

    /**
     * Entry point for refreshing ad settings. After the connectivity check it posts {package,
     * publisher_id} as UTF-8 JSON to getAdsSettings. The reply is handled asynchronously, so
     * callers cannot rely on sponsorValue being updated when this method returns.
     */
    public static void loadAdsSettings(Context context) {
        try {
            Log.d("APICALL", "API CALL SUCCESSFULLY");
            if (checkInternetVPNConnectionDailog(context)) {
                JSONObject json = new JSONObject();
                json.put("package", "com.zentavan.urdudictionary");
                json.put("publisher_id", PUBLISHER_ID);

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

                Call<JsonElement> call = RetrofitClient.createPrimaryService().getAdsSettings(body);

                // enqueue returns at once, so the request log below is written before either
                // callback runs.
                call.enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // For an unsuccessful HTTP status, Retrofit gives a null body, so this
                            // line throws and the catch logs it. The second block then fails the
                            // same way and falls back to "0" and the defaults.
                            Log.d("APICALL", "::" + response.body().toString());
                            JSONObject respJson = new JSONObject(response.body().toString());
                            // This return leaves onResponse completely, so the second block never
                            // runs. For a status of "0", the previous sponsorValue and all derived
                            // preferences are left unchanged.
                            if (respJson.getString("status").equals("0")) {
                                return;
                            }
                            // The raw body must be stored before setModelToPrefValue runs, because
                            // that method reads sponsorValue from preferences and takes no
                            // argument.
                            AdPrefs.putStringPref(AdPrefs.sponsorValue, response.body().toString());
                            setModelToPrefValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // the response is stored once more; on failure the defaults are restored
                        try {
                            AdPrefs.putStringPref(AdPrefs.sponsorValue, response.body().toString());
                            setModelToPrefValue();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // Storing "0" is what makes setAdsPreferences take its default branch.
                            // That branch runs only when the stored string is exactly "0".
                            AdPrefs.putStringPref(AdPrefs.sponsorValue, "0");
                            setAdsPreferences();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.d("response", t.getLocalizedMessage() + "");
                        // A sponsorValue of "0" restores the defaults, and every load*Ads method
                        // renders nothing, because none can parse it.
                        AdPrefs.putStringPref(AdPrefs.sponsorValue, "0");
                        setAdsPreferences();

                    }
                });
                Log.e("request", json.toString());
            } else {
                showInternetConnectionDailog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one randomly chosen sponsor item as a banner in adContainer. It returns early when the
     * stored status is "0". A value that is not JSON is only logged here and still reaches Gson
     * below, and anything that throws after that is caught and leaves the container untouched.
     */
    public static void loadBannerAds(Context context, ViewGroup adContainer) {
        Log.d("CUSTOMADS", "::loadNativeAds");
        String AdsOfferValue = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        final View adView;
        Log.d("CUSTOMADS", "::OFFER" + AdsOfferValue);

        try {
            JSONObject json = new JSONObject(AdsOfferValue);
            if (json.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(AdsOfferValue)) {
            try {
                // The context must be an Activity to get its inflater. Any other Context fails the
                // cast, the outer catch absorbs it, and no ad is shown.
                LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
                adView = layoutInflater.inflate(R.layout.custom_banner_ads, null);
                Gson gson = new Gson();
                AdSettingsResponce adsSetting = gson.fromJson(AdsOfferValue, AdSettingsResponce.class);
                // An empty app list hides the container and stops. A missing data object throws
                // here and ends in the outer catch instead.
                if (adsSetting.getData().getCustomAdsAppList().size() < 1) {

                    adContainer.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", adsSetting.getStatus() + " :: " + adsSetting.getData().getCustomAdsAppList().size());


                ImageView app_icon = adView.findViewById(R.id.appinstall_app_icon);
                TextView apptit = adView.findViewById(R.id.app_title);
                TextView install_txt = adView.findViewById(R.id.install_txt);


                Random rand = new Random();
                // nextInt(size) returns a value from 0 to size-1. With 3 items, index 0, 1 or 2 is
                // picked with equal chance, and the empty-list check above ensures size is at
                // least 1.
                int randomNumber = rand.nextInt(adsSetting.getData().getCustomAdsAppList().size());

                AdSettingsResponce.CustomAdsAppListItem item = adsSetting.getData().getCustomAdsAppList().get(randomNumber);

                // The server gives the icon as a path, which is appended to RetrofitClient.baseUrl
                // to form the full URL.
                final String icon = RetrofitClient.baseUrl + item.getAppIcon();

                Glide.with(context).load(icon).into(app_icon);
                apptit.setText(item.getAppName());
                apptit.hasFocusable();
                // Selecting the title lets it scroll when its layout uses marquee ellipsizing.
                apptit.setSelected(true);
                // An app_type of "web", matched case-insensitively, gets the Learn More label, and
                // any other type gets Install Now. A null app_type throws, and the outer catch
                // then drops the whole ad.
                install_txt.setText(item.getApp_type().toLowerCase().equals("web") ? WEB : ANDROID);

                try {
                    // An installed package replaces the label with Open App. If the check throws,
                    // the label chosen above stays.
                    boolean isInstall = appInstalledOrNot(context, item.getAppPackage());
                    if (isInstall) {
                        install_txt.setText(ANDROID_ENGAGAUGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Old children are removed first, so repeated calls replace the ad instead of
                // stacking views in the container.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);

                adContainer.addView(adView);
                adContainer.setVisibility(View.VISIBLE);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The hit is reported with the settings' app id and the clicked item's id
                        // before any app or link opens. The report is sent whether or not an
                        // intent can be started.
                        setHitCount("" + adsSetting.getData().getAppId(), "" + item.getAppId());

                        Intent browserIntent = null;
                        // The label set during binding decides the action: Open App launches the
                        // package, and anything else opens item.getAppLink in a viewer.
                        // getLaunchIntentForPackage can return null, and the null check then makes
                        // the click start nothing.
                        if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                            PackageManager manager = context.getPackageManager();
                            browserIntent = manager.getLaunchIntentForPackage(item.getAppPackage());
                        } else {
                            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                        }
                        if (browserIntent != null) context.startActivity(browserIntent);


                    }
                };
                apptit.setOnClickListener(listener);
                install_txt.setOnClickListener(listener);
                app_icon.setOnClickListener(listener);
                // The container itself also takes the same listener, so a tap anywhere on the ad
                // counts as a click.
                adContainer.setOnClickListener(listener);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens FullScreenAdActivity when the stored settings report status "1". Status "0" returns
     * early, an empty value is only logged, and any other status does nothing. Parse and start
     * failures end in the outer catch.
     */
    public static void loadFullScreenAds(Context context) {
        Log.e("FULLSCREEN", " DIALOG SHOW");
        try {
            String AdsOfferValue = AdPrefs.getStringPref(AdPrefs.sponsorValue);
            Log.d("CUSTOMADS", "::OFFER" + AdsOfferValue);

            try {
                JSONObject json = new JSONObject(AdsOfferValue);
                if (json.getString("status").equals("0")) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(AdsOfferValue)) {
                Gson gson = new Gson();
                AdSettingsResponce adsSetting = gson.fromJson(AdsOfferValue, AdSettingsResponce.class);
                if (adsSetting.getStatus().equals("1")) {
                    Intent i = new Intent(context, FullScreenAdActivity.class);
                    // FLAG_ACTIVITY_BROUGHT_TO_FRONT replaces all other flags on this intent,
                    // because setFlags overwrites rather than adds.
                    i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    context.startActivity(i);
                }
            } else {
                Log.e("FULLSCREEN", " NOT LOADED");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one random sponsor item with its icon, banner image and a blurred background. It
     * follows the same checks, random pick, label rules and click handling as loadBannerAds, so a
     * change to one of them usually needs the same change in the other.
     */
    public static void loadNativeAds(Context context, ViewGroup adContainer) {
        Log.d("CUSTOMADS", "::loadNativeAds");
        String AdsOfferValue = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        Log.d("CUSTOMADS", "::loadNativeAds" + AdsOfferValue);


        // Reads the same sponsorValue key again; the status check below uses this copy and the
        // rendering uses AdsOfferValue.
        String offerAdsByApp = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        Log.d("CUSTOMADS", "::OFFER" + offerAdsByApp);
        try {
            JSONObject json = new JSONObject(offerAdsByApp);
            if (json.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (!TextUtils.isEmpty(AdsOfferValue)) {
            try {

                LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
                final View adView = layoutInflater.inflate(R.layout.custom_single_ads, null);
                Gson gson = new Gson();
                AdSettingsResponce adsSetting = gson.fromJson(AdsOfferValue, AdSettingsResponce.class);
                if (adsSetting.getData().getCustomAdsAppList().size() < 1) {

                    adContainer.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", adsSetting.getStatus() + " :: " + adsSetting.getData().getCustomAdsAppList().size());


                ImageView imageView = adView.findViewById(R.id.cus_banner_ads);
                ImageView app_icon = adView.findViewById(R.id.appinstall_app_icon);
                ImageView main_bg = adView.findViewById(R.id.main_img);
                TextView apptit = adView.findViewById(R.id.app_title);
                TextView install_txt = adView.findViewById(R.id.install_txt);


                Random rand = new Random();
                int randomNumber = rand.nextInt(adsSetting.getData().getCustomAdsAppList().size());

                AdSettingsResponce.CustomAdsAppListItem item = adsSetting.getData().getCustomAdsAppList().get(randomNumber);

                // Both paths are relative to RetrofitClient.baseUrl, like the icon in
                // loadBannerAds.
                final String image = RetrofitClient.baseUrl + item.getAppBanner();
                final String icon = RetrofitClient.baseUrl + item.getAppIcon();

                Glide.with(context).load(icon).into(app_icon);
                Glide.with(context).load(icon).into(imageView);
                Glide.with(context).load(image).into(imageView);

                // The banner image is loaded once more through BlurTransformation and used as the
                // blurred backdrop behind the ad.
                Glide.with(context).load(image)
                        .transform(new BlurTransformation(context))
                        .into(main_bg);
                apptit.setText(item.getAppName());
                apptit.hasFocusable();
                apptit.setSelected(true);
                Log.d("app_type", "::" + item.getApp_type().toLowerCase());
                // Same label rule as the banner: "web" in any case gives Learn More, and any other
                // type gives Install Now until the install check below overrides it.
                install_txt.setText(item.getApp_type().toLowerCase().equals("web") ? WEB : ANDROID);

                try {
                    boolean isInstall = appInstalledOrNot(context, item.getAppPackage());
                    if (isInstall) {
                        install_txt.setText(ANDROID_ENGAGAUGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHitCount("" + adsSetting.getData().getAppId(), "" + item.getAppId());

                        Intent browserIntent = null;
                        // The label text decides between launching the installed app and opening
                        // the link. A null launch intent means nothing is started.
                        if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                            PackageManager manager = context.getPackageManager();
                            browserIntent = manager.getLaunchIntentForPackage(item.getAppPackage());
                        } else {
                            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                        }
                        if (browserIntent != null) context.startActivity(browserIntent);


                    }
                };
                adContainer.removeAllViews();
                apptit.setOnClickListener(listener);
                app_icon.setOnClickListener(listener);
                imageView.setOnClickListener(listener);
                install_txt.setOnClickListener(listener);
                adContainer.setOnClickListener(listener);


                adContainer.removeAllViews();
                // The container becomes visible only after the whole ad has been bound, so a
                // failure above leaves the previous content and visibility as they were.
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(adView);

                Log.d("app_type", "VISIBLE");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows every sponsor item in a horizontal RecyclerView through SponsorAdAdapter instead of
     * picking one. Unlike the other load methods, it does not read the status field first, so the
     * stored text goes straight to Gson. An empty list hides the container.
     */
    public static void loadOfferBanner(Context context, ViewGroup adContainer) {
        Log.d("CUSTOMADS", "::OFFER");
        String AdsOfferValue = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        Log.d("CUSTOMADS", "::OFFER" + AdsOfferValue);
        Log.e("SPONSEROFER", " Ads=loadOfferBanner>" + AdsOfferValue);
        final View adView;

        if (!TextUtils.isEmpty(AdsOfferValue)) {
            try {

                LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
                adView = layoutInflater.inflate(R.layout.custom_sponser_ads, null);
                Gson gson = new Gson();
                AdSettingsResponce adsSetting = gson.fromJson(AdsOfferValue, AdSettingsResponce.class);
                // This log already reads the list size, so a missing data object throws here and
                // lands in the catch before the size check runs.
                Log.e("SPONSEROFER", " Ads=loadOfferBanner>" + AdsOfferValue + "::size custmad: " + adsSetting.getData().getCustomAdsAppList().size());
                if (adsSetting.getData().getCustomAdsAppList().size() < 1) {
                    adContainer.setVisibility(View.GONE);

                    return;
                }

                Log.d("responsedata", adsSetting.getStatus() + " :: " + adsSetting.getData().getCustomAdsAppList().size());

                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                RecyclerView rv = adView.findViewById(R.id.sponserRecycler);
                // A horizontal LinearLayoutManager lays the sponsor items out side by side.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rv.setLayoutManager(layoutManager);


                SponsorAdAdapter adapter = new SponsorAdAdapter(adsSetting.getData().getCustomAdsAppList(), context);
                // setAppId is called on the adapter class, not on this adapter instance. The
                // settings' app id is passed as a string.
                SponsorAdAdapter.setAppId("" + adsSetting.getData().getAppId());
                rv.setAdapter(adapter);
                adContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same list rendering as loadOfferBanner, plus the early return when the stored status is "0".
     */
    public static void loadOfferHorizontalAds(Context context, ViewGroup adContainer) {
        Log.d("CUSTOMADS", "::OFFER");
        String AdsOfferValue = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        Log.d("CUSTOMADS", "::OFFER" + AdsOfferValue);
        final View adView;


        String offerAdsByApp = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        Log.d("CUSTOMADS", "::OFFER" + offerAdsByApp);

        // Non-JSON values such as "0" only log here and then fail in the Gson call, which the
        // catch below absorbs.
        try {
            JSONObject json = new JSONObject(offerAdsByApp);
            if (json.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(AdsOfferValue)) {
            try {

                LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
                adView = layoutInflater.inflate(R.layout.custom_sponser_ads, null);
                Gson gson = new Gson();
                AdSettingsResponce adsSetting = gson.fromJson(AdsOfferValue, AdSettingsResponce.class);
                if (adsSetting.getData().getCustomAdsAppList().size() < 1) {

                    adContainer.setVisibility(View.GONE);
                    return;
                }
                Log.d("responsedata", adsSetting.getStatus() + " :: " + adsSetting.getData().getCustomAdsAppList().size());

                adContainer.setVisibility(View.VISIBLE);

                adContainer.removeAllViews();
                RecyclerView rv = adView.findViewById(R.id.sponserRecycler);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rv.setLayoutManager(layoutManager);


                SponsorAdAdapter adapter = new SponsorAdAdapter(adsSetting.getData().getCustomAdsAppList(), context);
                SponsorAdAdapter.setAppId("" + adsSetting.getData().getAppId());
                rv.setAdapter(adapter);
                adContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Decides how the derived preferences are filled from the stored sponsorValue. Valid JSON with
     * status "1" is handed to setModelToPrefValue. The exact string "0" writes the built-in
     * defaults. Anything else, including JSON whose status is "0" or an empty value, changes
     * nothing.
     */
    public static void setAdsPreferences() {
        String offerAds = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        try {

            JSONObject json = new JSONObject(offerAds);
            // Only a status of exactly "1" delegates. Parse errors are logged and the method falls
            // through to the "0" check.
            if (json.getString("status").equals("1")) {
                setModelToPrefValue();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(offerAds)) {
            if (offerAds.equals("0")) {

                Log.d("data", "Entry");
                // The default branch turns on all three network flags, so every id below is in
                // place for whichever network is used.
                AdPrefs.putBooleanPref(AdPrefs.admobStatus, true);
                AdPrefs.putBooleanPref(AdPrefs.fbStatus, true);
                AdPrefs.putBooleanPref(AdPrefs.inmobiStatus, true);


                // AdMob ids come from string resources. Note that admobRewardedId receives the
                // rectangle-banner id, and admobNativeBanner reuses the native id.
                AdPrefs.putStringPref(AdPrefs.admobNativeInter, UrTranslatorApp.appResources.getString(R.string.ADMOB_NATIVE_INTER));
                AdPrefs.putStringPref(AdPrefs.admobInterstitialId, UrTranslatorApp.appResources.getString(R.string.ADMOB_INTERSTITIAL));
                AdPrefs.putStringPref(AdPrefs.admobBannerId, UrTranslatorApp.appResources.getString(R.string.ADMOB_BANNER));
                AdPrefs.putStringPref(AdPrefs.admobRewardedId, UrTranslatorApp.appResources.getString(R.string.ADMOB_RECTANGLE_BANNER_ADS));
                AdPrefs.putStringPref(AdPrefs.admobNativeId, UrTranslatorApp.appResources.getString(R.string.ADMOB_NATIVE));
                AdPrefs.putStringPref(AdPrefs.admobNativeBanner, UrTranslatorApp.appResources.getString(R.string.ADMOB_NATIVE));
                AdPrefs.putStringPref(AdPrefs.admobAppOpen, UrTranslatorApp.appResources.getString(R.string.ADMOB_APP_OPEN));

                // fb ids come from AdIds. fbId reuses the interstitial id, and fbNativeInter
                // reuses the native id.
                AdPrefs.putStringPref(AdPrefs.fbInterstitialId, AdIds.fbInterstitialId);
                AdPrefs.putStringPref(AdPrefs.fbId, AdIds.fbInterstitialId);
                AdPrefs.putStringPref(AdPrefs.fbBannerId, AdIds.fbBannerId);
                AdPrefs.putStringPref(AdPrefs.fbRectBanner, AdIds.fbRectBannerId);
                AdPrefs.putStringPref(AdPrefs.fbBannerNativeId, AdIds.fbNativeBannerId);
                AdPrefs.putStringPref(AdPrefs.fbNativeId, AdIds.fbNativeId);
                AdPrefs.putStringPref(AdPrefs.fbNativeInter, AdIds.fbNativeId);


                // This key, EXIT_STATUS and FORCE_UPDATE are written as literal strings, not
                // AdPrefs constants. setModelToPrefValue writes the same literals, so a rename
                // must change both places.
                AdPrefs.putStringPref("APPNEXT_AD_ID", "YOUR_APPNEXT_PLACEMENT_ID");
                AdPrefs.putStringPref(AdPrefs.count, AdIds.appData);


                AdPrefs.putStringPref(AdPrefs.moreApp, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                // The default version "9" equals the literal in checkVersionCode, so the defaults
                // never trigger the update dialog.
                AdPrefs.putStringPref(AdPrefs.appVersion, "9");
                AdPrefs.putStringPref(AdPrefs.privacyPolicy, "https://privacy-policy.example/");

                AdPrefs.putBooleanPref("EXIT_STATUS", true);

                AdPrefs.putBooleanPref("FORCE_UPDATE", true);

                AdPrefs.putStringPref(AdPrefs.appLink, "https://play.google.com/store/apps/developer?id=com.zentavan.urdudictionary");
            }
        }


    }

    /**
     * Reports one ad click to incrementAppClick as {app_id, request_id}. The call is
     * fire-and-forget: both callbacks only log, and no retry is made.
     */
    public static void setHitCount(String app_id, String request_id) {

        JSONObject json = new JSONObject();
        try {
            json.put("app_id", app_id);
            json.put("request_id", request_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        Log.e("request", "::" + body.toString());

        Call<JsonElement> call = RetrofitClient.createPrimaryService().incrementAppClick(body);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.e("request", "::" + response.body());
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("request", "::" + t.getLocalizedMessage());

            }
        });
    }


    /**
     * Copies fields from the stored settings JSON into individual preferences. It reads
     * sponsorValue itself, so callers must store the reply first. Status "0" returns with nothing
     * written. Text that is not JSON is only logged here, and the Gson call then throws an
     * unchecked exception that each caller must catch.
     */
    public static void setModelToPrefValue() {

        Log.d("CUSTOMADS", "::OFFER");
        String AdsOfferValue = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        Log.d("CUSTOMADS", "::OFFER" + AdsOfferValue);
        Log.d("count", "::OFFER" + AdsOfferValue);

        try {
            JSONObject json = new JSONObject(AdsOfferValue);
            if (json.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        // A reply without a data object makes data null, and the first getter below then throws,
        // before any preference has been written.
        AdSettingsResponce.Data data = gson.fromJson(AdsOfferValue, AdSettingsResponce.class).getData();
        AdPrefs.putStringPref(AdPrefs.appId, data.getAppId() + "");

        // The three network flags are stored first. Each block below reads its flag back, so a
        // disabled network keeps whatever ids were stored before.
        AdPrefs.putBooleanPref(AdPrefs.admobStatus, data.isGANADS());
        AdPrefs.putBooleanPref(AdPrefs.fbStatus, data.isFBADS());
        AdPrefs.putBooleanPref(AdPrefs.inmobiStatus, data.isMOADS());

        // The server's version code becomes the value checkVersionCode compares against 9. For
        // example, code 10 shows the update dialog on the next check.
        AdPrefs.putStringPref(AdPrefs.appVersion, "" + data.getAppVersionCode());

        AdPrefs.putStringPref(AdPrefs.moreApp, data.getMoreApp());
        AdPrefs.putStringPref(AdPrefs.privacyPolicy, data.getPrivacyPolicy());

        AdPrefs.putBooleanPref("EXIT_STATUS", data.isAppExitStatus());

        // FORCE_UPDATE takes the app's live status.
        AdPrefs.putBooleanPref("FORCE_UPDATE", data.isAppIsLive());

        AdPrefs.putStringPref(AdPrefs.appLink, data.getAppLink());
        AdPrefs.putStringPref(AdPrefs.count, data.getAppData());
        Log.d("version", "::" + data.getAppVersionCode() + " :: " + AdPrefs.getStringPref(AdPrefs.appVersion));
        Log.d("count", "::" + data.getAppData() + " :: " + AdPrefs.getStringPref(AdPrefs.count));

        /*
        if you want to set admob data
         */
        if (AdPrefs.getBooleanPref(AdPrefs.admobStatus)) {
            // admobNativeInter receives the general GAN id rather than a format-specific one.
            AdPrefs.putStringPref(AdPrefs.admobNativeInter, data.getGANId());
            AdPrefs.putStringPref(AdPrefs.admobInterstitialId, data.getGANInterstitialAds());
            AdPrefs.putStringPref(AdPrefs.admobBannerId, data.getGANBannerAds());
            AdPrefs.putStringPref(AdPrefs.admobRewardedId, data.getGANRewarededAds());
            AdPrefs.putStringPref(AdPrefs.admobNativeId, data.getGANNativeAds());
            AdPrefs.putStringPref(AdPrefs.admobNativeBanner, data.getGANNativeBanner());
        }
        /*
        if you want to set facebook data
         */
        if (AdPrefs.getBooleanPref(AdPrefs.fbStatus)) {
            AdPrefs.putStringPref(AdPrefs.fbInterstitialId, data.getFBInterstitialAds());
            AdPrefs.putStringPref(AdPrefs.fbId, data.getFBId());
            AdPrefs.putStringPref(AdPrefs.fbBannerId, data.getFBBannerAds());
            AdPrefs.putStringPref(AdPrefs.fbBannerNativeId, data.getFBNativeBanner());
            AdPrefs.putStringPref(AdPrefs.fbNativeId, data.getFBNativeAds());
            AdPrefs.putStringPref(AdPrefs.fbRectBanner, data.getFBRewarededAds());
            // fbNativeInter is filled from the MO native ads field, not from an fb field.
            AdPrefs.putStringPref(AdPrefs.fbNativeInter, data.getMONativeAds());

        }
        /*
        if you want to set moPub data
         */
        if (AdPrefs.getBooleanPref(AdPrefs.inmobiStatus)) {


            // The inmobiStatus flag gates this write and the app-open id below. Both come from MO
            // fields.
            AdPrefs.putStringPref("APPNEXT_AD_ID", data.getMOInterstitialAds());

            /*
            Make use of MoPub native Banner Ads Id into App Open Ad Id
             */
            AdPrefs.putStringPref(AdPrefs.admobAppOpen, data.getMONativeBanner());
            // The two warnings log the stored app-open id next to the server value, so a mismatch
            // shows up in analytics.
            AnalyticsHelper.logWarning("ADMOB_APP_OPEN", "ADMOB_APP_OPEN : set" + AdPrefs.getStringPref(AdPrefs.admobAppOpen));
            AnalyticsHelper.logWarning("ADMOB_APP_OPEN", "ADMOB_APP_OPEN : get" + data.getMONativeBanner());
        }


    }

    /**
     * Shows a cancelable rating popup. Later only dismisses it. Submit dismisses it and opens
     * appLink only for a rating above 4; for example, 5 opens the link, 4 does not, and 4.5 would
     * pass if the bar allows half steps.
     */
    public static void showFeedbackPopup(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_feedback_popup);
        Log.e("DAILOG", "CHECK FEEDBACK DAILOG");
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {


            }

        });

        final Button submitButton = dialog.findViewById(R.id.submit_btn);
        Button button = dialog.findViewById(R.id.later_btn);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The rating is read when Submit is pressed, not from the change listener above.
                if (ratingBar.getRating() > 4) {
                    checkAppUpdate(context);
                }
            }
        });

        dialog.show();
    }

    /**
     * Shows a non-cancelable dialog for a missing connection or a detected VPN. Close and cancel
     * only dismiss it. Retry dismisses it and runs the connectivity check again.
     */
    public static void showInternetConnectionDailog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_no_internet_found_dialog);
        Log.e("DAILOG", "INTERNET CONNECTION");
        Button bttn_cancel = dialog.findViewById(R.id.cancel_button);
        ImageView close_img = dialog.findViewById(R.id.close_img);
        TextView description = dialog.findViewById(R.id.app_details_txt);
        Button bttn_retry = dialog.findViewById(R.id.update_bttn);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bttn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bttn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If the check still fails, it has already shown a fresh copy of this dialog
                // before wireless settings open. A passing check just leaves the dialog closed.
                if (!checkInternetVPNConnectionDailog(context))
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });

        dialog.show();
    }

}
