/*
 * Reads a text file from the app's assets into one string by appending each line with its line
 * break dropped, so a multi-line JSON file comes back as a single line.
 */
package com.lannevan.tfwkpatients.tools.selectCity;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 封装了一个获取assets文件夹内的文件内容的方法，使用输入流读取，返回一个拼接好的字符串。
 */
public class GetJsonDataUtil {

    /**
     * 逐行读取assets中的文件，拼接成一个字符串（不保留换行符）。
     * @param context 上下文
     * @param fileName assets内的文件名
     * @return 拼接后的字符串，读取失败时返回已读取的部分
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line = null;
            // Lines are joined with no separator, so "a" and "b" on two lines become "ab".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bf stays null when opening the asset failed, so close runs only when a reader
            // exists.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }
}
