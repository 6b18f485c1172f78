/*
 * Shows a menu of cards in a RecyclerView, each titled from menulist and given one of four card
 * backgrounds chosen by its position. The screen width and height passed to the constructor are
 * kept in static fields, which the static ViewHolder reads through two static helpers to size each
 * card and place its title when the holder is created. Taps and long taps on a card are forwarded
 * to the given ClickListener with the card's adapter position.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronia.gallerylock.games2play.R;

import java.util.List;

public class MenuAdpter extends SelectableAdapter<MenuAdpter.ViewHolder> {

    /**
     * Card backgrounds indexed by menu position 0 to 3.
     */
    int[] menuimage ={R.drawable.myimagecard,R.drawable.myvideocard,R.drawable.myfilescard,R.drawable.myrecylebincard};
    /**
     * Static so the static helpers called from ViewHolder can read them; each new adapter
     * overwrites them for all instances.
     */
    static int width = 0;
    static int height = 0;
    Activity activity;
    private List<String> menulist;
    private ViewHolder.ClickListener clickListener;

    public MenuAdpter(List<String> menulist, int w, int h, Activity activity, ViewHolder.ClickListener listener) {
        this.menulist = menulist;
        this.width = w;
        this.height = h;
        this.activity = activity;
        this.clickListener = listener;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menulayout, parent, false);

        return new ViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = menulist.get(position);
        holder.title.setText(title);
        // Same as using menuimage[position] for positions 0 to 3; any later position gets no
        // background set here.
        if(position==0){
            holder.mainadpterlayout.setBackgroundResource(menuimage[0]);
        }else if(position==1){
            holder.mainadpterlayout.setBackgroundResource(menuimage[1]);
        }else if(position==2){
            holder.mainadpterlayout.setBackgroundResource(menuimage[2]);
        }else if(position==3){
            holder.mainadpterlayout.setBackgroundResource(menuimage[3]);
        }
    }

    @Override
    public int getItemCount() {
        return menulist.size();
    }

    /**
     * Card width is width / 2.4 and height 1.3 times that, truncated to int: for width 1080, w =
     * 450 and h = 585.
     */
    private static void setimage_size(RelativeLayout mainadpterlayout) {

        int w = (int) (width / 2.4);
        int h = (int) (w * 1.3);
        mainadpterlayout.getLayoutParams().height = h;
        mainadpterlayout.getLayoutParams().width = w;
    }

    /**
     * Uses the same derived card height h; screens taller than 800 get 14sp text at x = -h/12 and
     * y = h - (int)(h/1.9), so h = 585 gives x = -48 and y = 278; others get 12sp with divisors 11
     * and 1.8.
     */
    private static void setimage_textposs(TextView title) {
        int w = (int) (width / 2.4);
        int h = (int) (w * 1.3);
        if (height>800){
            title.setTextSize(14);
            title.setX(-h/12);
            title.setY(h-(int) (h/1.9));
        }else {
            title.setTextSize(12);
            title.setX(-h/11);
            title.setY(h-(int) (h/1.8));
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView title;
        public RelativeLayout mainadpterlayout;

        private ClickListener listener;

        public ViewHolder(View view, ClickListener listener) {
            super(view);
            this.listener = listener;

            title = (TextView) view.findViewById(R.id.textname);
            mainadpterlayout = (RelativeLayout) view.findViewById(R.id.mainadpterlayout);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // Sizing runs once per created holder, using whatever width and height the static
            // fields hold at that moment, and is not repeated on bind.
            setimage_size(mainadpterlayout);
            setimage_textposs(title);

        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // Returning the listener's result lets it decide whether the long click is
                // consumed; with no listener it is left unconsumed.
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }

        /**
         * Both callbacks receive the adapter position of the touched card, which may be
         * RecyclerView.NO_POSITION (-1) when the holder is no longer bound to a row.
         */
        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }


    }




}
