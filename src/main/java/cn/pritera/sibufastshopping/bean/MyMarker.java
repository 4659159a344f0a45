/*
 * Builds map marker icons for groups of nearby users, kept as a tree. addMyMarker links children,
 * getAllChilds collects the leaves of a subtree, and getBitmapimage draws a badge that shows
 * allCount. allCount starts at 1 and changes only through setAllCount, so whoever builds the tree
 * must set the totals.
 */
package cn.pritera.sibufastshopping.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.LookNearUserInfoEvent.NearUser;
import cn.pritera.sibufastshopping.uitl.MapUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MyMarker {
    private LatLng latlng;
    private List<MyMarker> childs = new ArrayList<MyMarker>();
    private MyMarker parent; //父节点
    private int allCount = 1; //自己加下面所有子节点的总数
    /**
     * Filled only by getAllChilds and never cleared here, so a second call appends the same leaves
     * again.
     */
    private List<MyMarker> allMymarks = new ArrayList<MyMarker>();
    public List<NearUser> myNearUser = new ArrayList<NearUser>();
    private Context context;
    public List<NearUser> getMyNearUser() {
        return myNearUser;
    }

    public MyMarker(Context context) {
        this.context = context;
    }

    public List<MyMarker> getAllMymarks() {
        return allMymarks;
    }

    public MyMarker getParent() {
        return parent;
    }

    public void setParent(MyMarker parent) {
        this.parent = parent;
    }

    public LatLng getLatlng() {
        // With users attached, a LatLng is parsed from the first user's strings, latitude first:
        // "31.2" and "121.5" give LatLng(31.2, 121.5). Otherwise the stored latlng is returned,
        // which is null if it was never set.
        if (myNearUser != null)
            if (myNearUser.size() > 0)
                return new LatLng(Double.parseDouble(myNearUser.get(0).latitude),Double.parseDouble(myNearUser.get(0).longitude));
        return latlng;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    public List<MyMarker> getChilds() {
        return childs;
    }

    public int getChildCount() {
        return childs == null ? 0 : childs.size();
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void addMyMarker(MyMarker bean) {
        childs.add(bean);
    }


    /**
     * 递归获取某一节点下面所有的Mymarks
     */
    public void getAllChilds(MyMarker je) {
        // Only nodes with exactly two children are split; every other node counts as a leaf. For a
        // root with children A and B, where A has children C and D, the receiver's list gains C,
        // D, B.
        if (je.getChildCount() == 2) {
            List<MyMarker> childs = je.getChilds();
            getAllChilds(childs.get(0));
            getAllChilds(childs.get(1));
        } else
            allMymarks.add(je);

    }

    public void addNearUser(NearUser user) {
        myNearUser.add(user);
    }

    public BitmapDescriptor getBitmapimage() {
        int[] array_bg = new int[]{R.drawable.iocn_blue, R.drawable.iocn_green, R.drawable.iocn_orange, R.drawable.iocn_purple, R.drawable.iocn_red};
        View itemView = LayoutInflater.from(context).inflate(R.layout.drawable_mark, null);
        TextView text = (TextView) itemView.findViewById(R.id.drawble_mark);
        text.setText(this.getAllCount() + "");
        // 2 to 9 gets yuan4, 10 to 19 yuan3, 20 to 49 yuan2, 50 to 79 yuan1, and 80 or more yuan;
        // for example, 35 gets yuan2. A count of 0 or below matches no branch and keeps the
        // layout's own background.
        if (this.getAllCount() < 10 && this.getAllCount() > 1) {
            text.setBackgroundResource(R.drawable.yuan4);
        } else if (this.getAllCount() >= 10 && this.getAllCount() < 20) {
            text.setBackgroundResource(R.drawable.yuan3);
        } else if (this.getAllCount() >= 20 && this.getAllCount() < 50) {
            text.setBackgroundResource(R.drawable.yuan2);
        } else if (this.getAllCount() >= 50 && this.getAllCount() < 80) {
            text.setBackgroundResource(R.drawable.yuan1);
        } else if (this.getAllCount() >= 80) {
            text.setBackgroundResource(R.drawable.yuan);
        } else if (this.getAllCount() == 1) {
            // 单个标记随机选一种颜色
            int x = (int) (Math.random() * array_bg.length);
            text.setBackgroundResource(array_bg[x]);
        }
        Bitmap bmp = MapUtils.convertViewToBitmap(itemView);
        BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(bmp);
        return image;
    }
}
