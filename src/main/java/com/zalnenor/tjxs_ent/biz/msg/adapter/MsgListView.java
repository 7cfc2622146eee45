/*
 * Binds one message-type row. The entity's name goes into the name text, and the icon's default_1
 * address is loaded into the icon view through ImageLoader, with the launcher drawable also passed
 * in. The context comes from the injected constructor and is kept only for image loading.
 */
package com.zalnenor.tjxs_ent.biz.msg.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.MsgTypeResponse;

import javax.inject.Inject;

/**
 * 消息中心的一种消息类型：图标和名称
 */
public class MsgListView extends BaseRViewItem<MsgTypeResponse> {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;

    private Context mContext;

    @Inject
    public MsgListView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_msg_type;
    }

    @Override
    public void convert(RViewHolder holder, MsgTypeResponse entity, int position, int itemSize) {
        tvName.setText(entity.getName());
        // A missing icon object passes a null address instead of throwing, so the row still binds
        // and ImageLoader decides what to show.
        ImageLoader.load(mContext, entity.getIcon() == null ? null : entity.getIcon().getDefault_1(), ivIcon, R.drawable.ic_launcher);
    }
}
