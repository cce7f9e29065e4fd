package app.domain.action;

import app.util2.AppUtils;

import kotlin.enums.EnumEntries;

public enum VoucherStatus {


        CREDIT_NOT_REACHED,
        NOT_REQUIRED,
        WAITING_VOUCHER,
        ASSIGNED,
        NOT_STARTED;

        /**
         * Cached at class init from values(), keeping the five constants in declaration order.
         */
        private static final EnumEntries entries = AppUtils.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }

}
