/*
 * Renders a type-31 service attribute as a single choice with an amount for the chosen value. The
 * top shows the attribute name, the middle shows the checked value's name, and the bottom
 * input-and-unit block appears only when some value is checked. The amount is edited through an
 * EditText or a PartAttrNumberView, depending on valueAdd. Both write into the checked value's
 * defValue through the attrValueChecked field. The middle text is registered with the holder as a
 * click target.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;
import com.zalnenor.tjxs_ent.widget.PartAttrNumberView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SingleChooseInputItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_middle_left)
    TextView tvMiddleLeft;
    @BindView(R.id.tv_middle_right)
    TextView tvMiddleRight;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    // Non-negative number with at most three decimal places
    private Pattern mPattern;
    public SingleChooseInputItem() {

        mPattern = Pattern.compile("^[0-9]+(\\.[0-9]{0,3})?$");
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof ServiceAttrBean && (((ServiceAttrBean) entity).getType() == 31);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_service_attr_single_chosen_input;
    }

    /**
     * Each convert sets this to the first checked value, or to null. The listeners read the field
     * when they fire, not when they are attached, so they write into whatever value the latest
     * convert picked.
     */
    private ServiceAttrBean.AttrValuesBean attrValueChecked;
    @BindView(R.id.numberView)
    PartAttrNumberView numberView;

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // Asks the holder not to be recycled, since every bind adds another text watcher to this
        // row's input.
        holder.setIsRecyclable(false);
        final ServiceAttrBean bean = (ServiceAttrBean) entity;
        tvTop.setText(bean.getName());
        holder.setOnClickListener(tvMiddleRight);
        etInput.addTextChangedListener(new TextWatcher() {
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
                // "05" becomes "5", "." becomes "0." and a fourth decimal is dropped. Empty text
                // clears the checked value's input.
                if (!TextUtils.isEmpty(text)) {
                    if (bean.getValueType() != 3) {
                        if (editable.length() > 1 && editable.charAt(0) == '0' && editable.charAt(1) != '.') {
                            editable.delete(0, 1);
                        }
                        if (text.equals(".")) {
                            editable.insert(0, "0");
                        }
                        if (mPattern != null) {
                            if (!mPattern.matcher(editable.toString()).matches()) {
                                if (editable.length() > 0) {
                                    editable.delete(editable.length() - 1, editable.length());
                                }
                            }
                        }
                    }
                }
                // With no checked value the text is still cleaned but stored nowhere.
                if (attrValueChecked != null)
                    attrValueChecked.setDefValue(editable.toString());
            }
        });
        ArrayList<ServiceAttrBean.AttrValuesBean> attrValues = bean.getAttrValues();
        // Reset before the search, so a bean with nothing checked leaves this null instead of
        // keeping an earlier bean's value.
        attrValueChecked = null;

        // Only the first checked value is used; the break skips any later ones.
        for (ServiceAttrBean.AttrValuesBean attrValue : attrValues) {
            if (attrValue.isChecked()) {
                attrValueChecked = attrValue;
                tvMiddleRight.setText(attrValue.getName());
                tvUnit.setText(attrValue.getUnitName());

                flBottom.setVisibility(View.VISIBLE);
                break;
            }
        }
        flBottom.setVisibility(attrValueChecked == null ? View.GONE : View.VISIBLE);

        // When valueAdd is 0 the input is typed, and valueType limits the keys: 1 allows digits, 2
        // allows digits and a point, and other types go through the emoji filter. Other valueAdd
        // values use the number view.
        if (bean.getValueAdd() == 0) {
            etInput.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.GONE);

            if (bean.getValueType() == 1) {
                etInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else if (bean.getValueType() == 2) {
                etInput.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            } else {
                ViewUtil.filterEmoji(etInput, 100);
            }

            if (TextUtils.isEmpty(bean.getPlaceholder())) {
                etInput.setHint("请输入");
            } else {
                etInput.setHint(bean.getPlaceholder());
            }
            // The watcher is already attached, so this default text is also cleaned and stored as
            // the checked value's defValue, when there is one.
            if (bean.getValueDef() != null) {
                etInput.setText(String.valueOf(bean.getValueDef()));
            }
        } else {
            etInput.setVisibility(View.GONE);
            numberView.setVisibility(View.VISIBLE);
            numberView.setOnValueChangeListener(new PartAttrNumberView.onValueChangeListener() {
                @Override
                public void onValueChange(String value) {
                    if (attrValueChecked != null)
                        attrValueChecked.setDefValue(value);
                }
            });
            // With no checked value the number view starts from an empty string.
            numberView.setBean(bean, attrValueChecked == null ? "" : attrValueChecked.getDefValue());

        }

    }
}
