package com.zalleria.config;

/**
 * The environment the billing server puts the app in; ProductDatabase keeps its name.
 */
public enum Environment2 {
    LIVE, SANDBOX, MARKET_READY, REJECTED
}
