package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.rest.RestError;
import com.telsaria.sherlock.mobile.client.actions.ClientRestAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.ClientRestManager;
import com.telsaria.sherlock.mobile.client.rest.DataRestService;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.data.ActivatePromoCodeRequest;

/**
 * Sends a promo code; the server adds its voucher or loyalty card to the customer's own, which the
 * next LoadAvailableVouchersAction / LoadAvailableLoyaltyCardsAction bring. Nothing is stored.
 */
public class ActivatePromoCodeAction extends ClientRestAction<BaseResponse> {

    private CustomerType customerType;
    private String code;

    public ActivatePromoCodeAction(CustomerType customerType, String code) {
        this.customerType = customerType;
        this.code = code;
    }

    @Override
    public BaseResponse execute(ClientRestManager restManager) throws RestError {
        ActivatePromoCodeRequest request = new ActivatePromoCodeRequest();
        request.customerType = customerType;
        request.code = code;
        return restManager.getService(DataRestService.class).activatePromoCode(request);
    }
}
