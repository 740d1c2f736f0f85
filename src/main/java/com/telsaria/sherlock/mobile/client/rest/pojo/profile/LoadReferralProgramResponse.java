package com.telsaria.sherlock.mobile.client.rest.pojo.profile;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The customer's referral code (null when the customer has none), how many friends joined with it
 * and what the customer earned with it (null when nothing yet).
 */
public class LoadReferralProgramResponse extends BaseResponse {
    public String referralCode;
    public int invitedFriends;
    public String earned;
}
