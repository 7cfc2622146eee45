/*
 * Models a credit balance warning reply in three nested levels. The outer holder wraps an object
 * with a balance and two credit flags. That object wraps the warning settings: limit, notice text,
 * open flag, ids and times. None of the classes is Parcelable, and none has logic beyond getters
 * and setters; only notice maps null to "".
 */
package com.zalnenor.tjxs_ent.http.model.response;

public class CreditWarnInfoResponse {


    /**
     * May be null. Reaching the settings takes two getEntCreditBalanceWarn() calls, with a null
     * check at each level.
     */
    private EntCreditBalanceWarnBeanX entCreditBalanceWarn;

    public EntCreditBalanceWarnBeanX getEntCreditBalanceWarn() {
        return entCreditBalanceWarn;
    }

    public void setEntCreditBalanceWarn(EntCreditBalanceWarnBeanX entCreditBalanceWarn) {
        this.entCreditBalanceWarn = entCreditBalanceWarn;
    }

    /**
     * The name entCreditBalanceWarn appears at two levels with different types: here it is an
     * EntCreditBalanceWarnBean, and on the outer class it is an EntCreditBalanceWarnBeanX.
     */
    public static class EntCreditBalanceWarnBeanX {

        /**
         * balance is an int; creditPass and creditPending default to false when never set.
         */
        private int balance;
        private boolean creditPass;
        private boolean creditPending;
        private EntCreditBalanceWarnBean entCreditBalanceWarn;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public boolean isCreditPass() {
            return creditPass;
        }

        public void setCreditPass(boolean creditPass) {
            this.creditPass = creditPass;
        }

        public boolean isCreditPending() {
            return creditPending;
        }

        public void setCreditPending(boolean creditPending) {
            this.creditPending = creditPending;
        }

        public EntCreditBalanceWarnBean getEntCreditBalanceWarn() {
            return entCreditBalanceWarn;
        }

        public void setEntCreditBalanceWarn(EntCreditBalanceWarnBean entCreditBalanceWarn) {
            this.entCreditBalanceWarn = entCreditBalanceWarn;
        }

        /**
         * Deepest level: warning configuration with an int limit, a notice string and an open
         * switch, plus owner ids and two long timestamps.
         */
        public static class EntCreditBalanceWarnBean {

            private long ctime;
            private int eid;
            private int limit;
            private String notice;
            private boolean open;
            private long uid;
            private long utime;

            public long getCtime() {
                return ctime;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public int getEid() {
                return eid;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public String getNotice() {
                return notice == null ? "" : notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public long getUtime() {
                return utime;
            }

            public void setUtime(long utime) {
                this.utime = utime;
            }
        }
    }
}
