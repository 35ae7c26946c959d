/*
 * Gson model of one province entry: its nested list holds CityBean entries, each with its own list
 * of district names, and the picker reads only the province name.
 */
package com.lannevan.tfwkpatients.tools.selectCity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json, read with Gson: {"name": ..., "city": [{"name": ...,
 * "area": [...]}]}. The picker shows getPickerViewText().
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * Gson fills fields by their names, so this field must stay named city to match the JSON key,
     * even though its accessors say CityList.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Returns the same value as getName, so the picker column lists provinces by name.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city with its districts.
     */
    public static class CityBean {
        private String name;
        /**
         * District names as plain strings; Gson leaves this null when a city entry has no area
         * key.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
