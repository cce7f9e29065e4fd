/*
 * Enumerates five voucher states; getEntries returns an EnumEntries list created once from
 * values(), so repeated calls share the same list.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum VoucherStatus {


        CREDIT_NOT_REACHED,
        NOT_REQUIRED,
        WAITING_VOUCHER,
        ASSIGNED,
        NOT_STARTED;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }

}
