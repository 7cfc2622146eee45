package com.zalnenor.tjxs_ent.model;

/**
 * 开票选择订单列表的月份标题
 */
public class MonthBean {

    //月份文字，例如 1月
    private String month;
    /**
     * 0 means no year label; it is set only on the first month of each year.
     */
    private int year;
    //该月订单是否全部选中
    private boolean allChosen;

    public MonthBean(String month) {
        this.month = month;
    }

    public String getMonth() {
        return month == null ? "" : month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isAllChosen() {
        return allChosen;
    }

    public void setAllChosen(boolean allChosen) {
        this.allChosen = allChosen;
    }
}
