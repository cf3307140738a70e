/*
 * Pairs the game's role data map with its action; type starts null and must be set by the caller.
 */
package com.obvifen.commonsdk;

import java.util.Map;

/**
 * The game's role data (server, role id, name, level...) with the action it reports.
 */
public class UserData {
    public GAME_ACTION type;
    public Map<String, Object> params;

    public UserData(Map<String, Object> params) {
        this.params = params;
    }
}
