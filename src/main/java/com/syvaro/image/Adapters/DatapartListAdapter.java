package com.syvaro.image.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvaro.image.Models.DataPart;
import com.syvaro.image.R;

/**
 * Shows full DataPart rows: an optional image, header, subheader and HTML content.
 */
public class DatapartListAdapter extends CursorRecyclerAdapter<DatapartListAdapter.ViewHolderMain> {

    Context c;

    public DatapartListAdapter(Context context, Cursor cursor) {
        super(cursor);
        c = context;
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.datapart_list_item, parent, false);
        return new ViewHolderMain(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant view type is enough.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolderMain holder, Cursor cursor) {

        DataPart item = DataPart.fromCursor(cursor);

        holder.DatapartImage.setVisibility(View.GONE);
        if(item.getImageFile() != null) {

            Resources resources = c.getResources();
            // The image file value is looked up as the name of a drawable resource in this app's
            // package. A result of 0 means there is no such drawable, and the image view stays
            // hidden.
            final int resourceId = resources.getIdentifier(item.getImageFile(), "drawable",
                    c.getPackageName());

            if (resourceId != 0) {
                holder.DatapartImage.setImageDrawable(ContextCompat.getDrawable(c, resourceId));
                holder.DatapartImage.setVisibility(View.VISIBLE);
            }
        }

        // Each field is shown only when present and hidden otherwise, so a recycled holder keeps
        // nothing of the item it showed before.
        if(item.getHeader() != null){
            holder.Header.setText(item.getHeader());
            holder.Header.setVisibility(View.VISIBLE);
        }else{
            holder.Header.setVisibility(View.GONE);
        }

        if(item.getSubHeader() != null){
            holder.SubHeader.setText(item.getSubHeader());
            holder.SubHeader.setVisibility(View.VISIBLE);
        }else{
            holder.SubHeader.setVisibility(View.GONE);
        }

        if(item.getContent() != null){

            // Content holds markup and is rendered through Html.fromHtml, not shown as plain text.
            holder.Content.setText(Html.fromHtml(item.getContent()));
            holder.Content.setVisibility(View.VISIBLE);
        }else{
            holder.Content.setVisibility(View.GONE);
        }

    }
    public class ViewHolderMain extends RecyclerView.ViewHolder{

        ImageView DatapartImage;
        TextView Header;
        TextView SubHeader;
        TextView Content;

        public ViewHolderMain(View itemView) {
            super(itemView);

            DatapartImage = itemView.findViewById(R.id.IvImage);
            Header = itemView.findViewById(R.id.TvHeader);
            SubHeader = itemView.findViewById(R.id.TvSubHeader);
            Content = itemView.findViewById(R.id.TvContent);

        }
    }

}
