package com.telsaria.sherlock.mobile.client.dto.enums;

import com.telsaria.china.IdEnum;

/**
 * State of a lost property report. LOST and FOUND are still in progress.
 */
public enum LostPropertyStatus implements IdEnum<String> {

    LOST("LOST"),
    FOUND("FOUND");

    private String id;

    LostPropertyStatus(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
