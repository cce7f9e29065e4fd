/*
 * Maps VoucherStatus ordinals to case numbers: ASSIGNED 1, WAITING_VOUCHER 2, NOT_REQUIRED 3,
 * CREDIT_NOT_REACHED 4, NOT_STARTED 5, and anything else 0.
 */
package app.share;

import app.domain.action.VoucherStatus;

/**
 * Ordinal lookup table used when switching over {@link VoucherStatus}.
 */
public abstract class PaymentStatusMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // Sized by values(), so every ordinal is a valid index; for example, if NOT_STARTED has
    // ordinal 4, then mapping[4] becomes 5.
    int[] mapping = new int[VoucherStatus.values().length];
    // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot at 0.
    try {
      mapping[VoucherStatus.ASSIGNED.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[VoucherStatus.WAITING_VOUCHER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[VoucherStatus.NOT_REQUIRED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[VoucherStatus.CREDIT_NOT_REACHED.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[VoucherStatus.NOT_STARTED.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
