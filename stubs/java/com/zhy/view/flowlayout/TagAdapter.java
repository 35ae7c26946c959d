// Stand-in for the flow layout library's TagAdapter (com.zhy.view.flowlayout), which no registry
// here serves. Makes one view per item for a TagFlowLayout; notifyDataChanged() rebuilds them.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout observer;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter, after the list changed. */
    public void notifyDataChanged() {
        if (observer != null) {
            observer.changeAdapter();
        }
    }

    void setObserver(TagFlowLayout observer) {
        this.observer = observer;
    }
}
