package com.telsaria.sherlock.mobile.client.rest.pojo.address;

import com.telsaria.sherlock.mobile.client.orm.entity.Address;
import com.telsaria.sherlock.mobile.client.orm.entity.SpecialPlaceType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;

/**
 * All special places: their types, and in addresses the places (SPECIAL_PLACE, parentId = the
 * type's id) with their meeting points (MEETING_POINT, parentId = the place's addressId).
 */
public class LoadSpecialPlacesResponse extends BaseResponse {
    public List<SpecialPlaceType> types;
    public List<Address> addresses;
}
