/*
 * Callback for the inventory upload request. All three handlers are empty, so success, failure and
 * error responses are ignored.
 */
package ir.tapsell.sdk.billing;

import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.network.ApiCallback;

import retrofit2.Call;

class InventoryUploadCallback extends ApiCallback<Void, DefaultErrorModel> {

    @Override
    public void onSuccess(Call<Void> call, Void response) { }

    @Override
    public void onFailure(Call<Void> call, Throwable t) { }

    @Override
    public void onErrorResponse(Call<Void> call, DefaultErrorModel errorResponse) { }

}
