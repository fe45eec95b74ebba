package com.braradex.braradex.webtv.linkvue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.MenuObjectLayer;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for the first menu layer. Hospitality builds use their own row layout and resource
 * icons; every other build uses fixed-width rows with icons loaded by path.
 */
public class MenuLayer1Adapter extends RecyclerView.Adapter<MenuLayer1Adapter.ViewHolder> {
    private String TAG = "MenuLayer1Adapter ";
    private ArrayList<MenuObjectLayer> mData;
    private LayoutInflater mInflater;
    private MenuLayer1Adapter.MyOnKeyListener myOnKeyListener;
    private Context mContext;
    private ItemClickListener mClickListener;
    private ItemSelectedListener itemSelectedListener;
    private int screenWidth;


    // data is passed into the constructor
    public MenuLayer1Adapter(Context context, ArrayList<MenuObjectLayer> data, int screen_width) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.screenWidth = screen_width;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (Utils.isClient(Client.HOSPITALITY)) {
            view = mInflater.inflate(R.layout.hotel_menu_item, parent, false);
        } else {
            view = mInflater.inflate(R.layout.menu_layer1_item, parent, false);
            // Rows share the screen width evenly, so the integer resource is the number of items
            // per row. For example, 1920 / 6 gives a minimum row width of 320 px.
            view.setMinimumWidth(screenWidth / mContext.getResources().getInteger(R.integer.layer_menu_items));
        }
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = mData.get(position).title;

        holder.myTextView.setText(title);
        if (Utils.isClient(Client.HOSPITALITY)) {
            // For hospitality, icon must hold a numeric drawable resource id. A non-numeric value
            // makes parseInt throw NumberFormatException.
            Picasso.with(mContext).load(Integer.parseInt(mData.get(position).icon)).error(R.drawable.placeholder).into(holder.myImageView);
        } else {
            Picasso.with(mContext).load(mData.get(position).icon).error(R.drawable.placeholder).into(holder.myImageView);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {
        TextView myTextView;
        ImageView myImageView;
        LinearLayout imageLinearLayout;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.menu_title);
            myImageView = itemView.findViewById(R.id.menu_icon);
            // Applies to both layouts, so icons are at least 350 px wide regardless of the row
            // width.
            myImageView.setMinimumWidth(350);
            if (imageLinearLayout != null) {
                imageLinearLayout.setOnClickListener(this);
            }
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(this);
            itemView.setOnKeyListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // menucode must parse as an int, or the click throws NumberFormatException.
                mClickListener.onItemClick(view, getAdapterPosition(), Integer.parseInt(mData.get(getAdapterPosition()).menucode));
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && itemSelectedListener != null) {
                // Argument order differs from onItemClick: here it is id, then position. id must
                // also parse as an int.
                itemSelectedListener.onItemSelect(v, Integer.parseInt(mData.get(getAdapterPosition()).id), getAdapterPosition());
                // for this client, focusing an item also acts as a click
                if (Utils.isClient(Client.PES)) {
                    // For this client a click listener must be set whenever a select listener is,
                    // since it is called unchecked.
                    mClickListener.onItemClick(v, getAdapterPosition(), Integer.parseInt(mData.get(getAdapterPosition()).menucode));
                }
            }
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returning false leaves the key unconsumed, so default handling such as focus
            // movement still runs.
            return false;
        }
    }

    // convenience method for getting data at click position
    MenuObjectLayer getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // allows focus events to be caught
    void setSelectListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    // allows key events to be caught
    void setMyOnKeyListener(MenuLayer1Adapter.MyOnKeyListener myOnKeyListener) {
        this.myOnKeyListener = myOnKeyListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position, int menuCode);
    }

    // parent activity will implement this method to respond to focus events
    public interface ItemSelectedListener {
        void onItemSelect(View view, int id, int position);
    }

    // parent activity will implement this method to respond to key events
    public interface MyOnKeyListener {
        void myOnKey(View view, int keyCode, int position);
    }
}
