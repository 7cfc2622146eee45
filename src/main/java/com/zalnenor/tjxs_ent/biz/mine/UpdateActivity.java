/*
 * Shows the installed version text and, when the stored update info has a newer version code, a
 * button that opens the update dialog. initEventAndData reads the update info once from the update
 * store and decides whether the button is visible. Clicking the button creates a ProDialogFragment
 * whose forced flag comes from that same info. The activity keeps a reference to the dialog it
 * created so that it can be dismissed during destruction.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.dao.entity.UpdateInfoBean;
import com.zalnenor.tjxs_ent.dao.impl.UpdateInfoDao;

// 检查更新
public class UpdateActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    @BindView(R.id.tv_update_btn)
    TextView tv_update_btn;

    private UpdateInfoBean updateInfoBean;
    private ProDialogFragment proDialogFragment;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UpdateActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_update;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
    }

    @Override
    public void onDestroyActivity() {
        // Dismisses the kept dialog before the base cleanup, but only when one was created and it
        // reports isRemoving.
        if (proDialogFragment!=null && proDialogFragment.isRemoving()){
            proDialogFragment.dismissDialog();
        }
        super.onDestroyActivity();
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.mine_update_apk));
        tv_version_code.setText(getString(R.string.update_version_code, "1.3.8"));
        updateInfoBean = UpdateInfoDao.getInstance().getUpdateInfo();
        // The button appears only when update info exists and its version code is greater than 43.
        // Otherwise it is hidden, so its click case below cannot fire.
        if (updateInfoBean != null && 43 < updateInfoBean.getVerCode()) {
            tv_update_btn.setText(getString(R.string.update_new_version_code, updateInfoBean.getVerName()));
        } else {
            tv_update_btn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_top_back, R.id.tv_update_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.tv_update_btn:
                if (updateInfoBean != null) {
                    // A forced value of exactly 1 makes a dialog without a cancel icon; any other
                    // value allows cancelling. Each click builds a new dialog and replaces the
                    // kept reference.
                    proDialogFragment = ProDialogFragment.newInstance(updateInfoBean.getForced() == 1);
                    proDialogFragment.show(getSupportFragmentManager(), "update");
                }
                break;
        }
    }
}
