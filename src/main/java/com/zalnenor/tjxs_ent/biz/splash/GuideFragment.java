/*
 * Shows one guide page: an image resource and, only at position 2, a button that ends onboarding.
 * newInstance puts the position and image into the arguments, which onCreateFragment reads back
 * and initEventAndData applies. Pressing the button stores the current version code as
 * "guide_version", the value SplashActivity and AdActivity compare against, so the guide is not
 * shown again for this version. It then opens main or login and finishes the host activity.
 */
package com.zalnenor.tjxs_ent.biz.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.AndroidUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseFragment;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

public class GuideFragment extends BaseFragment {

    public static final String EXTRA_IMG = "extra_img";
    public static final String EXTRA_POS = "extra_pos";
    @BindView(R.id.iv_guide)
    ImageView iv_guide;

    private int mImgResource;
    private int mCurrentPos;
    @BindView(R.id.tv_btn_guide)
    TextView tv_guide;

    /**
     * The values travel in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static GuideFragment newInstance(int position, int imgRes) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_POS, position);
        bundle.putInt(EXTRA_IMG, imgRes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to 0: image id 0 shows no image, and position 0 hides the
            // button.
            mImgResource = getArguments().getInt(EXTRA_IMG, 0);
            mCurrentPos = getArguments().getInt(EXTRA_POS, 0);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initEventAndData() {
        iv_guide.setImageResource(mImgResource);
        // The hard-coded 2 must match the last index of GuideActivity's imgs array.
        tv_guide.setVisibility(mCurrentPos == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_btn_guide)
    public void onViewClicked() {
        SavePermanentSharePrefs.getInstance().setData("guide_version", AndroidUtil.getAppVersionCode(getActivity()));
        Intent intent;
        if (EntUserMgr.getInstance().isLogin()) {
            intent = new Intent(getActivity(), MainActivity.class);
        } else {
            intent = new Intent(getActivity(), LoginActivity.class);
        }
        // This matches the extra that goIntent adds on its non-guide path.
        intent.putExtra("extra_check_update", true);
        startActivity(intent);
        // Finishing the host activity removes the guide from the back stack.
        getActivity().finish();
    }
}
