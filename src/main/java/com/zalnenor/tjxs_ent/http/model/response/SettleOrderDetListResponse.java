/*
 * Carries one page of contract order results for settlement. It holds paging values (index, page,
 * size, sort, sortField, total, totalPage), charge, refund and verification totals, and a list of
 * ContractOrdersBean entries. Each entry pairs an OrderBean with its order number, order count and
 * amounts. Top-level amounts are longs, while an entry's refund and single-order amounts are
 * Strings, so callers must parse those before combining them with the longs. Getters map null
 * strings to empty strings, a null list to a new empty list and a null order to a new OrderBean.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

public class SettleOrderDetListResponse {

    /**
     * Every numeric field defaults to 0 when absent, so a zero amount cannot be told apart from
     * one that was never set.
     */
    private long chargeAmount;
    private long index;
    private long orderNum;
    private long page;
    private long refundAmount;
    private long size;
    private long sort;
    private String sortField;
    private long total;
    private long totalPage;
    /**
     * The verified and unverified totals are stored separately. The class does not check that they
     * add up to any other amount here.
     */
    private long totalUnVerifyAmount;
    private long totalVerifyAmount;
    private long totalContractAmount;   //合同总计费金额
    private List<ContractOrdersBean> contractOrders;

    public long getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(long chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public long getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getSortField() {
        return sortField == null ? "" : sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(long totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list without copying, so sorting or removing through the result changes
     * this response.
     */
    public List<ContractOrdersBean> getContractOrders() {
        return contractOrders == null ? new ArrayList<>() : contractOrders;
    }

    public void setContractOrders(List<ContractOrdersBean> contractOrders) {
        this.contractOrders = contractOrders;
    }

    public long getTotalVerifyAmount() {
        return totalVerifyAmount;
    }

    public void setTotalVerifyAmount(long totalVerifyAmount) {
        this.totalVerifyAmount = totalVerifyAmount;
    }

    public long getTotalUnVerifyAmount() {
        return totalUnVerifyAmount;
    }

    public void setTotalUnVerifyAmount(long totalUnVerifyAmount) {
        this.totalUnVerifyAmount = totalUnVerifyAmount;
    }

    public long getTotalContractAmount() {
        return totalContractAmount;
    }

    public void setTotalContractAmount(long totalContractAmount) {
        this.totalContractAmount = totalContractAmount;
    }

    /**
     * One contract order row. chargeAmount and orderNum are longs, while refundAmount,
     * singleChargeAmount and singleRefundAmount are Strings that read as an empty string when
     * absent, which Long.parseLong would reject with an exception.
     */
    public static class ContractOrdersBean {

        private long chargeAmount;
        private OrderBean order;
        private String orderNo;
        private long orderNum;
        private String refundAmount;
        private String singleChargeAmount;
        private String singleRefundAmount;

        public long getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(long chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public OrderBean getOrder() {
            // While order is null, every call builds a new OrderBean with its no-argument
            // constructor and does not store it, so changes made to it are lost. Use setOrder to
            // attach one.
            return order == null ? new OrderBean() : order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(long orderNum) {
            this.orderNum = orderNum;
        }

        public String getRefundAmount() {
            return refundAmount == null ? "" : refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getSingleChargeAmount() {
            return singleChargeAmount == null ? "" : singleChargeAmount;
        }

        public void setSingleChargeAmount(String singleChargeAmount) {
            this.singleChargeAmount = singleChargeAmount;
        }

        public String getSingleRefundAmount() {
            return singleRefundAmount == null ? "" : singleRefundAmount;
        }

        public void setSingleRefundAmount(String singleRefundAmount) {
            this.singleRefundAmount = singleRefundAmount;
        }

    }

}
