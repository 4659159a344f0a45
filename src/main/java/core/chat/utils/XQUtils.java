package core.chat.utils;

import android.os.Environment;
import android.util.SparseArray;
import android.view.View;

/**
 * Small helpers: whether external storage is there, and a view holder kept in a list row's tag.
 */
public class XQUtils {

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static class ViewHolder {
        /** The row's child with this id, looked up once and then kept in the row's tag. */
        @SuppressWarnings("unchecked")
        public static <T extends View> T get(View view, int id) {
            SparseArray<View> holder = (SparseArray<View>) view.getTag();
            if (holder == null) {
                holder = new SparseArray<>();
                view.setTag(holder);
            }
            View child = holder.get(id);
            if (child == null) {
                child = view.findViewById(id);
                holder.put(id, child);
            }
            return (T) child;
        }
    }
}
