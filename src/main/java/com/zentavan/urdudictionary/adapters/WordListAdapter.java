/*
 * RecyclerView adapter for ListItem entries that opens UrDetailActivity when a row is tapped and
 * supports a case-insensitive starts-with filter on EnglishWord. items holds the full list and
 * filteredItems the shown one. The Filter replaces filteredItems, and both onBindViewHolder and
 * getItemCount read from it. The singleLineMode flag, set through setSingleLineMode, decides which
 * word goes in each TextView.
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

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> implements Filterable {

    public List<ListItem> items;
    private List<ListItem> filteredItems = null;
    /**
     * When true, each row shows HindiWord as a one-line title with EnglishWord below it; when
     * false, EnglishWord is the title.
     */
    boolean singleLineMode = false;
    Activity  activity;
    public WordListAdapter(List<ListItem> data, Activity act) {
        items = data;
        filteredItems = data;
        this.activity = act;
    }


    /**
     * Only affects rows bound from now on. It does not call notifyDataSetChanged, so rows already
     * on screen keep their layout until they are rebound.
     */
    public void setSingleLineMode(boolean singleLineMode) {
        this.singleLineMode = singleLineMode;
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

                // Example: with items Apple, apricot and Banana, the query "ap" is upper-cased to
                // "AP" and keeps Apple and apricot; an empty query keeps all three.
                if (constraint != null && constraint.length() != 0)//match words that start with the query
                {
                    List<ListItem> FilteredArrList = new ArrayList<ListItem>();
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
                // The list is replaced rather than merged, and performFiltering always scans
                // items, so the next filter starts again from the full list rather than from the
                // current result.
                filteredItems = (ArrayList<ListItem>) results.values;
                notifyDataSetChanged();

            }
        };
    }



    @Override
    public void onBindViewHolder(WordViewHolder holder, final int position) {


        // Captured as final so the listener below opens the entry bound here.
        final ListItem currentItem = filteredItems.get(position);
        holder.titleText.setText(filteredItems.get(position).EnglishWord);
        holder.meaningText.setText(filteredItems.get(position).HindiWord);
        // In single-line mode the texts set just above are overwritten with the two words swapped,
        // and the title is held to one line.
        if (singleLineMode){
            holder.titleText.setSingleLine(true);
            holder.titleText.setText(filteredItems.get(position).HindiWord);
            holder.meaningText.setText(filteredItems.get(position).EnglishWord);


        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, UrDetailActivity.class);
                intent.putExtra("word", currentItem);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_word_list rather than HomeWordAdapter's item_word_list_home_search; the
        // holder expects both title_txt and meaing_txt in this layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_word_list, parent, false);
       return new WordViewHolder(itemView);
    }


    public class WordViewHolder extends RecyclerView.ViewHolder{
        TextView titleText;
        TextView meaningText;

        public WordViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_txt);
            meaningText = itemView.findViewById(R.id.meaing_txt);


        }
    }



}
