/*
 * Binds bookmark rows from a cursor into card items in a RecyclerView. The base cursor adapter
 * hands each row to onBindViewHolder, which turns it into a DataPart, picks one line of text for
 * the card and sets a bookmark icon. Card taps go to the listener given through
 * setOnItemClickListener, which has to be set before any card is tapped.
 */
package com.syvaro.image.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvaro.image.Models.DataPart;
import com.syvaro.image.R;
import com.syvaro.image.Utils.Utils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

public class BookmarksListAdapter extends CursorRecyclerAdapter<BookmarksListAdapter.ViewHolderMain> {

    Context c;
    /**
     * Used only for its activity when the icon drawable is built, so the fragment has to be
     * attached whenever rows are bound.
     */
    private Fragment FragmentRef;

    Utils.OnItemClickListener clickListener;

    public BookmarksListAdapter(Context context, Cursor cursor, Fragment FragmentRef) {
        super(cursor);
        c = context;
        this.FragmentRef  = FragmentRef;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_item, parent, false);
        return new ViewHolderMain(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so onCreateViewHolder does not look at viewType.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolderMain holder, Cursor cursor) {

        DataPart item = DataPart.fromCursor(cursor);

        // Only one line of text is shown: the header, else the subheader, else the content parsed
        // as HTML. An item with no header and the subheader "Intro" shows "Intro".
        if(item.getHeader() != null){
            holder.Header.setText(item.getHeader());
        }else if(item.getSubHeader() != null){
            holder.Header.setText(item.getSubHeader());
        }else{
            holder.Header.setText(Html.fromHtml(item.getContent()));
        }

        holder.BookMarkIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), MaterialIcons.md_bookmark).colorRes(R.color.TextColor));

    }

    public void setOnItemClickListener(Utils.OnItemClickListener itemClickListener)
    {
        clickListener = itemClickListener;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener{

        CardView CardView;
        ImageView BookMarkIcon;
        TextView Header;

        public ViewHolderMain(View itemView) {
            super(itemView);

            CardView = itemView.findViewById(R.id.card_view);
            BookMarkIcon  = itemView.findViewById(R.id.IvBookmarkImage);
            Header = itemView.findViewById(R.id.TvHeader);

            // Only the card view listens for clicks, so a tap anywhere on the card reports this
            // holder.
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current adapter position rather than the position it was bound
            // at, so the listener sees the position after any later changes.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

}
