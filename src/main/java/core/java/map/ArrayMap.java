/*
 * Keeps keys and values in two parallel lists that share indexes, so every add and remove changes
 * both lists at the same position and each key stays aligned with its value.
 */
package core.java.map;

import java.util.ArrayList;
import java.util.List;

public class ArrayMap<E, F> {

    List<E> keyList = new ArrayList<>();
    List<F> valueList = new ArrayList<>();

    public void add(E key, F value) {
        keyList.add(key);
        valueList.add(value);
    }

    public void add(int position, E key, F value) {
        keyList.add(position, key);
        valueList.add(position, value);
    }

    public void remove(E key) {
        // indexOf matches with equals and finds the first of any duplicate keys; a missing key
        // gives -1, so nothing is removed.
        int index = keyList.indexOf(key);
        if (index >= 0) {
            remove(index);
        }
    }

    public void remove(int position) {
        if (position >= 0 && position < keyList.size()) {
            keyList.remove(position);
            valueList.remove(position);
        }
    }

    public F get(E key) {
        int index = keyList.indexOf(key);
        if (index < 0 || index >= valueList.size()) {
            return null;
        }
        return valueList.get(index);
    }

    public F get(int position) {
        if (position < 0 || position >= valueList.size()) {
            return null;
        }
        return valueList.get(position);
    }
}
