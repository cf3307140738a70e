/*
 * Uploads a phone number, together with package, SDK and device info and the current user id, to
 * the phone URL. The request is signed with an MD5 ticket, and the method returns the server's
 * "code" as a string. Any failure, whether building the JSON, the request itself or parsing the
 * reply, returns "false" instead.
 */
package com.obvifen.commonsdk.HttpRequest;

import android.util.Log;

import com.obvifen.commonsdk.Function.CommonManger;
import com.obvifen.commonsdk.QdLogger;
import com.obvifen.commonsdk.QdPlatInfo;
import com.obvifen.commonsdk.configure.QdConfig;
import com.obvifen.commonsdk.configure.QdDeviceInfo;
import com.obvifen.commonsdk.log.ObvifenLoggerHelper;
import com.obvifen.commonsdk.util.Md5;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRequest {

	private static String TAG = DeviceRequest.class.getName();

	/**
	 * 上传用户手机号,返回服务器结果中的code
	 * 
	 */
	public String doRequestSendPhoneNum(String phoneNum) {
		// The default result, used if nothing else sets a value.
		String status = "false";
		String comsdk_time = QdConfig.get(QdConfig.Qd_ComSdk_Time);
		String comsdk_token = QdConfig.get(QdConfig.Qd_ComSdk_Token);
		// A null uid becomes an empty string, so the field is always present in the JSON.
		String commuserName = CommonManger.uidS != null?CommonManger.uidS:"";
		Map<String, String> qdpackageInfo = QdPlatInfo.getInstance().getAppPackageInfo();
		Map<String, String> qdCommonSdkInfo = QdPlatInfo.getInstance().getCommonSdkInfo();
		Map<String, String> qdDeviceInfo = QdDeviceInfo.getInstance().getDeviceInfo();
		// 用户字段
		Map<String, String> userInfo = new HashMap<>();
		userInfo.put("commonPlatUserName", commuserName);
		userInfo.put("phoneNumber", phoneNum);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("qdpackageInfo", new JSONObject(qdpackageInfo));
			jsonObject.put("qdCommonSdkInfo", new JSONObject(qdCommonSdkInfo));
			jsonObject.put("qdDeviceInfo", new JSONObject(qdDeviceInfo));
			jsonObject.put("userInfo", new JSONObject(userInfo));

		} catch (JSONException e) {
			Log.e("commReal", "PutPeopleString error");
			e.printStackTrace();
			// A JSON error stops the method before any request is sent.
			return "false";
		}
		// 拼接MD5加密
		// comsdk_time=%s&comsdk_token=%s&data=%s&key=%s
		String tiketSource = "comsdk_time=" + comsdk_time + "&comsdk_token=" + comsdk_token + "&data=" + jsonObject.toString() + "&key=" + "YOUR_SIGN_KEY";

		String ticket = Md5.md5Digest(tiketSource);
		// post请求参数
		Map<String, String> params = new HashMap<>();
		params.put("comsdk_time", comsdk_time);
		params.put("comsdk_token", comsdk_token);
		params.put("data", jsonObject.toString());
		params.put("ticket", ticket);
		Log.i("testYY", "ticket: " + ticket);
		String result = "test";

		try {
			// The backup URL is passed along with the primary one.
			result = HttpRequestUtil.doRequest(QdConfig.UserPhoneUrl, QdConfig.UserPhoneUrl_backup, params);

			ObvifenLoggerHelper.HttpLog(TAG, QdConfig.UserPhoneUrl,
					params);
			ObvifenLoggerHelper.debug(TAG, "status:" + result);

			Log.i("testYY", "request:  " + result);
			/**
			 * 从请求结果中解析出结果类型
			 */
			JSONObject statusJson = new JSONObject(result);
			if (statusJson.get("code") == null) {
				QdLogger.e(TAG, "http require phoneNum result is null!");
				return "false";
			}
			// The code becomes text; for example, a numeric 200 is returned as "200".
			result = statusJson.get("code").toString();

		} catch (Exception e) {
			Log.e("testYY", "http require phoneNum error");
			QdLogger.e(TAG, "http require phoneNum error!");
			e.printStackTrace();
			return "false";
		}

		if (result != null) {
			status = result;
		}

		return status;
	}
}
