package com.telsaria.china;

import com.telsaria.china.app.ChinaApplication;

/**
 * The framework's application base as an app would extend it, without the client's containers.
 */
public class TestChinaApplication extends ChinaApplication {
}
