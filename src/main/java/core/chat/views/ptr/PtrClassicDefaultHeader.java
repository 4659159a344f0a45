package core.chat.views.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-to-refresh header over a layout the caller inflated: it shows that layout and drives the
 * views it is given (the arrow turns when a release would refresh, the progress bar shows while
 * refreshing, the title tells the state and the last-update line tells when the related screen
 * last refreshed; that time is kept in preferences under the related object's class name).
 */
public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {
    private static final String PREFS_NAME = "ptr_classic_last_update";

    private final View rotateView;
    private final TextView titleTextView;
    private final TextView lastUpdateTextView;
    private final View progressBar;
    private String lastUpdateTimeKey;
    private long lastUpdateTime = -1;

    public PtrClassicDefaultHeader(Context context, View headerLayout, View rotateView, TextView titleTextView,
            TextView lastUpdateTextView, View progressBar) {
        super(context);
        PtrLocalDisplay.init(context);
        addView(headerLayout);
        this.rotateView = rotateView;
        this.titleTextView = titleTextView;
        this.lastUpdateTextView = lastUpdateTextView;
        this.progressBar = progressBar;
        resetView();
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateTimeKey = object.getClass().getName();
        lastUpdateTime = prefs().getLong(lastUpdateTimeKey, -1);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        resetView();
        titleTextView.setText(frame.isPullToRefresh() ? R.string.cube_ptr_pull_down_to_refresh : R.string.cube_ptr_pull_down);
        showLastUpdate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        rotateView.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
        titleTextView.setText(R.string.cube_ptr_refreshing);
        showLastUpdate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(INVISIBLE);
        titleTextView.setText(R.string.cube_ptr_refresh_complete);
        if (lastUpdateTimeKey != null) {
            lastUpdateTime = System.currentTimeMillis();
            prefs().edit().putLong(lastUpdateTimeKey, lastUpdateTime).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        if (status != PtrFrameLayout.PTR_STATUS_PREPARE) {
            return;
        }
        int offsetToRefresh = frame.getOffsetToRefresh();
        int current = indicator.getCurrentPosY();
        int last = indicator.getLastPosY();
        if (current < offsetToRefresh && last >= offsetToRefresh) {
            titleTextView.setText(frame.isPullToRefresh() ? R.string.cube_ptr_pull_down_to_refresh : R.string.cube_ptr_pull_down);
            rotateView.setRotation(0);
        } else if (current > offsetToRefresh && last <= offsetToRefresh && isUnderTouch && !frame.isPullToRefresh()) {
            titleTextView.setText(R.string.cube_ptr_release_to_refresh);
            rotateView.setRotation(180);
        }
    }

    private void resetView() {
        rotateView.setRotation(0);
        rotateView.setVisibility(VISIBLE);
        progressBar.setVisibility(INVISIBLE);
    }

    private void showLastUpdate() {
        if (lastUpdateTime == -1) {
            lastUpdateTextView.setVisibility(GONE);
            return;
        }
        long seconds = (System.currentTimeMillis() - lastUpdateTime) / 1000;
        String ago;
        if (seconds < 60) {
            ago = seconds + getContext().getString(R.string.cube_ptr_seconds_ago);
        } else if (seconds < 3600) {
            ago = seconds / 60 + getContext().getString(R.string.cube_ptr_minutes_ago);
        } else if (seconds < 24 * 3600) {
            ago = seconds / 3600 + getContext().getString(R.string.cube_ptr_hours_ago);
        } else {
            ago = new SimpleDateFormat("MM-dd HH:mm").format(new Date(lastUpdateTime));
        }
        lastUpdateTextView.setText(getContext().getString(R.string.cube_ptr_last_update) + ago);
        lastUpdateTextView.setVisibility(VISIBLE);
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
