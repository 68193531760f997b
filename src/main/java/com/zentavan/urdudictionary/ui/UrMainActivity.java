/*
 * Home screen. It opens the bundled dictionary, then wires a search box that drives either prefix
 * search or a filter over the favourites. A random word list opens the detail screen, and a
 * translate button sends the box's text to a web service. favoritesAdapter decides which mode the
 * box is in. Ads and the version check start at the end of onCreate, and the back key may show a
 * full-screen ad first.
 */
package com.zentavan.urdudictionary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.UrTranslatorApp;
import com.zentavan.urdudictionary.adapters.HomeWordAdapter;
import com.zentavan.urdudictionary.adapters.WordAdapter;
import com.zentavan.urdudictionary.adapters.WordListAdapter;
import com.zentavan.urdudictionary.customads.AdPrefs;
import com.zentavan.urdudictionary.customads.RetrofitClient;
import com.zentavan.urdudictionary.customads.adscall.CustomAdsClass;
import com.zentavan.urdudictionary.database.DictionaryDatabase;
import com.zentavan.urdudictionary.model.ListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: prefix search of the dictionary, random words, favourites, translation of the
 * search text, and the sponsor banner and offers row.
 */
public class UrMainActivity extends AppCompatActivity {
    /**
     * Shared with the whole app through UrTranslatorApp, so the detail screen writes to the same
     * database.
     */
    DictionaryDatabase dictionaryDb;
    EditText searchEdit;
    RecyclerView resultsRecycler;
    TextView translatedText;
    /**
     * Set while the favourites show in the results list; the search box then filters them.
     */
    WordListAdapter favoritesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dictionaryDb = ((UrTranslatorApp) getApplication()).getDictionaryDb();
        // Create comes before open, so the open call finds the database file in place.
        dictionaryDb.createDatabase();
        dictionaryDb.openExistingDatabase();

        searchEdit = findViewById(R.id.search_edit);
        translatedText = findViewById(R.id.translated_txt);
        resultsRecycler = findViewById(R.id.results_recycler);
        resultsRecycler.setLayoutManager(new LinearLayoutManager(this));

        ListView randomList = findViewById(R.id.random_list);
        // Filled once per onCreate; the random words do not change until the activity is
        // recreated.
        randomList.setAdapter(new WordAdapter(dictionaryDb.getRandomWords(), this));
        randomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(UrMainActivity.this, UrDetailActivity.class);
                // ListItem is Serializable, which lets the whole row ride in the extra.
                intent.putExtra("word", (ListItem) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In favourites mode, typing narrows the favourites instead of running a database
                // search.
                if (favoritesAdapter != null) {
                    favoritesAdapter.getFilter().filter(s);
                } else {
                    showSearchResults();
                }
            }
        });

        // Toggles between the favourites and the search results.
        findViewById(R.id.favorites_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap drops the favourites adapter and goes back to search results for
                // the current text.
                if (favoritesAdapter != null) {
                    favoritesAdapter = null;
                    showSearchResults();
                } else {
                    // The favourites are read fresh on each switch, so words marked on the detail
                    // screen show up here.
                    favoritesAdapter = new WordListAdapter(dictionaryDb.getAllFavorites(), UrMainActivity.this);
                    resultsRecycler.setAdapter(favoritesAdapter);
                    // Applies the text already in the box, so switching modes does not show an
                    // unfiltered list.
                    favoritesAdapter.getFilter().filter(searchEdit.getText());
                }
            }
        });

        findViewById(R.id.translate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate(searchEdit.getText().toString());
            }
        });

        CustomAdsClass.loadBannerAds(this, findViewById(R.id.banner_container));
        CustomAdsClass.loadOfferHorizontalAds(this, findViewById(R.id.offers_container));
        // Runs after the ad views are set up; the checkVersionCode code is not part of this
        // document.
        CustomAdsClass.checkVersionCode(this);
    }

    void showSearchResults() {
        // A new adapter is built on every keystroke, from a fresh database query for the whole box
        // text.
        resultsRecycler.setAdapter(new HomeWordAdapter(dictionaryDb.searchByPrefixSafely(searchEdit.getText().toString()), this));
    }

    /**
     * The reply is [[["segment translation", "segment source", ...], ...], ...]; the first elements
     * of the first array are joined. Retrofit calls back off the main thread.
     */
    void translate(String text) {
        // The source language is fixed as "en" and the target as "ur".
        RetrofitClient.createSecondaryService().translate("en", "ur", text).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    StringBuilder translation = new StringBuilder();
                    // Only the first array is read, and within it the first element of each
                    // segment. For example, [[["A ","a"],["B","b"]]] gives "A B".
                    for (JsonElement segment : response.body().getAsJsonArray().get(0).getAsJsonArray()) {
                        translation.append(segment.getAsJsonArray().get(0).getAsString());
                    }
                    showTranslation(translation.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    showTranslation(getString(R.string.translate_failed));
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                showTranslation(getString(R.string.translate_failed));
            }
        });
    }

    void showTranslation(String text) {
        // Results can arrive off the main thread, and the TextView may only be touched on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                translatedText.setText(text);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The ad is started before super.onBackPressed finishes this screen, so it opens over
        // whatever comes next.
        if (AdPrefs.getBooleanPref("EXIT_STATUS")) {
            CustomAdsClass.loadFullScreenAds(this);
        }
        super.onBackPressed();
    }
}
