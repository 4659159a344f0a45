/*
 * A lazily created, synchronized singleton that shares mutable order contact fields. The address,
 * city, phone and name fields start empty, and icoUrl starts null.
 */
package cn.pritera.sibufastshopping.manage;

public class OrderMessageManager {

    private static OrderMessageManager instance = null;

    public String icoUrl;
    public String address = "";
    public String city = "";
    public String phone = "";
    public String readname="";

    public static synchronized OrderMessageManager getInstance() {
        if (instance == null)
            instance = new OrderMessageManager();

        return instance;
    }
}
