/*
 * Static pass-throughs to fastjson's JSON.parseArray, parseObject and toJSONString; results and
 * exceptions reach callers unchanged.
 */
package com.sollevia.linkim.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ParseUtil{
	public static <T> List<T> parseArray(String text,Class<T> clazz){
		return JSON.parseArray(text,clazz);
	}
	public static <T> T parseObject(String text,Class<T> clazz){
		return JSON.parseObject(text,clazz);
	}
	public static String toJson(Object object){
		return JSON.toJSONString(object);
	}
}
