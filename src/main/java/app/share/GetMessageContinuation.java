/*
 * Continuation for SocialShareActivity's getMessage suspend function. When resumed, it stores the
 * delivered value in result and calls back into getMessage through the accessor, passing itself as
 * the continuation.
 */
package app.share;

public final class GetMessageContinuation extends ph.c_2 {

  public final app.share.SocialShareActivity owner;
  public java.lang.Object result;
  public int label;
  public app.share.SocialShareActivity retained;

  public GetMessageContinuation(app.share.SocialShareActivity owner, nh.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @java.lang.Override()
  @org.jetbrains.annotations.Nullable()
  public java.lang.Object invokeSuspend(@org.jetbrains.annotations.Nullable()
  java.lang.Object result) {
    this.result = result;
    // Flags the continuation as resumed before re-entering the suspend function.
    this.label |= 0x80000000;
    return SocialShareActivity._access$getMessage(this.owner, this);
  }
}
