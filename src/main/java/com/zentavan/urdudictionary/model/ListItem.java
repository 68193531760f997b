/*
 * Holds one dictionary row as public string columns. It is Serializable so a whole row can travel
 * as an Intent extra, as UrDetailActivity's "word" extra does.
 */
package com.zentavan.urdudictionary.model;

import java.io.Serializable;

/**
 * One dictionary row. The constructors take the columns in query order: English, Hindi (the Urdu
 * meaning), Id and, where the query reads it, Fav ("1" or "2" is a favourite).
 */
public class ListItem implements Serializable {
    public String EnglishWord;
    public String HindiWord;
    public String WordId;
    /**
     * Held as text, never as a number; screens compare it with "1".
     */
    public String Fav;

    public ListItem(String englishWord, String hindiWord, String wordId) {
        // Rows read without a Fav column get "0", which shows as not a favourite.
        this(englishWord, hindiWord, wordId, "0");
    }

    public ListItem(String englishWord, String hindiWord, String wordId, String fav) {
        EnglishWord = englishWord;
        HindiWord = hindiWord;
        WordId = wordId;
        Fav = fav;
    }
}
