/*
 * Backs a ListView-style widget with ListItem entries, showing each entry's EnglishWord and
 * HindiWord. The list can be narrowed with a case-insensitive starts-with filter on EnglishWord.
 * The full list stays in items, while filteredItems holds what getCount, getItem and getView read.
 * The Filter swaps filteredItems and notifies the attached view.
 */
package com.zentavan.urdudictionary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class WordAdapter extends BaseAdapter implements Filterable {
    /**
     * Static, so every WordAdapter shares one inflater, and each new instance overwrites it with
     * one obtained from its own context.
     */
    private static LayoutInflater inflater = null;
    public List<ListItem> items;
    private List<ListItem> filteredItems = null;

    public WordAdapter(List<ListItem> data, Context context) {
        items = data;
        filteredItems = data;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // A null or empty constraint goes to the else branch and returns the unfiltered
                // items list itself, which undoes any earlier filter.
                if (constraint != null && constraint.length() != 0)//match words that start with the query
                {
                    List<ListItem> FilteredArrList = new ArrayList<ListItem>();
                    String matcher=constraint.toString().toUpperCase();
                    for (ListItem listItem: items) {
                        if (listItem.EnglishWord.toUpperCase().startsWith(matcher)) {
                            FilteredArrList.add(listItem);
                        }
                    }
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                } else {
                    results.count = items.size();
                    results.values = items;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Swapping the list and then notifying makes the attached view call getCount and
                // getView again against the new result.
                filteredItems = (ArrayList<ListItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    /**
     * Ids are positions within filteredItems, so the same id can point at a different word after
     * the filter changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call; convertView is not used.
        View vi = inflater.inflate(R.layout.item_word_list_home_search,null);
        final TextView titleText = vi.findViewById(R.id.title_txt);
        final TextView meaningText = vi.findViewById(R.id.meaing_txt);
        titleText.setText(filteredItems.get(position).EnglishWord);
        meaningText.setText(filteredItems.get(position).HindiWord);

        return vi;
    }


}
