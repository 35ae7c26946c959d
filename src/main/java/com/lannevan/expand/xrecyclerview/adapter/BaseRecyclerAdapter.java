/*
 * Shows an owned copy of the items in a RecyclerView, followed by mBottomCount footer rows.
 * setList and addList copy the given items into list and redraw everything, and positions below
 * list.size() are item rows while the rest are footers. onCreateViewHolder records parent and has
 * the subclass build the holder. onBindViewHolder gives item rows their bean, prepareData and a
 * click listener, and gives footer rows initFoot.
 */
package com.lannevan.expand.xrecyclerview.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T followed by mBottomCount footer rows. Item rows get their bean and
 * prepareData; footer rows get initFoot.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOT = 1;

    /**
     * The RecyclerView the next row is created for; set before loadView.
     */
    protected ViewGroup parent;
    /**
     * When set, loadView gets this activity as its context instead of the RecyclerView's.
     */
    private Activity activity;
    private final List<T> list = new ArrayList<>();
    private int mBottomCount;
    private OnItemClickListener onItemClickListener;

    /**
     * Creates the holder of a row, inflating into parent.
     */
    protected abstract BaseViewHolder loadView(Context context, int viewType);

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the items.
     */
    public void setList(List<T> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends items.
     */
    public void addList(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Number of footer rows shown after the items.
     */
    public void setmBottomCount(int mBottomCount) {
        // No notify happens here, so a new count appears after the next setList, addList or other
        // notify call.
        this.mBottomCount = mBottomCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With 3 items and mBottomCount 1 this gives 4 rows: positions 0 to 2 are items and 3 is a
        // footer.
        return list.size() + mBottomCount;
    }

    @Override
    public int getItemViewType(int position) {
        return position < list.size() ? TYPE_ITEM : TYPE_FOOT;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        return loadView(activity != null ? activity : parent.getContext(), viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < list.size()) {
            // The holder is a raw type, hence the unchecked annotation; bean must be set before
            // prepareData reads it.
            holder.bean = list.get(position);
            holder.prepareData();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since the bind-time position can be
                    // stale after inserts or removals; NO_POSITION during a pending change is
                    // ignored.
                    int pos = holder.getAdapterPosition();
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        } else {
            // A recycled item holder may arrive here, so its old click listener is cleared.
            holder.itemView.setOnClickListener(null);
            holder.initFoot(new BaseFootBean());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
