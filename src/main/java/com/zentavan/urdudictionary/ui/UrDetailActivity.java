/*
 * Detail page for one word. It reads the ListItem from the extra, shows the English text and its
 * Urdu meaning, and keeps the favourite button's label in step with Fav. Each tap writes the row
 * back through the app's DictionaryDatabase.
 */
package com.zentavan.urdudictionary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.UrTranslatorApp;
import com.zentavan.urdudictionary.customads.adscall.CustomAdsClass;
import com.zentavan.urdudictionary.model.ListItem;

/**
 * Shows one word, the ListItem in extra "word", with its Urdu meaning; the favourite button flips
 * its Fav between "0" and "1" and saves it.
 */
public class UrDetailActivity extends AppCompatActivity {
    ListItem word;
    Button favButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // A missing "word" extra leaves this null, and the next lines then throw.
        word = (ListItem) getIntent().getSerializableExtra("word");
        ((TextView) findViewById(R.id.english_txt)).setText(word.EnglishWord);
        ((TextView) findViewById(R.id.urdu_txt)).setText(word.HindiWord);

        favButton = findViewById(R.id.fav_btn);
        showFavoriteState();
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "1" counts as set. For example, Fav "0" or "2" becomes "1", and "1" becomes
                // "0".
                word.Fav = "1".equals(word.Fav) ? "0" : "1";
                ((UrTranslatorApp) getApplication()).getDictionaryDb().updateWord(word);
                // Called after the write so the label matches the value just saved.
                showFavoriteState();
            }
        });

        // The native ad fills its own container and does not depend on the word.
        CustomAdsClass.loadNativeAds(this, findViewById(R.id.native_ad_container));
    }

    void showFavoriteState() {
        favButton.setText("1".equals(word.Fav) ? R.string.remove_favorite : R.string.add_favorite);
    }
}
