/*
 * Fetches the premium configuration JSON from a fixed relative path, parsed directly without the
 * GenericResponseStatus wrapper.
 */
package app.remote.api;

import retrofit2.Call;

import com.gartalin.fantaapp.data.remote.dto.premium.PremiumDto;

import retrofit2.http.GET;

public interface PremiumConfigService {

    @GET("resources/formula_fantasy/json/premiumConfig.json")
    Call<PremiumDto.Response> getPremiumConfig();

}
