/*
 * Shows a full-screen sponsor screen built from the ad settings JSON cached in preferences.
 * onCreate parses that JSON and closes at once when it is blank, unparseable or lists fewer than
 * two apps. Otherwise it moves one randomly chosen app out of the list into a large featured area
 * drawn by showNativeAd, then fills a vertical list with the rest through VerticalSponsorAdapter.
 * Tapping the featured app records a hit and either opens the installed app or follows its link.
 */
package com.zentavan.urdudictionary.customads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.customads.adscall.AdSettingsResponce;
import com.zentavan.urdudictionary.customads.adscall.CustomAdsClass;

import java.util.Random;

public class FullScreenAdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.custom_full_screen_ads);


        // AdPrefs returns "0" for a missing key, so an absent value gets past the emptiness check
        // and is left to the JSON parse below.
        final String sponsorString = AdPrefs.getStringPref(AdPrefs.sponsorValue);
        Log.e("FULLSCREEN", " Ads INITIAL");

        final RecyclerView  sponsorRecyclerView = findViewById(R.id.sponserRecycler);
        ImageView imgClose = findViewById(R.id.close_img);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (!TextUtils.isEmpty(sponsorString)) {
            try {
                Gson gson = new Gson();

                // DeserializeObject
                AdSettingsResponce rootObject = gson.fromJson(sponsorString, AdSettingsResponce.class);
                Log.d("responsedata",":"+rootObject.getData().getCustomAdsAppList().size());
                // With one app, nothing would be left for the list once the featured one is taken
                // out; with none, nextInt below would throw, so the screen closes instead.
                if (rootObject.getData().getCustomAdsAppList().size()<2){
                    finish();
                    return;
                }else {
                    Log.d("responsedata", rootObject.getStatus() + " :: " + rootObject.getData().getCustomAdsAppList().size());
                    sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(FullScreenAdActivity.this,RecyclerView.VERTICAL,false));
                    // With five apps, ran falls in 0..4; the chosen item is removed so the list
                    // below shows the other four and never repeats the featured one.
                    int ran= new Random().nextInt(rootObject.getData().getCustomAdsAppList().size());
                   AdSettingsResponce.CustomAdsAppListItem customValue = rootObject.getData().getCustomAdsAppList().get(ran);
                    rootObject.getData().getCustomAdsAppList().remove(customValue);
                    showNativeAd(customValue);


                    VerticalSponsorAdapter sponsorAdAdapter = new VerticalSponsorAdapter(rootObject.getData().getCustomAdsAppList(),FullScreenAdActivity.this);
                    // The adapter's app id is static, so this sets it for every
                    // VerticalSponsorAdapter, and it is read when a row's click is reported.
                    VerticalSponsorAdapter.appId = ""+rootObject.getData().getAppId();
                    sponsorRecyclerView.setAdapter(sponsorAdAdapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            Log.e("FULLSCREEN", " DIALOG SHOWED");

        }else {
            Log.e("FULLSCREEN", "EMPTY_STRN");
            finish();
        }
    }
    /**
     * Fills the featured area from one list item: images load from the ad server, the action text
     * shows web, Android or already installed, and all four views share one click handler.
     */
    public void  showNativeAd(final AdSettingsResponce.CustomAdsAppListItem customValue){
        Log.d("Single_ad_responsedata", "fullscren_native ads");
        ImageView cus_banner_ads=findViewById(R.id.cus_banner_ads);
        ImageView appinstall_app_icon=findViewById(R.id.appinstall_app_icon);
        ImageView main_img=findViewById(R.id.main_img);
        TextView app_title=findViewById(R.id.app_title);
        TextView install_txt=findViewById(R.id.install_txt);
        // Banner and icon paths are joined to RetrofitClient.baseUrl.
        String mainImg= RetrofitClient.baseUrl+customValue.getAppBanner();
        String customUrl= RetrofitClient.baseUrl+customValue.getAppIcon();
        Glide.with(FullScreenAdActivity.this).load(customUrl)
                .into( appinstall_app_icon);
        Glide.with(FullScreenAdActivity.this).load(customUrl)
                .into( cus_banner_ads);
        Glide.with(FullScreenAdActivity.this).load(mainImg)
                .into( cus_banner_ads);
        // The banner is also drawn blurred as the background through BlurTransformation.
        Glide.with(FullScreenAdActivity.this).load(mainImg)
                .transform(new BlurTransformation(FullScreenAdActivity.this))
                .into(main_img);
        app_title.setText(customValue.getAppName());
        app_title.hasFocusable();
        app_title.setSelected(true);
        Log.d("app_type","::"+customValue.getApp_type().toLowerCase());
        // toLowerCase throws on a null app_type; that exception is not caught here and reaches the
        // catch in onCreate, which closes the screen.
        if (customValue.getApp_type().toLowerCase().equals("web")){
            install_txt.setText(CustomAdsClass.WEB);

        }else {
            install_txt.setText(CustomAdsClass.ANDROID);
        }
        try{
            // An installed package overrides the web/Android label, while a lookup failure leaves
            // the earlier label in place.
            boolean isInstalled = CustomAdsClass.appInstalledOrNot(FullScreenAdActivity.this, customValue.getAppPackage());
            if (isInstalled){
                install_txt.setText(CustomAdsClass.ANDROID_ENGAGAUGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hit is reported before launching, with the app id stored in AdPrefs and this
                // item's id.
                CustomAdsClass.setHitCount(AdPrefs.getStringPref(AdPrefs.appId), ""+customValue.getAppId());
                Intent intent;
                // The label set above decides the action: an installed app is launched directly,
                // and anything else opens its link in a viewer.
                if (install_txt.getText().equals(CustomAdsClass.ANDROID_ENGAGAUGE)){
                    intent = getPackageManager().getLaunchIntentForPackage(customValue.getAppPackage() );
                }else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(customValue.getAppLink()));
                }
                // getLaunchIntentForPackage returns null when the package has no launcher entry,
                // so nothing starts in that case.
                if (intent != null) startActivity(intent);
            }
        };
        app_title.setOnClickListener(listener);
        appinstall_app_icon.setOnClickListener(listener);
        cus_banner_ads.setOnClickListener(listener);
        install_txt.setOnClickListener(listener);

    }
}
