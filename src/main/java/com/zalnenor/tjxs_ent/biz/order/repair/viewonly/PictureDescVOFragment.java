/*
 * Read-only fragment with a description label, an image label and a three-column image grid;
 * tapping an image opens a pager over the first URL of every grid entry. The labels come from a
 * DescImgBean passed through newInstance. The fragment is registered on the app event bus from
 * initInject until onDestroyView.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseFragment;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs_ent.http.model.response.DescImgBean;
import com.zalnenor.tjxs_ent.http.model.response.ImgsBean;

import java.util.ArrayList;
import java.util.List;

public class PictureDescVOFragment extends BaseFragment {
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RVAdapter<ImgsBean> mAdapter;

    /**
     * The bean travels as a parcelable under "descImg", the key that initEventAndData reads back.
     */
    public static PictureDescVOFragment newInstance(DescImgBean descImgBean) {
        PictureDescVOFragment fragment = new PictureDescVOFragment();
        Bundle args = new Bundle();
        args.putParcelable("descImg", descImgBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Paired with eventUnRegister in onDestroyView, and the two calls must stay balanced for
        // the same instance.
        EntLib.eventRegister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EntLib.eventUnRegister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_desc_pic;
    }

    @Override
    public void initEventAndData() {
        // The grid is set up before the arguments are read, so the adapter exists even when no
        // bean was passed.
        initRecyclerView();
        if (getArguments() != null) {
            DescImgBean mDescImgs = getArguments().getParcelable("descImg");
            if (mDescImgs != null) {
                // A null or empty name keeps the text from the layout. For example, an empty
                // descName with imgName set changes only the image label.
                if (!TextUtils.isEmpty(mDescImgs.getDescName())) {
                    tvDescLeft.setText(mDescImgs.getDescName());
                }
                if (!TextUtils.isEmpty(mDescImgs.getImgName())) {
                    tvUpImgLeft.setText(mDescImgs.getImgName());
                }

            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new RVAdapter<>(new ImageVOItem(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                List<ImgsBean> datas = mAdapter.getDatas();
                ArrayList<String> data = new ArrayList<>();
                // Every entry must hold at least one value, because only values.get(0) is taken.
                // The list keeps adapter order, so position points at the tapped image.
                for (ImgsBean datum : datas) {
                    data.add(datum.getValues().get(0));
                }
                ImagePagerActivity.start(getActivity(), data, position);
            }
        });
    }
}
