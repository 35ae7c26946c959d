/*
 * Persists small values in Android SharedPreferences: primitives and strings by key, any
 * Serializable object as Base64 text, and the logged-in UserInfo as Gson JSON. Most methods take
 * the file name as a parameter that shadows SP_NAME. setStringData, the three-argument
 * getStringData, the user-info helpers and remove always use the fixed SP_NAME file. The plain
 * setters use commit, which writes before returning, while putBean uses apply. saveUserInfo and
 * getUserInfo also copy a non-null user into Constants.userInfo.
 */
package com.lannevan.tfwkpatients.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannevan.tfwkpatients.bean.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPUtils {
    /**
     * The preferences object is cached on the first saveUserInfo, getUserInfo or remove call and
     * reused after that, so later context arguments are not used to open it.
     */
    private static SharedPreferences sp;
    public static final String SP_NAME = "tfwkpatients";
    /**
     * 保存String类型数据
     * @param context
     * @param key
     * @param data
     */
    public static void setStringData(Context context, String key, String data) {
        // This method always writes to the SP_NAME file because it has no file-name parameter.
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();//创建文件
        editor.putString(key, data);
        editor.commit(); //提交修改
    }

    /**
     * 保存int类型数据
     * @param context
     * @param key
     * @param data
     */
    public static void setIntData(Context context, String SP_NAME, String key, int data) {

        // SP_NAME here is the parameter, not the constant, so the caller chooses the file; a
        // different name gives a separate store.
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();//创建文件
        editor.putInt(key, data);
        editor.commit(); //提交修改
    }

    /**
     * 保存boolean类型数据
     * @param context
     * @param key
     * @param data
     */
    public static void setBooleanData(Context context, String SP_NAME, String key, Boolean data) {

        // putBoolean takes a primitive, so a null data argument is unboxed and throws
        // NullPointerException.
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();//创建文件
        editor.putBoolean(key, data);
        editor.commit(); //提交修改
    }

    public static void setLongData(Context context, String SP_NAME, String key, long data) {

        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();//创建文件
        editor.putLong(key, data);
        editor.commit(); //提交修改
    }

    /**
     * 获取String类型的数据
     * @param context
     * @param key
     * @return
     */
    public static String getStringData(Context context, String SP_NAME, String key, String defaultValue) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    public static String getStringData(Context context, String key, String defaultValue) {

        // This reads the fixed SP_NAME file, so a value written with a different file name through
        // the four-argument overload is not seen here.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 获得int类数据
     * @param context
     * @param key
     * @return
     */
    public static int getIntData(Context context, String SP_NAME, String key, int defaultValue) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 获得boolean类数据
     * Boolean
     * @param context
     * @param key
     * @return
     */
    public static Boolean getBooleanData(Context context, String SP_NAME, String key, Boolean defaultValue) {

        // The Boolean default is unboxed for getBoolean, so a null defaultValue throws
        // NullPointerException.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 获得long类数据
     * @param context
     * @param key
     * @return
     */
    public static long getLongData(Context context, String SP_NAME, String key, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Serializes the object with Java serialization, Base64-encodes the bytes and stores the text
     * under key. A non-serializable object makes writeObject throw NotSerializableException, which
     * is an IOException; it is only printed, and nothing is stored.
     */
    public static <T> void putBean(Context context, String SP_NAME, String key, T object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);

            //将对象序列化的数据转为Base64字符串保存
            String bytesToHexString = android.util.Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, bytesToHexString);
            // apply updates the in-memory map at once and writes to disk in the background, so a
            // getBeanSp call made right away already sees the value.
            editor.apply();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.flush();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reverses putBean by reading the Base64 text, decoding it and deserializing it. A missing key
     * yields an empty string, the stream header read then fails, and null is returned; a
     * ClassNotFoundException also yields null. The cast to T is unchecked, so a type mismatch only
     * appears as a ClassCastException where the caller assigns the result.
     */
    public static <T> T getBeanSp(Context context, String SP_NAME, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        //读取Base64数据并转为二进制，反序列化
        String string = sharedPreferences.getString(key, "");
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        T t = null;
        try {
            ois = new ObjectInputStream(bais);
            Object object = ois.readObject();
            t = (T) object;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return t;
    }
    /**
     * Stores userInfos as JSON under "userinfo". A null argument is written as the JSON text null,
     * which getUserInfo reads back as null, and Constants.userInfo keeps its previous value.
     */
    public static void saveUserInfo(Context ctx, UserInfo userInfos) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        if (userInfos != null) {
            Constants.userInfo = userInfos;
        }
        editor.putString("userinfo", new Gson().toJson(userInfos));
        editor.commit();
    }
    public static UserInfo getUserInfo(Context ctx) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        String ponet = sp.getString("userinfo", null);
        if (ponet == null) {
            return null;
        }
        UserInfo user = gson.fromJson(ponet, new TypeToken<UserInfo>() {
        }.getType());
        if (user != null) {
            Constants.userInfo = user;
        }
        return user;
    }
    /**
     * Removes the key only from the fixed SP_NAME file; keys stored in other files through the
     * file-name overloads are untouched.
     */
    public static void remove(Context ctx,String tag){
        if(sp == null){
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(tag);
        editor.commit();
    }
}
