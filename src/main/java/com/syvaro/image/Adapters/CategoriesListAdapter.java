/*
 * Binds category rows from a cursor into card items in a RecyclerView. Each row becomes a
 * Category, whose name is shown next to an icon chosen by its parent category id. Taps on the card
 * go to the listener set through setOnItemClickListener, which must be set before the first tap.
 */
package com.syvaro.image.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvaro.image.Models.Category;
import com.syvaro.image.R;
import com.syvaro.image.Utils.Utils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

public class CategoriesListAdapter extends CursorRecyclerAdapter<CategoriesListAdapter.ViewHolderMain> {

    Context c;
    /**
     * Only its activity is used, to build the icon drawables, so binding needs the fragment to be
     * attached.
     */
    private Fragment FragmentRef;

    Utils.OnItemClickListener clickListener;

    public CategoriesListAdapter(Context context, Cursor cursor, Fragment FragmentRef) {
        super(cursor);
        c = context;
        this.FragmentRef  = FragmentRef;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
        return new ViewHolderMain(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses a single view type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolderMain holder, Cursor cursor) {

        Category item = Category.fromCursor(cursor);

        holder.CategoryName.setText(item.getCategoryName());

        // Parent ids above 1 get the list icon, and all others, including 0 and 1, get the tasks
        // icon. A parent id of 2 shows fa_list_ul, and a parent id of 1 shows fa_tasks.
        if(item.getParentCategoryID() > 1L ) {
            holder.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_list_ul).colorRes(R.color.TextColor));
        }else{
            holder.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_tasks).colorRes(R.color.TextColor));
        }


    }

    public void setOnItemClickListener(Utils.OnItemClickListener itemClickListener)
    {
        clickListener = itemClickListener;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener{

        CardView CardView;
        ImageView CategoryIcon;
        TextView CategoryName;
        TextView Arrow;

        public ViewHolderMain(View itemView) {
            super(itemView);

            CardView = itemView.findViewById(R.id.card_view);
            CategoryIcon = itemView.findViewById(R.id.IvCategoryImage);
            Arrow = itemView.findViewById(R.id.TvArrow);
            CategoryName  = itemView.findViewById(R.id.TvCategoryName);

            // The whole card is the click target, and onClick reports this holder's current
            // adapter position.
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

}
