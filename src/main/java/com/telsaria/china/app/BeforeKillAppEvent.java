package com.telsaria.china.app;

import org.brooth.jeta.eventbus.BaseMessage;

/**
 * Published on the bus right before the application kills its own process.
 */
public class BeforeKillAppEvent extends BaseMessage {
}
