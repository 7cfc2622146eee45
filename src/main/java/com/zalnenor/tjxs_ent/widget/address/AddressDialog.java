/*
 * Shows an AddressSelectorView as a full-width sheet pinned to the bottom of the screen, and
 * passes the selector's confirmed choice to one outside listener. The selector view is built in
 * the constructor and installed as content in onCreate. Its confirm callback forwards the address
 * text and the province, city and country ids, then closes the dialog.
 */
package com.zalnenor.tjxs_ent.widget.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zalnenor.entlib.utils.DensityUtil;
import com.zalnenor.tjxs_ent.R;

/**
 * 地址弹窗
 */

public class AddressDialog extends Dialog {

    AddressSelectorView addressSelectorView;
    private Activity mContext;

    public AddressDialog(@NonNull Context context) {
        super(context, R.style.choose_select_dialog_style);
        // The context is cast to Activity, so callers must pass an Activity. show() later reads
        // its WindowManager to size the window.
        mContext = (Activity) context;
        // The selector view is created here rather than in onCreate, so it already exists when
        // onCreate installs it as content.
        addressSelectorView = new AddressSelectorView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(addressSelectorView.getView());
        addressSelectorView.setOnSureClickListener(new AddressSelectorView.onSureClickListener() {
            @Override
            public void onSure(String address, long provinceId, long cityId, long countryId) {
                if (onSureClickListener != null) {
                    onSureClickListener.onSure(address, provinceId, cityId, countryId);
                }
                // The dialog dismisses on every confirm, whether or not an outside listener was
                // set.
                AddressDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied after super.show(), so each show sets the display's
        // current width, a height of 325 passed through DensityUtil.dp2px, and bottom gravity.
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Display d = mContext.getWindowManager().getDefaultDisplay();
        params.width = d.getWidth();
        params.height = DensityUtil.dp2px(mContext, 325);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.choose_select_dialog_anim);
    }

    private onSureClickListener onSureClickListener;

    public void setOnSureClickListener(onSureClickListener listener) {
        onSureClickListener = listener;
    }

    public interface onSureClickListener {
        void onSure(String address, long provinceId, long cityId, long countryId);
    }
}
