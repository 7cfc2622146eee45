// Stand-in for flowlayout (com.zhy.view.flowlayout), written for this project: the library is not
// served here. Makes one tag view per item of the list it was given (a null list has no items);
// notifyDataChanged makes the TagFlowLayout showing it rebuild its tags from the list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout host;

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

    public void notifyDataChanged() {
        if (host != null) {
            host.onAdapterChanged(this);
        }
    }

    void attach(TagFlowLayout host) {
        this.host = host;
    }
}
