/*
 * Keeps the selected adapter positions in a SparseBooleanArray and stores only true entries, so
 * size() is the selection count. toggleSelection and clearSelection notify the changed rows one by
 * one. Selection is stored by position, so it does not follow items if the data moves.
 */
package com.telterio.showhideimage;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the grid adapters that keep a set of selected positions. The bulk calls
 * (toggleall_iteamSelection, clear_all_Selection) don't notify; their callers call
 * notifyDataSetChanged themselves.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    public void toggleSelection(int position) {
        toggleall_iteamSelection(position);
        notifyItemChanged(position);
    }

    public void toggleall_iteamSelection(int position) {
        if (selectedItems.get(position, false)) {
            // Deleting the key, rather than storing false, keeps selectedItems.size() equal to the
            // number of selected rows.
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
    }

    public void clearSelection() {
        // The positions are copied before clear() so the rows that were selected can still be
        // rebound afterwards.
        List<Integer> selection = getSelectedItems();
        selectedItems.clear();
        for (Integer i : selection) {
            notifyItemChanged(i);
        }
    }

    public void clear_all_Selection() {
        selectedItems.clear();
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Selected positions in ascending order.
     */
    public List<Integer> getSelectedItems() {
        // SparseBooleanArray keeps its keys sorted, so keyAt(0..size-1) gives the ascending order.
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }
}
