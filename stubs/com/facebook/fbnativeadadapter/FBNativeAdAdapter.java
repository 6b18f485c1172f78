// Stand-in for FBNativeAdAdapter (not served by any registry): wraps a RecyclerView adapter and puts an
// empty ad row after every adItemInterval rows (interval 8: ad rows at positions 8, 17, ...).
package com.facebook.fbnativeadadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library adapter, which fills the inserted rows with loaded native ads, this stub only
 * reserves those positions as empty zero-height views, so no ad ever appears.
 */
public class FBNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_AD = 900;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;
    private final int interval;

    @SuppressWarnings("unchecked")
    private FBNativeAdAdapter(RecyclerView.Adapter wrapped, int interval) {
        this.wrapped = wrapped;
        this.interval = interval;
    }

    private boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    private int wrappedPosition(int position) {
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : wrapped.getItemViewType(wrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            wrapped.onBindViewHolder(holder, wrappedPosition(position));
        }
    }

    public static class Builder {
        private final RecyclerView.Adapter wrapped;
        private int interval = 10;

        private Builder(RecyclerView.Adapter wrapped) {
            this.wrapped = wrapped;
        }

        /**
         * The placement ID is ignored in this stub, while the library builder uses it to request
         * ads.
         */
        public static Builder with(String placementId, RecyclerView.Adapter wrapped) {
            return new Builder(wrapped);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public FBNativeAdAdapter build() {
            return new FBNativeAdAdapter(wrapped, interval);
        }
    }
}
