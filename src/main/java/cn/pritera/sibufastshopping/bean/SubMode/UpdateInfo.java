/*
 * Holds a version's code, name, content text and URL, all as strings.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

public class UpdateInfo {  
    public String versionCode;  
    public String versionName;  
    public String versionContent;  
    public String versionUrl;

}
