/*
 * Callback-based contract for account operations: loading the user with a push-token model,
 * starting or cancelling premium, and social sign-in through Google, Facebook and X requests. No
 * method returns a value. Each one delivers its outcome as a UIState passed to the result
 * function, which returns Unit.
 */
package app.remote.auth;

import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginFacebookDto;
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginGoogleDto;
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginXDto;
import com.gartalin.fantaapp.data.remote.dto.user.BecomesPremiumDto;
import com.gartalin.fantaapp.data.remote.dto.user.FCMTokenModel;

import com.gartalin.fantaapp.common.other.UIState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AuthApi {

    void getUser(FCMTokenModel tokenModel, Function1<? super UIState<?>, Unit> result);

    void becomesPremium(BecomesPremiumDto premiumDto, Function1<? super UIState<?>, Unit> result);

    /**
     * Takes no input besides the callback.
     */
    void cancelPremium(Function1<? super UIState<?>, Unit> result);

    void loginWithGoogle(SocialLoginGoogleDto.Request request, Function1<? super UIState<?>, Unit> result);

    void loginWithFacebook(SocialLoginFacebookDto.Request request, Function1<? super UIState<?>, Unit> result);

    void loginWithX(SocialLoginXDto.Request request, Function1<? super UIState<?>, Unit> result);

}
