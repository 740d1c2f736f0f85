package com.telsaria.sherlock.mobile.client.rest.pojo.data;

import com.telsaria.sherlock.mobile.client.orm.entity.LoyaltyCard;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * The customer's loyalty cards that can be applied to a booking.
 */
public class LoadAvailableLoyaltyCardsResponse extends BaseResponse {
    public List<LoyaltyCard> loyaltyCards;
}
