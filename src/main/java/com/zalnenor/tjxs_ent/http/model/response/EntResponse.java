package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 企业信息: the enterprise, its verification, its credit account and the switches of the mine page.
 */
public class EntResponse {

    private boolean credit; //授信企业, must choose a project when releasing
    private boolean showBill;
    private boolean viewInvoice;
    private EntBean ent;
    private EntVerifyBean entVerify;
    private EntCreditAccountBean entCreditAccount;

    public boolean isCredit() {
        return credit;
    }

    public boolean getShowBill() {
        return showBill;
    }

    public boolean isViewInvoice() {
        return viewInvoice;
    }

    public EntBean getEnt() {
        return ent;
    }

    public EntVerifyBean getEntVerify() {
        return entVerify;
    }

    public EntCreditAccountBean getEntCreditAccount() {
        return entCreditAccount;
    }

    /**
     * The enterprise's name, contact and address ids.
     */
    public static class EntBean {

        private String name;
        private String contactName;
        private String phone;
        private long provinceId;
        private long cityId;
        private long countyId;
        private String detail;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getContactName() {
            return contactName == null ? "" : contactName;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public long getCityId() {
            return cityId;
        }

        public long getCountyId() {
            return countyId;
        }

        public String getDetail() {
            return detail == null ? "" : detail;
        }
    }

    /**
     * Licence verification: 0 pending, 1 passed, 3 refused (others as the server sends).
     */
    public static class EntVerifyBean {

        private int status;
        private String img; //营业执照

        public int getStatus() {
            return status;
        }

        public String getImg() {
            return img == null ? "" : img;
        }
    }

    /**
     * Credit account balance (分).
     */
    public static class EntCreditAccountBean {

        private long amount;

        public long getAmount() {
            return amount;
        }
    }
}
