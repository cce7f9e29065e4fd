package app.remote.auth;

import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginFacebookDto;
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginGoogleDto;
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginXDto;
import com.gartalin.fantaapp.data.remote.dto.user.BecomesPremiumDto;
import com.gartalin.fantaapp.data.remote.dto.user.FCMTokenModel;

import wh.ResultCallback;

/**
 * Every call reports its outcome through the supplied ResultCallback rather than a return value,
 * so callers must handle success and failure there.
 */
public interface AuthApi {

    void getUser(FCMTokenModel tokenModel, ResultCallback result);

    void becomesPremium(BecomesPremiumDto premiumDto, ResultCallback result);

    void cancelPremium(ResultCallback result);

    void loginWithGoogle(SocialLoginGoogleDto.Request request, ResultCallback result);

    void loginWithFacebook(SocialLoginFacebookDto.Request request, ResultCallback result);

    void loginWithX(SocialLoginXDto.Request request, ResultCallback result);

}
