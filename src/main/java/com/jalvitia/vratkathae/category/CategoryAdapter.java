/*
 * Binds a list of CategoryModel rows to a list view, showing only each row's name in the cell
 * layout and reusing recycled views.
 */
package com.jalvitia.vratkathae.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvitia.vratkathae.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter implements ListAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference, so the caller's changes show up after
     * notifyDataSetChanged.
     */
    private ArrayList<CategoryModel> categoryLists = null;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> lists) {
        this.categoryLists = lists;
        this.context = context;
    }

    @Override
    public int getCount() {
        return categoryLists.size();
    }

    @Override
    public Object getItem(int pos) {
        return categoryLists.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, so callers must use the position or getItem to identify a row.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // Inflates only when no recycled view is offered; a reused view keeps its cell layout and
        // only gets new text.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.cell, null);
        }

        TextView txtName = view.findViewById(R.id.txtName);
        txtName.setText(categoryLists.get(position).name);

        return view;
    }

}
