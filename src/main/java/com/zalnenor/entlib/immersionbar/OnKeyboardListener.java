package com.zalnenor.entlib.immersionbar;

public interface OnKeyboardListener {
    /**
     * 软键盘开启或关闭
     *
     * @param isPopup        是否开启
     * @param keyboardHeight 键盘高度
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
