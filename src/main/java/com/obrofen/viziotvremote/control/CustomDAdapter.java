/*
 * Shows AyyanDType items in a list with a row layout chosen by the caller, and filters them by a
 * case-insensitive prefix of each item's label. mItems is the list currently shown and drives
 * getCount, getItem and getView. mDisplayedItems is a copy of the full list taken on the first
 * filter pass. The filter builds a new list from that copy on a worker thread, and publishResults
 * swaps it into mItems on the UI thread and refreshes the view.
 */
package com.obrofen.viziotvremote.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class CustomDAdapter extends ArrayAdapter<AyyanDType>  {

    public ArrayList<AyyanDType> mDisplayedItems;
    public ArrayList<AyyanDType> mItems;
    private int mView;

    public CustomDAdapter(Context context, ArrayList<AyyanDType> dropDownList, int layoutView) {
        // Resource 0 goes to the superclass because getView inflates layoutView itself.
        super(context, 0, dropDownList);
        mView = layoutView;
        mItems = dropDownList;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AyyanDType getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        if (listItem == null)
            listItem = LayoutInflater.from(getContext()).inflate(mView,parent,false);
        // Get the data item for this position
        AyyanDType Item = getItem(position);
        // Each view is looked up by id and skipped when absent, so one adapter serves layouts that
        // contain any subset of these views.
        TextView defaultTextView = listItem.findViewById(R.id.default_text_view);
        if (defaultTextView != null) {
            defaultTextView.setText(Item.getmString());
        }
        ImageView imageView = listItem.findViewById(R.id.image);
        if (imageView != null ) {
            // Rows without an image hide this image view entirely, while image1 below is given the
            // id without this check.
            if (Item.hasImage()) {
                imageView.setImageResource(Item.getImageResourceId());
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        ImageView imageView1 = listItem.findViewById(R.id.image1);
        if (imageView1 != null ) {
            imageView1.setImageResource(Item.getImageResourceId());
        }
        TextView txt = listItem.findViewById(R.id.txt_pdt_name);
        if (txt != null) {
            txt.setText(Item.getmString());
        }

        return listItem;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<AyyanDType> tempList=new ArrayList<>();
                // The copy is taken once from mItems as it stands then, so later queries filter
                // that starting list rather than the previous filtered result.
                if (mDisplayedItems==null) {
                    mDisplayedItems= new ArrayList<>(mItems);}

                if(charSequence != null && charSequence.length() != 0) {

                    //do the filtering
                    Locale locale = Locale.getDefault();
                    // Both sides are lowercased in the default locale before startsWith. Example:
                    // with "Alpha", "beta" and "alpine", the query "AL" becomes "al" and keeps
                    // "Alpha" and "alpine".
                    CharSequence filterText = charSequence.toString().toLowerCase(locale);
                    for (int i=0; i < mDisplayedItems.size(); i++) {
                        AyyanDType tutorial=mDisplayedItems.get(i);
                        if (tutorial.getmString().toLowerCase(locale).startsWith(filterText.toString()))
                        {tempList.add(tutorial);}
                    }
                    //add to filterResults
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                } else {
                    // A null or empty query restores the full copy.
                    filterResults.count = mDisplayedItems.size();
                    filterResults.values=mDisplayedItems;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                //sets the new filtered array to your adapter and updates your listview
                mItems=(ArrayList<AyyanDType>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
