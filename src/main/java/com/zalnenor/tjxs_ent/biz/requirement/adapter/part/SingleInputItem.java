/*
 * Edits a type-33 service attribute whose single value is held in the bean itself. Either a typed
 * EditText or a PartAttrNumberView, chosen by valueAdd, writes each change through bean.setValue.
 * The field shows the bean's current value when it has one, and its valueDef otherwise.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;
import com.zalnenor.tjxs_ent.widget.PartAttrNumberView;

import java.util.regex.Pattern;

public class SingleInputItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ev_right)
    EditText evRight;

    @BindView(R.id.numberView)
    PartAttrNumberView numberView;
    // Non-negative number with at most three decimal places
    private Pattern mPattern;

    public SingleInputItem() {
        mPattern = Pattern.compile("^[0-9]+(\\.[0-9]{0,3})?$");
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof ServiceAttrBean && (((ServiceAttrBean) entity).getType() == 33);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_service_attr_single_input;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // Asks the holder not to be recycled, since each bind adds another text watcher tied to
        // this bean.
        holder.setIsRecyclable(false);
        final ServiceAttrBean bean = (ServiceAttrBean) entity;
        tvLeft.setText(bean.getName());

        // The watcher is attached before the starting text is set, so setting that text below also
        // runs the cleanup and stores the result through setValue. Editing the Editable inside
        // afterTextChanged calls the watcher again, so a leading-zero or decimal fix is rechecked
        // on the next call.
        evRight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // This is the same cleanup as the other input rows. For value types other than 3,
                // "05" becomes "5", "." becomes "0." and a fourth decimal is dropped. Clearing the
                // field clears the value.
                if (!TextUtils.isEmpty(text)) {
                    if (bean.getValueType() != 3) {
                        if (editable.length() > 1 && editable.charAt(0) == '0' && editable.charAt(1) != '.') {
                            editable.delete(0, 1);
                        }
                        if (text.equals(".")) {
                            editable.insert(0, "0");
                            text = editable.toString();
                        }
                        if (mPattern != null) {
                            if (!mPattern.matcher(text).matches()) {
                                if (editable.length() > 0) {
                                    editable.delete(editable.length() - 1, editable.length());
                                }
                            }
                        }
                    }
                }
                // Stores the cleaned text rather than what was typed; for example, typing "07"
                // stores "7".
                bean.setValue(editable.toString());
            }
        });

        // When valueAdd is 0 the typed field is used, and valueType limits its keys: 1 allows
        // digits, 2 allows digits and a point, and other types go through the emoji filter. Any
        // other valueAdd shows the number view instead.
        if (bean.getValueAdd() == 0) {
            evRight.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.GONE);

            if (bean.getValueType() == 1) {
                evRight.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else if (bean.getValueType() == 2) {
                evRight.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            } else {
                ViewUtil.filterEmoji(evRight, 100);
            }

            if (TextUtils.isEmpty(bean.getPlaceholder())) {
                evRight.setHint("请输入");
            } else {
                evRight.setHint(bean.getPlaceholder());
            }

            // A stored value takes priority over the default, so text saved earlier through
            // setValue is shown again when the row is rebound.
            if (!TextUtils.isEmpty(bean.getValue())) {
                evRight.setText(bean.getValue());
            } else {
                if (bean.getValueDef() != null) {
                    // Show whole numbers without the ".0" suffix
                    String str = String.valueOf(bean.getValueDef());
                    // For example, a valueDef that prints as "12.0" is shown as "12", while "12.5"
                    // is kept.
                    if (str.endsWith(".0")) {
                        str = str.substring(0, str.length() - 2);
                    }
                    evRight.setText(str);
                }
            }
        } else {
            evRight.setVisibility(View.GONE);
            numberView.setVisibility(View.VISIBLE);
            numberView.setOnValueChangeListener(new PartAttrNumberView.onValueChangeListener() {
                @Override
                public void onValueChange(String value) {
                    bean.setValue(value);
                }
            });
            numberView.setBean(bean, bean.getValue());
        }

    }
}
