package cn.pritera.sibufastshopping.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * One seller of a grouped marker on the Baidu home map: name, icon resource, position and user id.
 */
public class MapSeller {
    private String name;
    private int photo;
    private LatLng latlng;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
