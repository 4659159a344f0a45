/*
 * Defers building a fragment's content until it is visible. onCreateView returns an empty
 * FrameLayout, and createLazy fills it later, either at once or when setUserVisibleHint reports
 * visibility. The created flag gates every lazy callback. onDestroyView clears it along with root,
 * so a view recreated later goes through onCreateViewLazy again.
 */
package core.chat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.chat.log.L;

/**
 * A fragment that builds its content only when it first becomes visible to the user (at once when
 * it is not in a pager). Subclasses override the *Lazy callbacks, which run only after the content
 * was created: onFragmentStartLazy/onFragmentStopLazy when it is shown or hidden.
 */
public class LazyFragment extends Fragment {
    private FrameLayout root;
    private View contentView;
    private Bundle savedState;
    private boolean created;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        // The saved state is kept so that a later createLazy, started from setUserVisibleHint, can
        // still pass it to onCreateViewLazy.
        savedState = savedInstanceState;
        if (getUserVisibleHint()) {
            createLazy();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView or after onDestroyView; with no root there is
        // nothing to build into, and onCreateView checks the hint itself.
        if (root == null) {
            return;
        }
        if (isVisibleToUser && !created) {
            createLazy();
        } else if (created) {
            if (isVisibleToUser) {
                onFragmentStartLazy();
            } else {
                onFragmentStopLazy();
            }
        }
    }

    private void createLazy() {
        // The flag is set before the subclass callback, so a hint arriving during onCreateViewLazy
        // is handled as a start or stop, not a second creation.
        created = true;
        onCreateViewLazy(savedState);
        onFragmentStartLazy();
    }

    public void onCreateViewLazy(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutResID) {
        // Inflating against root without attaching applies root's layout params; removeAllViews
        // makes a repeated call replace the content instead of stacking it.
        contentView = LayoutInflater.from(getActivity()).inflate(layoutResID, root, false);
        root.removeAllViews();
        root.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (created) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (created) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (created) {
            onDestroyViewLazy();
        }
        // Resetting created and root means hints arriving while the view is gone are ignored until
        // onCreateView runs again.
        created = false;
        root = null;
    }

    public void onResumeLazy() {
    }

    public void onPauseLazy() {
    }

    public void onFragmentStartLazy() {
    }

    public void onFragmentStopLazy() {
    }

    public void onDestroyViewLazy() {
    }

    public void le(String msg) {
        L.e(getClass().getName(), msg);
    }
}
