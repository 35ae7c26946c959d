/*
 * Gson serializes these fields by name into the JSON payload of a custom message.
 */
package com.lannevan.tfwkpatients.ui.chat;

public class CustomHelloMessage {
    /*
        一个链接消息的示例
     */
    String businessID = "text_link";
    String text = "欢迎加入云通信IM大家庭！";
    String link = "https://cloud.tencent.com/document/product/269/3794";
    int version = 0;
}
