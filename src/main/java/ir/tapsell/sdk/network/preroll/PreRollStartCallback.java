/*
 * Callback for the pre-roll start request. Its handlers are all empty, so success, network failure
 * and any DefaultErrorModel error response are all discarded.
 */
package ir.tapsell.sdk.network.preroll;

import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.network.ApiCallback;

import retrofit2.Call;

class PreRollStartCallback extends ApiCallback<Void, DefaultErrorModel> {


    @Override
    public void onSuccess(Call<Void> call, Void response) {

    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {

    }

    @Override
    public void onErrorResponse(Call<Void> call, DefaultErrorModel errorResponse) {

    }
}
