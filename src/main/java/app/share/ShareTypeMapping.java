/*
 * Maps InviteType ordinals to case numbers for sharing: TEAM 1, LEAGUE 2, SHARE_APP 3, and other
 * constants such as BRING_A_FRIEND 0.
 */
package app.share;

import model.InviteType;

/**
 * Ordinal lookup table used when switching over {@link InviteType} for sharing.
 */
public abstract class ShareTypeMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[InviteType.values().length];
    // Catching NoSuchFieldError leaves a slot at 0 when a constant is absent at run time.
    try {
      mapping[InviteType.TEAM.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[InviteType.LEAGUE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[InviteType.SHARE_APP.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
