/*
 * Holds event data whose filled fields depend on the constructor used: a service list with a name
 * and optional price, a name alone, or an address bean. Every constructor sets type, and fields a
 * constructor skips keep their defaults, null for objects and 0 for price. All fields are public
 * and are read directly rather than through getters.
 */
package com.lannevan.tfwkpatients.event;

import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;

import java.util.List;

public class ServiceEvent {
    public List<ServiceTypeInfo> myPatientBean;
    public ServiceTypeInfo serviceTypeInfo;
    public String name;
    public int type;
    public double  price;
    public MyAddressBean data;


    public ServiceEvent(int type, List<ServiceTypeInfo> myPatientBean,String name){
        this.myPatientBean = myPatientBean;
        this.type = type;
        this.name = name;
    }
    public ServiceEvent(int type,List<ServiceTypeInfo> myPatientBean,String name,double price){
        this.myPatientBean = myPatientBean;
        this.type = type;
        this.name = name;
        this.price = price;
    }
    public ServiceEvent(String name,int type){
        this.name = name;
        this.type = type;
    }
    public ServiceEvent(int type, MyAddressBean data){
        this.type = type;
        this.data = data;
    }


}
