/*
 * A command by code that returns its String answer directly, with no callback.
 */
package com.obvifen.commonsdk;

import java.util.Map;

/**
 * A call from the game that returns its answer at once.
 */
public interface IReturnCall {
    String doReturnFunc(int types, Map<String, Object> userParams, String currentParams);
}
