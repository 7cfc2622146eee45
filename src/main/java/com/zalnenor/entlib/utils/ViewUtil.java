/*
 * Static view helpers used across screens: input filters that drop disallowed code points and cap
 * length, showing and hiding the soft keyboard, compound-drawable icons, tinting shape
 * backgrounds, centering RecyclerView items, storing screen metrics in EntLib, sharing a file
 * through the system, and copying to the clipboard. Every input-filter setter pairs the private
 * CharFilter, whose mode constant picks the character rule, with a LengthFilter, and replaces
 * whatever filters the EditText already had. Icon padding converts dp to px through DensityUtil.
 */
package com.zalnenor.entlib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalnenor.entlib.app.EntLib;

import java.io.File;

/**
 * 视图相关的小工具：输入过滤、软键盘、图标、刷新状态、分享与复制
 */
public class ViewUtil {

    /**
     * 结束刷新（isRefresh 为 true）或结束加载更多
     */
    public static void setRefreshComplete(RefreshLayout refreshLayout, boolean isRefresh) {
        // A null layout is ignored, so callers can pass a layout that may not be bound yet.
        if (refreshLayout == null) {
            return;
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 过滤 emoji，并限制最大长度
     */
    public static void filterEmoji(EditText editText, int maxLength) {
        // setFilters replaces the whole array, so earlier filters are lost. Filters run in order,
        // so the length cap counts only the characters CharFilter left in.
        editText.setFilters(new InputFilter[]{new CharFilter(CharFilter.NO_EMOJI), new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 只能输入文字（含汉字、字母）、数字和空格，并限制最大长度
     */
    public static void filterEmojiAndSpecial(EditText editText, int maxLength) {
        // isLetterOrDigit accepts letters and digits from any script, including CJK ideographs.
        // Punctuation and symbols are dropped.
        editText.setFilters(new InputFilter[]{new CharFilter(CharFilter.NO_SPECIAL), new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 姓名：只能输入汉字、字母、空格和“·”“.”，并限制最大长度
     */
    public static void filterForName(EditText editText, int maxLength) {
        // The shared NAME rule rejects digits, so numbers cannot be typed into a name field.
        editText.setFilters(new InputFilter[]{new CharFilter(CharFilter.NAME), new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 只能输入汉字，并限制最大长度
     */
    public static void setInputOnlyChinese(EditText editText, int maxLength) {
        // In CHINESE mode only U+4E00 to U+9FA5 passes, so digits, Latin letters and spaces are
        // rejected too.
        editText.setFilters(new InputFilter[]{new CharFilter(CharFilter.CHINESE), new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 收起软键盘。The forced logout calls this from a network thread, so it only peeks at the
     * window: installing a decor there would race the main thread creating the same screen.
     */
    public static void hideInputWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The focused view is preferred. Any view attached to the same window carries the token
        // needed to hide the keyboard.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().peekDecorView();
        }
        // With no focus and no decor there is no window token yet, so there is nothing to hide.
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 输入框取得焦点并弹出软键盘
     */
    public static void showKeybord(EditText editText) {
        // Both focus flags must be set before requestFocus, which fails on a view that is not
        // focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks this as an implicit request rather than one the user forced.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 设置左侧图标，resId 为 0 时去掉；paddingDp 为图标与文字的间距
     */
    public static void setLeftIcon(TextView textView, int resId, int paddingDp) {
        setLeftIcon(textView.getContext(), textView, resId, paddingDp);
    }

    public static void setLeftIcon(Context context, TextView textView, int resId, int paddingDp) {
        // getCompoundDrawables returns left, top, right and bottom at indices 0 to 3. The other
        // three are passed back as they are, so only one side changes.
        Drawable[] drawables = textView.getCompoundDrawables();
        // setCompoundDrawables draws a drawable only if its bounds are set, and getDrawable sets
        // them.
        textView.setCompoundDrawables(getDrawable(context, resId), drawables[1], drawables[2], drawables[3]);
        // Compound drawable padding applies to every side's drawable, not just the left one.
        textView.setCompoundDrawablePadding(dip2px(context, paddingDp));
    }

    /**
     * 设置右侧图标，resId 为 0 时去掉
     */
    public static void setRightIcon(TextView textView, int resId) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], drawables[1], getDrawable(textView.getContext(), resId), drawables[3]);
    }

    /**
     * resId 0 maps to null, which clears that side. The bounds are taken from the minimum width
     * and height, which is the intrinsic size for a bitmap drawable.
     */
    private static Drawable getDrawable(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 改变 shape 背景的填充色，color 如 "#FF6633" 或 "FF6633"；颜色无法解析时不变
     */
    public static void setViewShapeColor(View view, String color) {
        if (view == null || TextUtils.isEmpty(color)) {
            return;
        }
        int value;
        try {
            // Color.parseColor needs a leading '#', so one is added when missing; "FF6633" becomes
            // "#FF6633". Input that is not #RRGGBB or #AARRGGBB throws IllegalArgumentException,
            // and the view is left unchanged.
            value = Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return;
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so other views whose backgrounds
            // came from the same resource keep their color.
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            drawable.setColor(value);
        } else {
            // A background that isn't a GradientDrawable, or no background at all, is replaced by
            // a plain color, so any shape or corners are lost.
            view.setBackgroundColor(value);
        }
    }

    /**
     * 把第 position 项滚动到列表中间
     */
    public static void moveRcvItemToCenter(RecyclerView recyclerView, int position) {
        if (recyclerView == null || position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // findViewByPosition finds only children that are laid out, so an item off screen gives
        // null.
        View child = manager == null ? null : manager.findViewByPosition(position);
        if (!(manager instanceof LinearLayoutManager) || child == null) {
            // Fallback for off-screen items and other layout managers: the item is only scrolled
            // into view, not centered.
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        if (((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Example: child left 300 and right 500 in a list 1080 wide gives a center of 400; 400
            // - 540 = -140, so the content scrolls back 140 px and the item's center lands at 540.
            int dx = (child.getLeft() + child.getRight()) / 2 - recyclerView.getWidth() / 2;
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            int dy = (child.getTop() + child.getBottom()) / 2 - recyclerView.getHeight() / 2;
            recyclerView.smoothScrollBy(0, dy);
        }
    }

    /**
     * 记下屏幕宽度（px）与密度，供 EntLib.width / EntLib.density 使用
     */
    public static void setDensityWH(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // These are static fields on EntLib, so they must be set before anything reads
        // EntLib.width. Each call overwrites them, for example after a rotation.
        EntLib.width = metrics.widthPixels;
        EntLib.density = metrics.density;
    }

    /**
     * Thin wrapper, kept so view code can convert dp to px through ViewUtil.
     */
    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    /**
     * 调用系统分享发送本地文件；文件不存在时不做任何事
     */
    public static void doSystemShareFile(Activity activity, String filePath) {
        if (activity == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        // A directory or a path that doesn't exist makes the method return silently.
        if (!file.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // FileUtil supplies the MIME type and a content Uri. The read-grant flag lets the
        // receiving app open that Uri.
        intent.setType(FileUtil.getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getUriForFile(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // createChooser shows the app picker every time. If no activity can handle the intent,
            // the exception is printed and nothing is shown.
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制到剪贴板，并提示 toast
     */
    public static void copyValue(Context context, String value, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // "text" is the clip's label. The value is copied even when no toast text is given.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", value));
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 按字符过滤输入，不允许的字符直接去掉
     */
    private static class CharFilter implements InputFilter {
        /**
         * Mode constants for accept(). Any other value falls through to the default NO_EMOJI rule.
         */
        static final int NO_EMOJI = 0;
        static final int NO_SPECIAL = 1;
        static final int NAME = 2;
        static final int CHINESE = 3;

        private final int mode;

        CharFilter(int mode) {
            this.mode = mode;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            boolean changed = false;
            int i = start;
            while (i < end) {
                int cp = Character.codePointAt(source, i);
                // Advances by 1 char for BMP code points and by 2 for supplementary ones.
                int count = Character.charCount(cp);
                if (accept(cp)) {
                    builder.appendCodePoint(cp);
                } else {
                    changed = true;
                }
                i += count;
            }
            // Returning null tells the framework to keep the source unchanged, spans included. A
            // String is returned only when something was removed.
            return changed ? builder.toString() : null;
        }

        private boolean accept(int cp) {
            switch (mode) {
                case NO_SPECIAL:
                    // isLetterOrDigit accepts any script, so CJK ideographs pass along with Latin
                    // letters and digits.
                    return !isEmoji(cp) && (Character.isLetterOrDigit(cp) || cp == ' ');
                case NAME:
                    // Beyond letters and spaces, only the two characters '·' and '.' are allowed.
                    // Digits are rejected.
                    return !isEmoji(cp) && (Character.isLetter(cp) || cp == ' ' || cp == '·' || cp == '.');
                case CHINESE:
                    // No emoji check is needed here, because the range holds only CJK ideographs.
                    return cp >= 0x4e00 && cp <= 0x9fa5;
                default:
                    return !isEmoji(cp);
            }
        }

        /**
         * Rejects code points in several symbol blocks, variation selectors, tag characters, the
         * zero-width joiner and the combining keycap. It also rejects any code point whose general
         * category is other symbol, surrogate or private use. The category test also catches
         * non-emoji symbols such as © and °, and the surrogate test drops a lone half of a broken
         * pair.
         */
        private static boolean isEmoji(int cp) {
            return (cp >= 0x1F000 && cp <= 0x1FAFF)     // 表情、符号、国旗
                    || (cp >= 0x2600 && cp <= 0x27BF)   // 杂项符号、装饰符号
                    || (cp >= 0x2300 && cp <= 0x23FF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || (cp >= 0xFE00 && cp <= 0xFE0F)   // 变体选择符
                    || (cp >= 0xE0020 && cp <= 0xE007F)
                    || cp == 0x200D || cp == 0x20E3
                    || Character.getType(cp) == Character.OTHER_SYMBOL
                    || Character.getType(cp) == Character.SURROGATE
                    || Character.getType(cp) == Character.PRIVATE_USE;
        }
    }
}
