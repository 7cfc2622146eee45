/*
 * Binds one row of a second-level message list. The status picks both the icon address and whether
 * the unread dot shows. The title, the time formatted to minutes and the content are then filled
 * in. The context is injected through the constructor and kept for ImageLoader.
 */
package com.zalnenor.tjxs_ent.biz.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.MsgSecDataBean;

import javax.inject.Inject;

/**
 * 二级消息列表的一条消息：已读/未读图标、标题、时间和内容；状态 2 为已读
 */
public class MsgSecListView extends BaseRViewItem<MsgSecDataBean> {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.view_unread)
    View viewUnread;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private Context mContext;

    @Inject
    public MsgSecListView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_msg_sec;
    }

    @Override
    public void convert(RViewHolder holder, MsgSecDataBean entity, int position, int itemSize) {
        // Only status 2 counts as read. Any other value, including 0 or an unknown code, gets the
        // unread icon and a visible dot.
        boolean read = entity.getStatus() == 2;
        ImageLoader.load(mContext, read ? entity.getIconReaded() : entity.getIconUnRead(), ivIcon, R.drawable.ic_launcher);
        // Visibility is set in both branches because bound views are reused: a read row drawn
        // after an unread one would otherwise keep the dot.
        viewUnread.setVisibility(read ? View.GONE : View.VISIBLE);
        tvName.setText(entity.getName());
        // Seconds are dropped, so two messages in the same minute show the same time.
        tvTime.setText(DateUtil.getDateToString(entity.getCtime(), "yyyy-MM-dd HH:mm"));
        tvContent.setText(entity.getContent());
    }
}
