/*
 * Contract for a banner page holder: build its view, then bind data for each position.
 */
package com.zalnenor.banner.holder;

import android.content.Context;
import android.view.View;

 public interface MZViewHolder<T> {
    /**
     * 创建View
     */
     View createView(Context context);

    /**
     * 绑定数据
     */
     void onBind(Context context, int position, T data);
}
