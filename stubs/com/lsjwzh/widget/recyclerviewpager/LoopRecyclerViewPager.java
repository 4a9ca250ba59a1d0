// Stand-in for RecyclerViewPager's LoopRecyclerViewPager (com.lsjwzh.widget.recyclerviewpager),
// which can't be had here. A RecyclerViewPager whose pages go round: setAdapter wraps the adapter
// in one that repeats its items (very many times) and starts in the middle, on the first item;
// getActualCurrentPosition gives the page's position in the app's own adapter.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LoopRecyclerViewPager extends RecyclerViewPager {
    private Adapter actual;

    public LoopRecyclerViewPager(Context context) {
        this(context, null);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actual = adapter;
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        int count = actualCount();
        if (count > 0) {
            int middle = Integer.MAX_VALUE / 2;
            scrollToPosition(middle - middle % count);
        }
    }

    public int getActualCurrentPosition() {
        int count = actualCount();
        return count == 0 ? getCurrentPosition() : getCurrentPosition() % count;
    }

    private int actualCount() {
        return actual == null ? 0 : actual.getItemCount();
    }

    /** Repeats the wrapped adapter's items; position p shows item p % count. */
    @SuppressWarnings("unchecked")
    private static class LoopAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        LoopAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position % inner.getItemCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position % inner.getItemCount());
        }
    }
}
