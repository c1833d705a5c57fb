/*
 * Reads fields out of JSON reply strings: some methods use the top-level "cljg" and "fhxx" arrays,
 * others use the first entry of an "ANSWERS" array, which holds ANS_MSG_HDR and ANS_COMM_DATA.
 * Each reader parses the string again on every call and returns null when the text cannot be
 * parsed as a JSON object. toJsonString goes the other way and turns a map into JSON text.
 */
package com.zalmeza.app.utils;


import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class ResponseParser {
	
	public static String getFirstCode(String result){
		String code=null;
		JSONObject object;
		try {
			object=new JSONObject(result);
		} catch (Exception e) {
			return code;
		}
		JSONArray array=object.optJSONArray("cljg");
		if(array!=null&&array.length()!=0){
			code=array.optJSONObject(0).optString("code");
		}
		return code;
	}
	
	public static String toJsonString(Map map){
		String json=new JSONObject(map).toString();
		return json;
	}
	
	public static String getErrorMessage(String result){
		String message=null;
		JSONObject object;
		try {
			object=new JSONObject(result);
		} catch (Exception e) {
			return message;
		}
		JSONArray array=object.optJSONArray("cljg");
		if(array!=null&&array.length()!=0){
			message=array.optJSONObject(0).optString("message");
			// Keeps only the text after the last occurrence of the error marker, so the example
			// below yields the sentence without its "042" prefix; a message without the marker
			// comes back unchanged.
			String[] msgs = message.split("错误信息：");
			if(msgs.length>0){//042错误信息：您输入的定期账户账号或卡号错误。
				message=msgs[msgs.length-1];
			}
		}
		return message;
	}
	
	public static boolean isSuccessCode(String code){
		return "MP1B000000".equals(code);
	}
	
	public static JSONObject getFirstFhxx(String result){
		JSONObject fhxx=null;
		JSONObject object;
		try {
			object=new JSONObject(result);
		} catch (Exception e) {
			return fhxx;
		}
		JSONArray array=object.optJSONArray("fhxx");
		if(array!=null&&array.length()!=0){
			fhxx=array.optJSONObject(0);
		}
		return fhxx;
	}
	
	public static JSONArray getFhxxArray(String result){
		JSONObject object=null;
		JSONArray array =null;
		try {
			object=new JSONObject(result);
			array=object.optJSONArray("fhxx");
		} catch (Exception e) {
		}
		return array;
	}
	
	public static boolean isZeroCode(String code){
		return "0".equals(code);
	}
	
	public static String getAnswerMsgCode(String result){
		String code=null;
		try {
			 // A missing level in this chain makes an opt call return null and the next call throw
			 // NullPointerException, which the catch turns into a null result.
			 code = new JSONObject(result)
						.optJSONArray("ANSWERS").optJSONObject(0).optJSONObject("ANS_MSG_HDR").optString("MSG_CODE");
		} catch (Exception e) {
		}
		return code;
	}
	
	public static String getAnswerMsgText(String result){
		String text=null;
		try {
			text=new JSONObject(result)
					.optJSONArray("ANSWERS").optJSONObject(0).optJSONObject("ANS_MSG_HDR").optString("MSG_TEXT");
			String[] msgs = text.split("错误信息：");
			if(msgs.length>0){//042错误信息：您输入的定期账户账号或卡号错误。
				text=msgs[msgs.length-1];
			}
		} catch (Exception e) {
		}
		return text;
	}
	
	public static JSONArray getAnswerCommData(String result){
		JSONArray commData =null;
		try {
			commData=new JSONObject(result)
							.optJSONArray("ANSWERS").optJSONObject(0).optJSONArray("ANS_COMM_DATA");
		} catch (Exception e) {
		}
		return commData;
	}
	
}
