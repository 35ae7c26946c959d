/*
 * Groups a list of plan entries under one date string with a select flag, and can build a list of
 * such groups from a JSON object.
 */
package com.lannevan.tfwkpatients.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DoctorPlanBean implements Serializable {
    String date;

    List<DoctorPlanAdditionalProperties1Bean> list;
    /**
     * Defaults to false, and fromNoFormatJson never sets it.
     */
    boolean select;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DoctorPlanAdditionalProperties1Bean> getList() {
        return list;
    }

    public void setList(List<DoctorPlanAdditionalProperties1Bean> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    // Parses a JSON object keyed by date into one bean per date, in key order
    public static ArrayList<DoctorPlanBean> fromNoFormatJson(String json) {
        // TextUtils.isEmpty covers both null and "", so either returns an empty list before
        // reaching Gson.
        if (TextUtils.isEmpty(json))
            return new ArrayList<>();

        TreeMap<String, List<DoctorPlanAdditionalProperties1Bean>> map = null;
        try {
            Gson gson = new Gson();
            // A TreeMap sorts keys as strings, so {"b":[],"a":[]} yields a then b, and "10" sorts
            // before "9".
            map = gson.fromJson(json, new TypeToken<TreeMap<String, List<DoctorPlanAdditionalProperties1Bean>>>() {
            }.getType());
        } catch (Exception e) {
            // Malformed JSON lands here; map stays null, so the method returns an empty list.
            e.printStackTrace();
        }

        if (map == null || map.isEmpty())
            return new ArrayList<>();

        ArrayList<DoctorPlanBean> result = new ArrayList<>();

        for (String key : map.keySet()){
            DoctorPlanBean bean = new DoctorPlanBean();
            bean.setDate(key);
            bean.setList(map.get(key));
            result.add(bean);
        }
        return result;
    }
}
