/*
 * Full-screen page for one native ad. AdManager, or another loader, first parks the ad in a static
 * field, and this activity reads it there; the close button clears both fields so the same ad is
 * not shown twice.
 */
package com.zentavan.urdudictionary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zentavan.urdudictionary.R;

/**
 * Shows the native ad handed over through admobNativeAd or fbNativeAd; closing it clears both.
 * It finishes at once when it holds none.
 */
public class FullScreenHolderActivity extends AppCompatActivity {
    /**
     * Static, so they outlive this activity and are shared with the loaders that set them.
     */
    public static UnifiedNativeAd admobNativeAd;
    public static NativeAd fbNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With nothing held there is nothing to draw, so the activity ends before inflating its
        // layout.
        if (admobNativeAd == null && fbNativeAd == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_full_screen_holder);
        TextView headline = findViewById(R.id.ad_headline);
        // When both are set, the AdMob headline wins and fbNativeAd is left untouched until close.
        headline.setText(admobNativeAd != null ? admobNativeAd.getHeadline() : fbNativeAd.getAdHeadline());
        findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are cleared, not just the one shown, so a later open with nothing
                // new finishes at once.
                admobNativeAd = null;
                fbNativeAd = null;
                finish();
            }
        });
    }
}
