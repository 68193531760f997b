/*
 * Drives the main and detail screens against the dictionary database the app opens at start,
 * covering typing in the search box, the random words list, the favourite button, the favourites
 * view and direct calls to DictionaryDatabase. Helpers read the word a detail intent carries under
 * "word", check favourites through getAllFavorites, and type text then idle the main looper so the
 * results adapter is refreshed before the checks. Expected words such as book, rain and milk come
 * from the dictionary asset.
 */
package com.zentavan.urdudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentavan.urdudictionary.adapters.HomeWordAdapter;
import com.zentavan.urdudictionary.adapters.WordListAdapter;
import com.zentavan.urdudictionary.database.DictionaryDatabase;
import com.zentavan.urdudictionary.model.ListItem;
import com.zentavan.urdudictionary.ui.UrDetailActivity;
import com.zentavan.urdudictionary.ui.UrMainActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;

/** Search, random words, word detail, favourites, and the dictionary calls. */
public class DictionaryTest extends AppScreens {
    private static ListItem word(Intent intent) {
        // The detail screen is sent the tapped ListItem as a Serializable extra named "word", so
        // this reads back exactly what the tap passed.
        return (ListItem) intent.getSerializableExtra("word");
    }

    private static boolean isFavorite(String english) {
        // Favourites are read from the database, not from the screen, so this checks what was
        // saved.
        return app().getDictionaryDb().getAllFavorites().stream().anyMatch(item -> item.EnglishWord.equals(english));
    }

    private static void type(UrMainActivity main, String text) {
        ((EditText) main.findViewById(R.id.search_edit)).setText(text);
        // The idle runs the posted search work, so the adapter holds the new results before the
        // caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchListsAtMostTenWordsWithThePrefixAndATapOpensOne() {
        UrMainActivity main = open(UrMainActivity.class);
        RecyclerView results = main.findViewById(R.id.results_recycler);

        // Typing an upper-case "S" checks that the search is case-insensitive and capped: ten
        // words come back, all starting with a lower-case s.
        type(main, "S");
        List<ListItem> items = ((HomeWordAdapter) results.getAdapter()).items;
        assertEquals(10, items.size());
        assertTrue(items.stream().allMatch(item -> item.EnglishWord.startsWith("s")));

        // "bo" leaves a single match, book, and its row shows the Urdu meaning.
        type(main, "bo");
        assertEquals(1, results.getAdapter().getItemCount());
        TextView meaning = results.getChildAt(0).findViewById(R.id.meaing_txt);
        assertEquals("کتاب", meaning.getText().toString());
        results.getChildAt(0).performClick();
        assertEquals("book", word(started(main, UrDetailActivity.class)).EnglishWord);
    }

    @Test
    public void fiveRandomWordsAndATapOpensOne() {
        UrMainActivity main = open(UrMainActivity.class);
        ListView random = main.findViewById(R.id.random_list);
        assertEquals(5, random.getAdapter().getCount());

        ListItem third = (ListItem) random.getAdapter().getItem(2);
        // performItemClick with position 2 goes through the list's item listener like a tap on the
        // third row.
        random.performItemClick(null, 2, 2);
        assertEquals(third.EnglishWord, word(started(main, UrDetailActivity.class)).EnglishWord);
    }

    @Test
    public void theFavouriteFlipIsSaved() {
        UrMainActivity main = open(UrMainActivity.class);
        // The word is taken from searchByPrefix, so the detail screen gets the stored row together
        // with its Fav value.
        ListItem rain = app().getDictionaryDb().searchByPrefix("rain").get(0);
        UrDetailActivity detail = open(UrDetailActivity.class, new Intent(main, UrDetailActivity.class).putExtra("word", rain));
        assertEquals("rain", ((TextView) detail.findViewById(R.id.english_txt)).getText().toString());
        assertEquals("بارش", ((TextView) detail.findViewById(R.id.urdu_txt)).getText().toString());
        TextView fav = detail.findViewById(R.id.fav_btn);

        // Two clicks must end where they began, so each flip both writes the saved flag and
        // changes the button label.
        fav.performClick();
        assertTrue(isFavorite("rain"));
        assertEquals(detail.getString(R.string.remove_favorite), fav.getText().toString());
        fav.performClick();
        assertFalse(isFavorite("rain"));
        assertEquals(detail.getString(R.string.add_favorite), fav.getText().toString());
    }

    @Test
    public void favouritesShowAndTheSearchBoxNarrowsThem() throws Exception {
        UrMainActivity main = open(UrMainActivity.class);
        DictionaryDatabase db = app().getDictionaryDb();
        for (String english : new String[]{"moon", "milk", "sun"}) {
            ListItem item = db.searchByPrefix(english).get(0);
            // Setting Fav to "1" and saving it through updateWord is what makes these three words
            // show in the favourites view.
            item.Fav = "1";
            db.updateWord(item);
        }
        RecyclerView results = main.findViewById(R.id.results_recycler);

        main.findViewById(R.id.favorites_btn).performClick();
        // The favourites view fills later than one idle, so waitUntil keeps the looper and other
        // threads running until the adapter has been swapped to WordListAdapter with three rows.
        assertTrue(waitUntil(() -> results.getAdapter() instanceof WordListAdapter && results.getAdapter().getItemCount() == 3));
        // With the favourites view open, the search box filters the favourites: "mi" keeps milk
        // and drops moon and sun.
        type(main, "mi");
        assertTrue(waitUntil(() -> results.getAdapter().getItemCount() == 1));
        assertEquals("milk", ((TextView) results.getChildAt(0).findViewById(R.id.title_txt)).getText().toString());
        results.getChildAt(0).performClick();
        assertEquals("milk", word(started(main, UrDetailActivity.class)).EnglishWord);

        // Pressed again, the button goes back to the search results.
        main.findViewById(R.id.favorites_btn).performClick();
        assertTrue(results.getAdapter() instanceof HomeWordAdapter);
    }

    @Test
    public void theAssetIsCopiedOnlyWhenMissingAndAddedWordsAreFound() {
        DictionaryDatabase db = app().getDictionaryDb();
        File file = app().getDatabasePath(DictionaryDatabase.databaseName);
        // No database file exists yet in this test, so createDatabase must copy one. The second
        // createDatabase after addWord would lose zebra if it copied again, which the search below
        // rules out.
        assertFalse(file.exists());
        db.createDatabase();
        assertTrue(db.openExistingDatabase());
        assertTrue(file.exists());

        db.addWord(new ListItem("zebra", "زیبرا", "1000", "2"));
        db.createDatabase();
        // An upper-case "ZEB" still finds zebra, and the Urdu text is read from the field named
        // HindiWord.
        List<ListItem> found = db.searchByPrefix("ZEB");
        assertEquals(1, found.size());
        assertEquals("زیبرا", found.get(0).HindiWord);
        // Fav "2" counts as a favourite as "1" does.
        assertTrue(isFavorite("zebra"));
        assertEquals(5, db.getRandomWords().size());
    }
}
