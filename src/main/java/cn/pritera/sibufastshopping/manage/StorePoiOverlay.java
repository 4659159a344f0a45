/*
 * A map POI overlay that picks each marker's icon from the POI's snippet and type description. A
 * snippet made only of digits is read as a store count: more than one gets a drawn cluster marker
 * showing the number, otherwise the agent store icon. Other POIs are matched by substrings of
 * their type description to restaurant, supermarket or own-location icons. The agent store icon is
 * the fallback when nothing matches.
 */
package cn.pritera.sibufastshopping.manage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.pritera.sibufastshopping.R;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;

import core.chat.api.SL;

import java.util.List;

public class StorePoiOverlay extends PoiOverlay {
    Context context;

    public StorePoiOverlay(Context context, AMap aMap, List<PoiItem> list) {
        super(aMap, list);
        this.context = context;
    }


    protected BitmapDescriptor getBitmapDescriptor(int position) {
        PoiItem poiItem = this.getPoiItem(position);

        if (poiItem != null) {

            SL.e(getClass().getName(), "poiItem.getSnippet().trim()=" + poiItem.getSnippet().trim());
            // For example, " 3 " trims to "3", which is all digits, so the count is 3 and a
            // cluster marker is drawn. "1" or "0" gives the agent store icon. "abc" falls through
            // to the type description checks.
            if (!TextUtils.isEmpty(poiItem.getSnippet().trim())
                    && TextUtils.isDigitsOnly(poiItem.getSnippet().trim())) {
                int count = Integer.parseInt(poiItem.getSnippet().trim());
                if (count > 1) {
                    Bitmap bitmap = LocationMarkerUtils.getJuheLocationMarker(context, count);

                    return BitmapDescriptorFactory.fromBitmap(bitmap);
                } else {
                    return BitmapDescriptorFactory.fromResource(R.drawable.ic_home_btn_location_agentstore);
                }

            } else if (null != poiItem.getTypeDes() && poiItem.getTypeDes().indexOf("餐饮") != -1) {
                // The type checks run in order (餐饮, then 超市, then 位置), so a description containing
                // more than one of them gets the icon of the earliest match.
                return BitmapDescriptorFactory.fromResource(R.drawable.ic_home_btn_location_restaurant);
            } else if (null != poiItem.getTypeDes() && poiItem.getTypeDes().indexOf("超市") != -1) {
                return BitmapDescriptorFactory.fromResource(R.drawable.ic_home_btn_location_shop);
            } else if (null != poiItem.getTypeDes() && poiItem.getTypeDes().indexOf("位置") != -1) {
                return BitmapDescriptorFactory.fromResource(R.drawable.ic_home_mylocation_marker_mine);
            }

        }

        // Reached for a null item or for a type description that matches none of the checks.
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_home_btn_location_agentstore);
    }
}
