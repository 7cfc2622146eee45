/*
 * Shows one or more tip messages in a list with a single confirm button, and can post ImpTipsEvent
 * when the button is pressed. Callers pass either a single string or a list of strings;
 * initEventAndData reads whichever extra is present and turns it into one list for the
 * RecyclerView. Touching outside does not close the screen and key presses are swallowed, which
 * leaves the confirm button to close it.
 */
package com.zalnenor.tjxs_ent.biz.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.main.adapter.ImpTipsView;
import com.zalnenor.tjxs_ent.event.ImpTipsEvent;

import java.util.ArrayList;

public class ImpTipsActivity extends BaseActivity {

    /**
     * Intent keys; EXTRA_CONTENT and EXTRA_CONTENTS are alternatives, one for each start overload.
     */
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_CONTENTS = "extra_contents";
    private static final String EXTRA_NEED_EVENT = "extra_need_event";
    private static final String EXTRA_POSITIVE = "extra_positive";

    /**
     * Single-message variant, opened with the fade transition.
     */
    public static void start(Activity from, String content, String positive, boolean needEvent) {
        Intent intent = new Intent(from, ImpTipsActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_NEED_EVENT, needEvent);
        intent.putExtra(EXTRA_POSITIVE, positive);
        from.startActivity(intent);
        fadeInOverridePendingTransition(from);
    }

    /**
     * List variant; unlike the single-message one it uses inOverridePendingTransition rather than
     * the fade.
     */
    public static void start(Activity from, ArrayList<String> contents, String positive, boolean needEvent) {
        Intent intent = new Intent(from, ImpTipsActivity.class);
        intent.putExtra(EXTRA_CONTENTS, contents);
        intent.putExtra(EXTRA_NEED_EVENT, needEvent);
        intent.putExtra(EXTRA_POSITIVE, positive);
        from.startActivity(intent);
        inOverridePendingTransition(from);
    }

    @BindView(R.id.rcv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Read from the launch intent; decides whether confirming posts ImpTipsEvent.
     */
    private boolean needEvent;

    @Override
    public int getLayout() {
        return R.layout.activity_imp_tips;
    }

    @Override
    public void initEventAndData() {
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        if (intent != null) {

            needEvent = intent.getBooleanExtra(EXTRA_NEED_EVENT, false);

            String mPositiveStr = intent.getStringExtra(EXTRA_POSITIVE);

            ArrayList<String> mContents = intent.getStringArrayListExtra(EXTRA_CONTENTS);

            String content = intent.getStringExtra(EXTRA_CONTENT);

            if (!TextUtils.isEmpty(mPositiveStr))
                tv_ok.setText(mPositiveStr);

            // A non-empty list wins and the single content is then ignored; otherwise the content
            // becomes a one-item list, or the list stays empty if content is empty too. For
            // example, two tips in the list plus a content string show just the two tips.
            if (mContents == null || mContents.size() == 0) {
                mContents = new ArrayList<>();
                if (!TextUtils.isEmpty(content))
                    mContents.add(content);
            }

            initRecyclerView(mContents);
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // The fade is applied on close as well, and the event is posted only after finish has been
        // requested.
        finish();
        fadeInOverridePendingTransition(this);
        if (needEvent) {
            EntLib.eventPost(new ImpTipsEvent());
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so the activity's own key handling
        // never runs.
        return false;
    }


    /**
     * Each string becomes one row, drawn by ImpTipsView.
     */
    private void initRecyclerView(ArrayList<String> datas) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RVAdapter<String> mAdapter = new RVAdapter<>(new ImpTipsView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(datas);
    }

}
