/*
 * Shows one image, given by its URL, in a zoomable PhotoView as a single page of the image viewer.
 * newInstance stores the URL in the fragment's arguments. onCreateFragment reads it back into
 * mUrl, and initEventAndData passes it to the image loader.
 */
package com.zalnenor.tjxs_ent.biz.common;

import android.os.Bundle;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseFragment;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片浏览的单页：可缩放显示一张图片
 */
public class ImagePagerFragment extends BaseFragment {

    private static final String EXTRA_URL = "extra_url";

    @BindView(R.id.pv_image_pager)
    PhotoView pv_image_pager;

    private String mUrl;

    public static ImagePagerFragment newInstance(String url) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        // Keeping the URL in the arguments means the system restores it when it recreates the
        // fragment. If the arguments are missing, mUrl is null.
        mUrl = getArguments() != null ? getArguments().getString(EXTRA_URL) : null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_image_pager;
    }

    @Override
    public void initEventAndData() {
        ImageLoader.load(getActivity(), mUrl, pv_image_pager);
    }
}
