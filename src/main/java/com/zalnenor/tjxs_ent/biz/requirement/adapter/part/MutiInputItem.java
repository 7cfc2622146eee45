/*
 * Builds one input row per attribute value for a type-32 service attribute, plus an optional
 * result row that combines all the values. Each row edits its value's defValue, either through a
 * cleaned-up EditText or through a PartAttrNumberView, chosen by valueAdd. Every edit reruns
 * calculateResult, so the result row tracks the current inputs. The container is emptied and
 * rebuilt on each convert, and the listeners close over the bean and value objects of that bind.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;
import com.zalnenor.tjxs_ent.utils.Arith;
import com.zalnenor.tjxs_ent.widget.PartAttrNumberView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class MutiInputItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    // Non-negative number with at most three decimal places
    private Pattern mPattern;
    public MutiInputItem() {
        mPattern = Pattern.compile("^[0-9]+(\\.[0-9]{0,3})?$");
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof ServiceAttrBean && (((ServiceAttrBean) entity).getType() == 32);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_service_attr_muti_input;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // Asks the holder not to be recycled, because its child views are built for this bean and
        // their listeners write into this bean's values.
        holder.setIsRecyclable(false);

        Context context = holder.getmConvertView().getContext();
        ServiceAttrBean bean = (ServiceAttrBean) entity;

        tvTop.setText(bean.getName());

        addMutiInputItem(context, bean);

    }

    // Sums (op types 11/12) or multiplies (op types 21/22) all entered values
    private String calculateResult(ServiceAttrBean bean) {
        // The result starts from "0". With op type 11 or 12 each value is folded in through
        // Arith.add, and an empty value list leaves "0". With op type 21 or 22 the first value
        // replaces the start and each later value is multiplied in: values "2", "3" and "4" give
        // "2", then Arith.mul("2","3"), then that product times "4". Any other op type returns
        // "0".
        String result = "0";
        try {
            int size = bean.getAttrValues().size();
            for (int i = 0; i < size; i++) {
                if (bean.getOpType() == 11 || bean.getOpType() == 12) {
                    result = "" + Arith.add(result, bean.getAttrValues().get(i).getDefValue());
                }
                if (bean.getOpType() == 21 || bean.getOpType() == 22) {
                    if (i == 0) {
                        result = bean.getAttrValues().get(i).getDefValue();
                    } else {
                        result = "" + Arith.mul(result, bean.getAttrValues().get(i).getDefValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    private void addMutiInputItem(Context context, ServiceAttrBean bean) {
        // Clears rows from an earlier bind so the values are not listed twice.
        if (llContainer.getChildCount() != 0) {
            llContainer.removeAllViews();
        }
        TextView tvFormatLeft;
        TextView tvFormatResult = null;
        TextView tvFormatUnit;
        // The result row exists only when the attribute has a format; otherwise tvFormatResult
        // stays null, and every later result update checks for that.
        if (!TextUtils.isEmpty(bean.getFormat())) {
            View viewResult = LayoutInflater.from(context).inflate(R.layout.item_muti_input_result, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewResult.setLayoutParams(params);
            llContainer.addView(viewResult);

            tvFormatLeft = viewResult.findViewById(R.id.tv_format_left);
            tvFormatResult = viewResult.findViewById(R.id.tv_format_result);
            tvFormatUnit = viewResult.findViewById(R.id.tv_format_unit);

            // Format is "label#unit"
            String[] split = bean.getFormat().split("#");
            // With "Total#kg" the label becomes "Total" and the unit "kg"; a format without a
            // second part leaves both as the layout had them.
            if (split != null && split.length >= 2) {
                tvFormatLeft.setText(split[0]);
                tvFormatUnit.setText(split[1]);
            }
        }

        ArrayList<ServiceAttrBean.AttrValuesBean> attrValues = bean.getAttrValues();

        for (ServiceAttrBean.AttrValuesBean attrValue : attrValues) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_muti_input, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            TextView tvLeft = view.findViewById(R.id.tv_left);
            EditText etInput = view.findViewById(R.id.et_input);
            TextView tvUnit = view.findViewById(R.id.tv_unit);
            PartAttrNumberView numberView = view.findViewById(R.id.numberView);
            // Anonymous listeners can capture only effectively final locals, and tvFormatResult is
            // assigned twice, so a final copy is made.
            final TextView finalTvFormatResult1 = tvFormatResult;
            numberView.setOnValueChangeListener(new PartAttrNumberView.onValueChangeListener() {
                @Override
                public void onValueChange(String value) {
                    attrValue.setDefValue(value);
                    if (finalTvFormatResult1 != null) {
                        finalTvFormatResult1.setText(calculateResult(bean));
                    }
                }
            });
            // When valueAdd is 0 the EditText is used, and valueType limits its keys: 1 allows
            // digits, 2 allows digits and a point, and other types go through the emoji filter.
            // Any other valueAdd shows the number view, seeded with this value's defValue.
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
                if (bean.getValueDef() != null) {
                    etInput.setText(String.valueOf(bean.getValueDef()));
                }
            } else {
                etInput.setVisibility(View.GONE);
                numberView.setVisibility(View.VISIBLE);
                numberView.setBean(bean, attrValue.getDefValue());

            }

            // Insert before the result row, if any, which stays last
            llContainer.addView(view, tvFormatResult != null ? llContainer.getChildCount() - 1 : llContainer.getChildCount());
            final TextView finalTvFormatResult = tvFormatResult;
            // The watcher is attached before the text is set below, so the initial text also
            // passes through it and is written into defValue. Editing the Editable inside
            // afterTextChanged calls this watcher again, so each fix-up is itself rechecked.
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
                    // Clearing the field clears the value and the result.
                    if (!TextUtils.isEmpty(text)) {
                        if (bean.getValueType() != 3) {
                            // Drops a leading zero before another digit, so "07" becomes "7" while
                            // "0.5" is kept.
                            if (editable.length() > 1 && editable.charAt(0) == '0' && editable.charAt(1) != '.') {
                                editable.delete(0, 1);
                            }
                            if (text.equals(".")) {
                                editable.insert(0, "0");
                                text = editable.toString();
                            }
                            if (mPattern != null) {
                                // Only the last character is removed, so typing a fourth decimal
                                // such as "1.2345" falls back to "1.234".
                                if (!mPattern.matcher(text).matches()) {
                                    if (editable.length() > 0) {
                                        editable.delete(editable.length() - 1, editable.length());
                                    }
                                }
                            }
                        }
                    }
                    // This also runs for an emptied field, so the stored defValue follows the
                    // field text, and the result row is recomputed from all the values.
                    attrValue.setDefValue(editable.toString());
                    if (finalTvFormatResult != null)
                        finalTvFormatResult.setText(calculateResult(bean));
                }
            });

            tvLeft.setText(attrValue.getName());
            // This replaces the attribute-level hint set above: the value's own placeholder is
            // shown, or the default hint when it has none.
            etInput.setHint(TextUtils.isEmpty(attrValue.getPlaceholder()) ? "请输入" : attrValue.getPlaceholder());
            // This text likewise replaces any valueDef set above. Because the watcher is already
            // attached, it also stores the text and refreshes the result.
            etInput.setText(attrValue.getDefValue());
            tvUnit.setText(attrValue.getUnitName());
        }
        // Computes the result once after all rows exist, so the result row is filled even when no
        // row was added.
        if (tvFormatResult != null)
            tvFormatResult.setText(calculateResult(bean));

    }
}
