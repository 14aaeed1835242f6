/*
 * OkGo converter that reads an OkHttp response body as JSON into T. convertResponse prefers a Type
 * given to the constructor, then a Class, then the first type argument of the generic superclass.
 * It caches that derived argument in the type field. Parameterized types go to
 * parseParameterizedType, which unwraps LzyResponse envelopes and throws IllegalStateException for
 * non-200 statuses. Plain classes go to parseClass, which returns raw text, org.json objects or a
 * parsed object, and any other Type goes to parseType. Gson-parsed branches close the response
 * after reading.
 */
package com.fentalin.shanshang.core.okgo.callback;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.core.okgo.response.SimpleResponse;
import com.fentalin.shanshang.utils.Convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // When a Class was given, parseClass runs at once and type stays null, so the
        // generic-superclass lookup below happens only when neither was passed in.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动的解析父类泛型的真实类型
                Type genType = getClass().getGenericSuperclass();
                // Stores the derived argument in the type field, so later calls on this converter
                // skip the lookup.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }
        // Example: LzyResponse<List<String>> is a ParameterizedType and goes to the envelope
        // check, String.class goes to parseClass, and a type variable or wildcard goes to
        // parseType.
        if (type instanceof ParameterizedType)
            return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class<?>)
            return parseClass(response, (Class<?>) type);
        else
            return parseType(response, type);
    }

    private T parseType(Response response, Type type) throws Exception {
        if (null == type) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T object = Convert.fromJson(jsonReader, type);
        response.close();
        return object;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (null == type) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();     // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];  // 泛型的参数
        // Only LzyResponse envelopes get the status check; any other generic type, such as
        // List<String>, is parsed as it stands in the else branch.
        if (rawType == LzyResponse.class) {
            // A Void payload is parsed into the smaller SimpleResponse shape and converted,
            // returning without any status check here.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();

            } else {
                //有数据的请求结果
                LzyResponse lzyResponse = Convert.fromJson(jsonReader, type);
                response.close();
                int code = lzyResponse.status;
                String msg = lzyResponse.message;
                // Status 200 returns the whole envelope. Each listed code throws
                // IllegalStateException with a fixed message, and 60001 reuses the server message.
                // Any other code, e.g. 500, throws a message combining the code and the server
                // message.
                if (code == 200) {
                    return (T) lzyResponse;
                } else if (code == 404) {
                    throw new IllegalStateException("信息不存在");
                } else if (code == 401) {
                    throw new IllegalStateException("请登录");
                } else if (code == 10001) {
                    throw new IllegalStateException("验证码错误");
                } else if (code == 10002) {
                    throw new IllegalStateException("手机格式不正确");
                } else if (code == 10003) {
                    throw new IllegalStateException("账号被禁用");
                } else if (code == 10004) {
                    throw new IllegalStateException("未登录");
                } else if (code == 10005) {
                    throw new IllegalStateException("参数错误-资源类型错误");
                } else if (code == 20001) {
                    throw new IllegalStateException("评论不容需大于3个字且不超过100字");
                } else if (code == 20002) {
                    throw new IllegalStateException("评论发布失败 ");
                } else if (code == 20003) {
                    throw new IllegalStateException("线下邀约失败 ");
                } else if (code == 30001) {
                    throw new IllegalStateException("获取阿里权限失败");
                } else if (code == 40004) {
                    throw new IllegalStateException("余额不足");
                } else if (code == 60001) {
                    throw new IllegalStateException(msg);
                } else if (code == 60002) {
                    throw new IllegalStateException("积分不足");
                } else if (code == 60003) {
                    throw new IllegalStateException("积分商城天价收货地址参数错误");
                } else if (code == 60004) {
                    throw new IllegalStateException("请填写收货地址");
                } else {
                    throw new IllegalStateException("错误代码：" + code + "，错误信息：" + lzyResponse.message);
                }
            }

        } else {
            T object = Convert.fromJson(jsonReader, type);
            response.close();
            return object;
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // String, JSONObject and JSONArray take the body text through body.string() instead of
        // Gson; the reader built above is used only by the final branch.
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            T object = Convert.fromJson(jsonReader, rawType);
            response.close();
            return object;
        }
    }
}
