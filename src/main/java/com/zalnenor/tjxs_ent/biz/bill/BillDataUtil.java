/*
 * Flattens the areas and devices granted by a list of agreements, and turns them, plus order
 * service names, into display strings. The two string builders first call the matching flatten
 * method and then walk two or three levels of children, so their output depends on how deeply
 * those lists nest. For a null or empty input list, every method returns an empty list or an empty
 * string rather than null.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import android.text.TextUtils;

import com.zalnenor.tjxs_ent.http.model.response.BillDeviceBean;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;
import com.zalnenor.tjxs_ent.model.AreaBean;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;

import java.util.ArrayList;
import java.util.List;

public class BillDataUtil {

    /**
     * 获取授权全部区域数据
     */
    public static ArrayList<AreaBean> getBillAllAreaDatas(List<BillEntContractListResponse.AgreementBean> datas) {
        ArrayList<AreaBean> allAreas;
        if (datas == null || datas.size() == 0) {
            allAreas = new ArrayList<>();
        } else {
            allAreas = new ArrayList<>();
            for (BillEntContractListResponse.AgreementBean bean : datas) {
                // Areas from all agreements are joined in input order, and an area granted by two
                // agreements appears twice.
                allAreas.addAll(bean.getGrantAreas());
            }
        }
        return allAreas;
    }

    /**
     * 获取授权全部设备数据
     */
    public static ArrayList<BillDeviceBean> getBillAllDeviceDatas(List<BillEntContractListResponse.AgreementBean> datas) {
        ArrayList<BillDeviceBean> devices;
        if (datas == null || datas.size() == 0) {
            devices = new ArrayList<>();
        } else {
            devices = new ArrayList<>();
            for (BillEntContractListResponse.AgreementBean bean : datas) {
                // Only the children of each grant device are collected; the top-level devices are
                // left out. For two agreements that each grant one device with three children, the
                // result holds six entries.
                if (bean.getGrantDevices().size() > 0) {
                    for (BillDeviceBean deviceBean : bean.getGrantDevices()) {
                        if (deviceBean.getChildren().size() > 0) {
                            devices.addAll(deviceBean.getChildren());
                        }
                    }
                }
            }
        }
        return devices;
    }


    /**
     * Builds province, city and county text. A province with no children is left out. A city with
     * counties prints its name, a dash, then the counties. A city with no counties prints its name
     * followed by three spaces.
     */
    public static String getBillAreaStr(List<BillEntContractListResponse.AgreementBean> datas) {
        String str = "";
        if (datas == null || datas.size() == 0) {
            str = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (AreaBean province : getBillAllAreaDatas(datas)) {
                if (province.getChildren().size() > 0) {
                    builder.append(province.getName()).append("    ");
                    for (AreaBean city : province.getChildren()) {
                        if (city.getChildren().size() > 0) {
                            builder.append(city.getName()).append("—");
                            for (int i = 0; i < city.getChildren().size(); i++) {
                                AreaBean county = city.getChildren().get(i);
                                // Both ternaries test for the last index. For counties A, B, C
                                // this appends "A | ", "B | ", then "C" followed by three spaces.
                                builder.append(county.getName()).append(i == city.getChildren().size() - 1 ? "" : " | ").append(i == city.getChildren().size() - 1 ? "   " : "");
                            }
                        } else {
                            builder.append(city.getName()).append("   ");
                        }
                    }
                }
            }
            // Empty when every province was left out for having no children.
            str = TextUtils.isEmpty(builder.toString()) ? "" : builder.toString();
        }
        return str;
    }

    /**
     * Uses the same layout as the area string, one level shallower. getBillAllDeviceDatas already
     * returns the second level, so each second-level device with children prints its name and four
     * spaces, then its children joined by " | " and closed by three spaces. Devices with no
     * children are left out.
     */
    public static String getBilDeviceStr(List<BillEntContractListResponse.AgreementBean> datas) {
        String str = "";
        if (datas == null || datas.size() == 0) {
            str = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (BillDeviceBean device : getBillAllDeviceDatas(datas)) {
                //第一层设备类型
                if (device.getChildren().size() > 0) {
                    builder.append(device.getName()).append("    ");
                    for (int i = 0; i < device.getChildren().size(); i++) {
                        BillDeviceBean itemDevice = device.getChildren().get(i);
                        builder.append(itemDevice.getName()).append(i == device.getChildren().size() - 1 ? "" : " | ").append(i == device.getChildren().size() - 1 ? "   " : "");
                    }

                }
            }
            str = TextUtils.isEmpty(builder.toString()) ? "" : builder.toString();
        }
        return str;
    }

    public static String getBillOrderItemsStr(List<OrderItemsBean> datas) {
        String str = "";
        if (datas == null || datas.size() == 0) {
            str = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < datas.size(); i++) {

                // No separator follows the last name: for services X and Y the result is "X | Y".
                builder.append(datas.get(i).getServiceName()).append(i == datas.size() - 1 ? "" : " | ");
            }
            str = builder.toString();
        }
        return str;
    }
}
