/*
 * Reads and writes the Dictionary table, which has English, Hindi, Id and Fav columns.
 * createDatabase copies the bundled asset into the app's database directory on first run, and from
 * then on the SQLiteOpenHelper methods open that file. onCreate and onUpgrade do nothing, so the
 * schema comes entirely from the copied file. Each query method returns a new list of ListItem
 * built from a cursor, and addWord and updateWord each open a writable handle and close it when
 * they finish.
 */
package com.zentavan.urdudictionary.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zentavan.urdudictionary.model.ListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper whose database file is named by databaseName. createDatabase copies the asset
 * font/urdu.ttf to that path, and the copied file is opened as the dictionary database.
 */
public class DictionaryDatabase extends SQLiteOpenHelper {

    /**
     * The database directory with a trailing slash, set by the constructor. It is static, so the
     * most recently constructed helper decides it for databaseExists, copyDatabaseFromAssets and
     * openExistingDatabase.
     */
    public static String databasePath;
    public static String databaseName = "urdu.ttf";

    private Context context;
    /**
     * Opened only by openExistingDatabase and closed in close(); the query methods use the
     * helper's own handle from getReadableDatabase instead.
     */
    private SQLiteDatabase database;

    public DictionaryDatabase(Context c) {
        super(c, databaseName , null, 1);

        // getDatabasePath gives the full path of the file, getParent strips the file name, and "/"
        // is appended so that databasePath + databaseName forms the file path again.
        databasePath = c.getDatabasePath(databaseName).getParent() + "/";

        this.context = c;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void copyDatabaseFromAssets() throws IOException {

        InputStream myInput = context.getAssets().open("font/" + databaseName);


        String outFileName = databasePath + databaseName;


        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0)
            myOutput.write(buffer, 0, length);

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }
    public void addWord(ListItem item) {
        SQLiteDatabase db = this.getWritableDatabase();


        getRandomWords().size();

        ContentValues values = new ContentValues();
        values.put("English", item.EnglishWord); // Word English
        values.put("Hindi", item.HindiWord);
        values.put("Fav", item.Fav);
        values.put("Id", item.WordId);
        // Inserting Row

        db.insert("Dictionary", null, values);
        // Closing ends the helper's cached handle, so the next getReadableDatabase or
        // getWritableDatabase call reopens the file.
        db.close();
        Log.i("result", "add record Successfully");
    }

    public boolean databaseExists() {

        File file = new File(databasePath + databaseName);

        return file.exists();


    }


    @Override
    public synchronized void close() {

        if (database != null)
            database.close();

        super.close();

    }

    public void createDatabase() {

        if (!databaseExists()) {
            // Opening and closing once makes the helper create the databases directory and a file
            // at the target path before the asset is copied over it.
            this.getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();

                Log.e("DB", "createDatabase font created");
            } catch (IOException e) {

                // A copy failure becomes an Error, which callers' catch(Exception) blocks will not
                // intercept.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }
    public List<ListItem> getAllFavorites() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<ListItem> itemList = new ArrayList<>();
        // Rows with a Fav of "1" or "2" count as favorites; other values, including "0" and NULL,
        // are left out.
        Cursor cursor = db.query("dictionary", new String[]{"English", "Hindi", "Id", "Fav"}, "Fav =? OR Fav =?", new String[]{"1", "2"}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                itemList.add(new ListItem(
                        cursor.getString(0),
                        cursor.getString(1), cursor.getString(2), cursor.getString(3)
                        )

                );
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return itemList;
    }

    public List<ListItem> searchByPrefix(String prefix) {


        SQLiteDatabase db = this.getReadableDatabase();
        List<ListItem> itemList = new ArrayList<>();

        // Returns at most 10 rows whose English column starts with prefix. SQLite's LIKE ignores
        // case for ASCII letters, and a % or _ inside prefix acts as a wildcard. The
        // three-argument ListItem constructor is used, so Fav is not read.
        Cursor cursor = db.query("Dictionary", new String[]{"English", "Hindi", "Id"}, "English  LIKE ?", new String[]{prefix + "%"}, null, null, null, "10");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                itemList.add(new ListItem(
                        cursor.getString(0),
                        cursor.getString(1), cursor.getString(2)
                        )

                );
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return itemList;
    }
    public List<ListItem> searchByPrefixSafely(String prefix) {


        SQLiteDatabase db = this.getReadableDatabase();
        List<ListItem> itemList = new ArrayList<>();

        // Runs the same query as searchByPrefix, but try-with-resources closes the cursor. On any
        // exception it prints the error and returns whatever rows it had collected, possibly none.
        try (Cursor cursor = db.query("Dictionary", new String[]{"English", "Hindi", "Id"}, "English  LIKE ?", new String[]{prefix + "%"}, null, null, null, "10")) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    itemList.add(new ListItem(
                            cursor.getString(0),
                            cursor.getString(1), cursor.getString(2)
                            )

                    );
                } while (cursor.moveToNext());
            }
        }

        catch (Exception ex){
            ex.printStackTrace();
        }
        return itemList;
    }

    public List<ListItem> getRandomWords() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<ListItem> itemList = new ArrayList<>();

        // Ordering by random() with a limit of 5 gives up to five rows in a new random order on
        // each call.
        Cursor cursor = db.query("Dictionary", new String[]{"English", "Hindi", "Id", "Fav"}, null, null, null, null, "random()", "5");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                itemList.add(new ListItem(
                        cursor.getString(0),
                        cursor.getString(1), cursor.getString(2), cursor.getString(3)
                        )

                );
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return itemList;
    }

    public boolean openExistingDatabase() {
        // CREATE_IF_NECESSARY makes an empty database if the file is missing, so this returns true
        // even when the copy never ran.
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return database != null;
    }
    public void updateWord(ListItem item) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put("English", item.EnglishWord); // Word English
        values.put("Hindi", item.HindiWord);
        values.put("Fav", item.Fav);
        values.put("Id", item.WordId);
        Log.i("result","=>"+item.WordId);
        // updating row
        db.update("Dictionary", values, "Id = ?", new String[]{String.valueOf(item.WordId)});

        db.close();
        Log.i("result", "Update record Successfully");
    }

}
