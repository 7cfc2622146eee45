/*
 * Renders one order row in a timeout list. TimeOutDataView_ViewBinding fills the view fields
 * first, and then convert writes each OrderBean's device type name, description, contact and
 * address, formatted visit time and styled price into them, showing or hiding parts from the
 * complaint and amount.
 */
package com.zalnenor.tjxs_ent.biz.timeout.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.SpannableStringUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;

public class TimeOutDataView extends BaseRViewItem<OrderBean> {

  /**
   * These fields are package-private so TimeOutDataView_ViewBinding, in the same package, can
   * assign these views. They stay null until binding runs and become null again after unbind.
   */
  @BindView(R.id.iv_complaining) ImageView iv_complaining;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_price) TextView tv_price;
  @BindView(R.id.ll_amount) LinearLayout ll_amount;
  @BindView(R.id.tv_desc) TextView tv_desc;
  @BindView(R.id.tv_contact_name) TextView tv_contact_name;
  @BindView(R.id.tv_contact_address) TextView tv_contact_address;
  @BindView(R.id.fl_call_phone) FrameLayout fl_call_phone;
  @BindView(R.id.tv_startwork_time) TextView tv_startwork_time;
  @BindView(R.id.tv_twice_startwork) TextView tv_twice_startwork;

  @Override public int getItemLayout() {
    return R.layout.item_timeout_data;
  }

  /**
   * Each visibility is set on every call, so a recycled row never keeps the state of the order it
   * showed before. A null user order or address becomes empty text.
   */
  @Override public void convert(RViewHolder holder, OrderBean entity, int position, int itemSize) {
    iv_complaining.setVisibility(entity.getComplain()!=null ? View.VISIBLE : View.GONE);
    tv_name.setText(entity.getDeviceTypeName());
    tv_twice_startwork.setVisibility(View.GONE);
    // An amount of 0 hides the whole amount block, though the price text is still set below.
    ll_amount.setVisibility(entity.getAmount()!=0 ? View.VISIBLE : View.GONE);
    tv_price.setText(getPrice(entity.getAmount()));
    tv_desc.setText(entity.getDesc());
    tv_contact_name.setText(entity.getUserOrder()==null ? "" : entity.getUserOrder().getName());
    tv_contact_address.setText(entity.getOrderAddress()==null ? "" : entity.getOrderAddress().getDesc());
    holder.setOnClickListener(fl_call_phone);
    tv_startwork_time.setText(String.format("上门时间 %s", DateUtil.getDateToString(entity.getStartWorkTime(), "MM-dd HH:mm")));
  }

  /**
   * Joins the service names of the order's items with "、", with none after the last name. Null or
   * empty items give an empty string.
   */
  private String getServices(OrderBean orderBean){
    String services = "";
    if(orderBean.getOrderItems()!=null && orderBean.getOrderItems().size()!=0){
      StringBuilder sb = new StringBuilder();
      for(int i=0;i<orderBean.getOrderItems().size();i++){
        sb.append(((OrderItemsBean) orderBean.getOrderItems().get(i)).getServiceName());
        if(i!=orderBean.getOrderItems().size()-1){
          sb.append("、");
        }
      }
      services = sb.toString();
    }
    return services;
  }

  private SpannableStringBuilder getPrice(long money) {
    String moneyStr = StringUtil.getNumberFormat(money);
    SpannableStringBuilder resultsb = null;
    // Passes 13 and the range of the last two characters to changeTextSize. For a five-character
    // text that range is 3 to 5.
    resultsb = SpannableStringUtil.changeTextSize(moneyStr, 13, moneyStr.length() - 2,
            moneyStr.length());
    return resultsb;
  }

}
