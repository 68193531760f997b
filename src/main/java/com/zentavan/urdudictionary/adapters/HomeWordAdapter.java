/*
 * Shows ListItem entries in a RecyclerView, with EnglishWord as the title and HindiWord below it,
 * and opens UrDetailActivity with the entry that was tapped. The full list lives in items and the
 * displayed list in filteredItems. getFilter replaces filteredItems with the entries whose
 * EnglishWord starts with the query, ignoring case. getItemCount and onBindViewHolder read only
 * filteredItems, and an empty or null query restores the full list.
 */
package com.zentavan.urdudictionary.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentavan.urdudictionary.R;
import com.zentavan.urdudictionary.model.ListItem;
import com.zentavan.urdudictionary.ui.UrDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeWordAdapter extends RecyclerView.Adapter<HomeWordAdapter.HomeViewHolder> implements Filterable {

    public List<ListItem> items;
    /**
     * This is the list actually displayed. It starts as the same object as items and
     * publishResults replaces it as a whole; the shown code never edits it in place.
     */
    private List<ListItem> filteredItems = null;


    Activity  activity;


    /**
     * data is stored without copying, so items and filteredItems both refer to the caller's list
     * until a filter result replaces filteredItems.
     */
    public HomeWordAdapter(List<ListItem> data, Activity act) {
        items = data;
        filteredItems = data;
        this.activity = act;

    }



    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                if (constraint != null && constraint.length() != 0)//match words that start with the query
                {
                    List<ListItem> FilteredArrList = new ArrayList<ListItem>();
                    // Both sides are upper-cased, so the query "ap" matches "Apple" and "APPEND"
                    // but not "Map", because startsWith only checks the front of the word.
                    String matcher = constraint.toString().toUpperCase();
                    for (ListItem listItem : items) {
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
                // Assigning the new list and then calling notifyDataSetChanged makes the
                // RecyclerView rebind every row from the new filteredItems.
                filteredItems = (ArrayList<ListItem>) results.values;
                notifyDataSetChanged();

            }
        };
    }



    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {



        // Captured as final so the click listener opens the entry bound at this moment; a later
        // bind of the same holder installs a fresh listener.
        final ListItem currentItem = filteredItems.get(position);
        holder.titleText.setText(filteredItems.get(position).EnglishWord);
        holder.meaningText.setText(filteredItems.get(position).HindiWord);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, UrDetailActivity.class);
                // putExtra with an object compiles only for Serializable or Parcelable types, so
                // ListItem is one of these, and the receiving activity has to look it up under the
                // key "word".
                intent.putExtra("word", currentItem);
                activity.startActivity(intent);
            }
        });
    }



    @Override
    public HomeWordAdapter.HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_word_list_home_search, parent, false);
       return new HomeWordAdapter.HomeViewHolder(itemView);
    }


    public class HomeViewHolder extends RecyclerView.ViewHolder{
        TextView titleText;
        TextView meaningText;

        public HomeViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_txt);
            meaningText = itemView.findViewById(R.id.meaing_txt);


        }
    }



}
