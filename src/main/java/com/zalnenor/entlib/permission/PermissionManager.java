/*
 * Collects permission names and an optional rationale flag through chained calls. addListener then
 * hands them to AndPermission and reports the outcome to an OnPermissionListener. The pending
 * state is copied into locals and reset before the request starts, so the builder is ready for the
 * next chain while callbacks are still outstanding. A permanent denial can bring up a dialog that
 * opens the app's settings screen. The rationale option adds a confirm dialog before asking again.
 */
package com.zalnenor.entlib.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请（AndPermission）
 * 用法：addPermission(...)[.addRationale()].addListener(listener)，addListener 即发起申请；
 * 每次申请后清空已加的权限，同一个实例可反复使用
 */
public class PermissionManager {

    /**
     * Request code handed to AndPermission when it opens the settings screen.
     */
    private static final int REQUEST_CODE_SETTING = 0x2001;

    private Activity activity;
    private List<String> permissions = new ArrayList<>();
    private boolean showRationale;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Duplicates are kept as given, and a null varargs array adds nothing.
     */
    public PermissionManager addPermission(String... permissions) {
        if (permissions != null) {
            this.permissions.addAll(Arrays.asList(permissions));
        }
        return this;
    }

    /**
     * 被拒绝过的权限再次申请前，先弹框说明原因
     */
    public PermissionManager addRationale() {
        this.showRationale = true;
        return this;
    }

    /**
     * 发起申请，被永久拒绝时引导去设置页
     */
    public void addListener(OnPermissionListener listener) {
        addListener(listener, true);
    }

    /**
     * 发起申请
     *
     * @param showSetting 被永久拒绝（不再询问）时是否弹框引导去设置页
     */
    public void addListener(final OnPermissionListener listener, final boolean showSetting) {
        // Snapshot, then reset, so a callback that starts another chain on this instance sees
        // clean state.
        String[] request = permissions.toArray(new String[0]);
        boolean rationale = showRationale;
        permissions.clear();
        showRationale = false;

        // With nothing to ask for, success is reported at once with an empty list and
        // AndPermission is never called.
        if (request.length == 0) {
            if (listener != null) listener.onSuccess(new ArrayList<String>());
            return;
        }

        com.yanzhenjie.permission.runtime.PermissionRequest permissionRequest = AndPermission.with(activity)
                .runtime()
                .permission(request)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        if (listener != null) listener.onSuccess(granted);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> denied) {
                        // The settings dialog is offered only for permissions marked
                        // never-ask-again. onFailed is still reported right away, not after the
                        // user visits settings.
                        if (showSetting && AndPermission.hasAlwaysDeniedPermission(activity, denied)) {
                            showSettingDialog(denied);
                        }
                        if (listener != null) listener.onFailed(denied);
                    }
                });
        if (rationale) {
            // The rationale callback receives a RequestExecutor, and the dialog must call execute
            // or cancel on it. Because the dialog is non-cancelable, it cannot be dismissed
            // without doing one of them.
            permissionRequest.rationale(new Rationale<List<String>>() {
                @Override
                public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                    new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setTitle("权限申请")
                            .setMessage("需要以下权限才能继续：\n" + permissionNames(context, data))
                            .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Lets the system permission request go ahead.
                                    executor.execute();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    executor.cancel();
                                }
                            })
                            .show();
                }
            });
        }
        permissionRequest.start();
    }

    private void showSettingDialog(List<String> denied) {
        // Skips the dialog when the activity is missing or finishing.
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("权限被禁止")
                .setMessage("请在设置中允许以下权限：\n" + permissionNames(activity, denied))
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(activity).runtime().setting().start(REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String permissionNames(Context context, List<String> permissions) {
        // Builds readable names with AndPermission's transformText, one per line.
        return TextUtils.join("\n", Permission.transformText(context, permissions));
    }

    public interface OnPermissionListener {
        void onSuccess(List<String> permissions);

        void onFailed(List<String> permissions);
    }
}
