/*
 * Subclasses implement only the cursor-based bind. The one cursor is moved to a new row on every
 * bind, so a subclass must read its row within that call and can't rely on where the cursor sits
 * afterwards.
 */
package com.syvaro.image.Adapters;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * Base of the list adapters: one item per cursor row. Before an item is bound, the cursor is moved
 * to its position and handed to onBindViewHolder(VH, Cursor).
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        cursor.moveToPosition(position);
        onBindViewHolder(holder, cursor);
    }

    @Override
    public int getItemCount() {
        // A null cursor, which ContentResolver.query can return, counts as an empty list instead
        // of failing.
        return (cursor == null) ? 0 : cursor.getCount();
    }
}
