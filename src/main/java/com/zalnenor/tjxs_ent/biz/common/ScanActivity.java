/*
 * Takes a barcode as typed or pasted text, posts it as a ScanEvent, and closes. The confirm
 * handler trims the input. An empty value gets a toast and the screen stays open. Otherwise the
 * handler posts the code, hides the keyboard and goes back. The back button hides the keyboard and
 * leaves without posting anything.
 */
package com.zalnenor.tjxs_ent.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.event.ScanEvent;

/**
 * 扫码录入物流单号。摄像头扫码是设备功能，这里是其替代：用户输入（或粘贴）条码内容后确认，
 * 结果以 ScanEvent 发出，与扫码成功时相同。
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.et_code)
    EditText et_code;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_scan;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.screens_scan_title));
    }

    @OnClick({R.id.tv_top_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                ViewUtil.hideInputWindow(this);
                doCommonBack();
                break;
            case R.id.tv_sure:
                // Because of the trim, input made only of spaces counts as empty, and "  123 " is
                // posted as "123".
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    EntLib.showToast("请输入条码内容");
                    return;
                }
                EntLib.eventPost(new ScanEvent(code));
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                ViewUtil.hideInputWindow(this);
                doCommonBack();
                break;
            default:
                break;
        }
    }
}
