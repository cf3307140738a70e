/*
 * Turns numeric command codes arriving through IBinderCall and IReturnCall into calls on the
 * shared QCentroSDK instance. doCallFunc maps each code to a single SDK action: account actions,
 * role data uploads tagged with a GAME_ACTION, forwarding of activity lifecycle events,
 * statistics, and anti-addiction or real-name views. Codes with no case do nothing. Lifecycle
 * codes take Android objects out of userParams under fixed keys. doReturnFunc answers queries;
 * only code 1, the push-check state, gives a value, and every other code gets an empty string.
 */
package com.obvifen.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obvifen.commonsdk.log.ObvifenLoggerHelper;

import java.util.Map;

public class OldBinderCall implements IBinderCall, IReturnCall {

    private static final String TAG = OldBinderCall.class.getName();

    private Activity activity;
    private ICommonCallback commonCallback;

    /**
     * The activity and callback are held for code 1, which hands both to initSDK; no other code
     * reads them.
     */
    public OldBinderCall(Activity act, ICommonCallback ic) {
        activity = act;
        commonCallback = ic;
    }

    @Override
    public String doReturnFunc(int types, Map<String, Object> userParams, String currentParams) {
        // Returned as is for any type without a case.
        String rs = "";
        switch (types) {
            case 1: // IReturnCall_Is_CheckPush_Open
                ObvifenLoggerHelper.debug(TAG, "BinderLayer call IReturnCall_Is_CheckPush_Open begin");
                // The answer comes from the QdPluginsManager singleton, not from QCentroSDK.
                rs = QdPluginsManager.getInstance().isCheckPushOpen();
                ObvifenLoggerHelper.debug(TAG, "BinderLayer call IReturnCall_Is_CheckPush_Open end,result=" + rs);
                break;
        }
        return rs;
    }

    @Override
    public void doCallFunc(int types, String[] strParams, Map<String, Object> userParams, Runnable run) {
        switch (types) {
            case 1: // init
                // The two string arguments are passed as empty strings; the activity and listener
                // come from the constructor.
                QCentroSDK.getInstance().initSDK(activity, "", "", commonCallback);
                break;
            case 18: // login
                QCentroSDK.getInstance().loginSDK();
                break;
            case 10: // logout
                QCentroSDK.getInstance().logoutSDK();
                break;
            case 11: // exit game
                QCentroSDK.getInstance().exitGame();
                break;
            case 17: // quit sdk
                QCentroSDK.getInstance().exitSDK();
                break;
            case 2101: { // enter server
                UserData ud = new UserData(userParams);
                // The type is set after the UserData is built from the map, so this GAME_ACTION is
                // the one uploaded for this code.
                ud.type = GAME_ACTION.ENTER_SERVER;
                QCentroSDK.getInstance().uploadUserData(ud);
                break;
            }
            case 2001: { // create role
                UserData ud = new UserData(userParams);
                ud.type = GAME_ACTION.CREATE_ROLE;
                QCentroSDK.getInstance().uploadUserData(ud);
                break;
            }
            case 2002: { // role level up
                UserData ud = new UserData(userParams);
                ud.type = GAME_ACTION.ROLE_LEVEL_UP;
                QCentroSDK.getInstance().uploadUserData(ud);
                break;
            }
            case 7: // purchase
                // The raw userParams map goes to pay unchanged; its keys are read there.
                QCentroSDK.getInstance().pay(userParams);
                break;
            // onStop runs on pause as well, so a pause followed by code 1006 calls onStop twice.
            case 1001: // activity pause, also stops the SDK
                QCentroSDK.getInstance().onPause();
                QCentroSDK.getInstance().onStop();
                break;
            case 1000: // activity resume
                QCentroSDK.getInstance().onResume();
                break;
            case 1006: // activity stop
                QCentroSDK.getInstance().onStop();
                break;
            case 1005: // activity start
                QCentroSDK.getInstance().onStart();
                break;
            case 1002: // activity destroy
                QCentroSDK.getInstance().onDestroy();
                break;
            case 1008: // activity new intent
                // The intent is used only when the map and its "intent" entry are both present;
                // otherwise the error is logged and nothing is forwarded.
                if (userParams != null && userParams.get("intent") != null) {

                    Intent intent = (Intent) userParams.get("intent");
                    QCentroSDK.getInstance().onNewIntent(intent);
                } else {
                    QdLogger.e(TAG, "Get Intent lost intent object!");
                }
                break;
            case 1007: // activity restart
                QCentroSDK.getInstance().onRestart();
                break;
            case 1003: // activity result
                // Expects Integer values under requestCode and resultCode. The int casts unbox
                // them, so a missing map or key throws instead of being skipped as in 1008.
                int requestCode = (int) userParams.get("requestCode");
                int resultCode = (int) userParams.get("resultCode");
                Intent data = (Intent) userParams.get("data");
                QCentroSDK.getInstance().onActivityResult(requestCode, resultCode, data);
                break;
            case 1102: // request permissions result
                // Expects an Integer requestCode, a String[] under permissions and an int[] under
                // grantResults, which are passed through in that order.
                int requestCode1 = (int) userParams.get("requestCode");
                String permissions[] = (String[]) userParams.get("permissions");
                int[] results = (int[]) userParams.get("grantResults");
                QCentroSDK.getInstance().onRequestPermissionsResult(requestCode1, permissions, results);
                break;
            case 1103: // configuration changed
                // Expects a Configuration under newConfig; a missing key passes null on.
                Configuration newConfig = (Configuration) userParams.get("newConfig");
                QCentroSDK.getInstance().onConfigurationChanged(newConfig);
                break;
            case 1100: // open webus
                QCentroSDK.getInstance().openWebus(userParams);
                break;

            case 3000: // statistics: load resource
                // Statistics codes send only a GAME_ACTION; userParams is not read.
                QCentroSDK.getInstance().sendStatistics(GAME_ACTION.LOAD_RESOURCE);
                break;
            case 3001: // statistics: login game
                QCentroSDK.getInstance().sendStatistics(GAME_ACTION.LOGIN_GAME);
                break;
            case 3002: // statistics: select server
                QCentroSDK.getInstance().sendStatistics(GAME_ACTION.SELECT_SERVER);
                break;
            case 4002: // check anti-addiction status
                // Takes no arguments; the result comes back later through the SDK's own callbacks.
                QCentroSDK.getInstance().checkAntiStatus();
                break;

            case 4003: // open real-name view
                QCentroSDK.getInstance().openRealView();
                break;
            case 4004: // open pay limit
                QCentroSDK.getInstance().openPayLimit();
                break;
            // Codes without a case are accepted silently and nothing is called.
            default:
                break;
        }
    }


    @Override
    public Bundle getActivityInstance() {
        return null;
    }

    @Override
    public void setActivityInstance(Bundle bundle) {
    }
}
