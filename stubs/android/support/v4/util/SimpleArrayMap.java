/*
 * Keys are found by a linear equals search in insertion order, so keyAt indexes differ from the
 * support library's, which keeps keys sorted by hash code.
 */
package android.support.v4.util;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Stand-in for the support library's SimpleArrayMap, which Glide uses: keys and values in two
 * lists, in the order they were put.
 */
public class SimpleArrayMap<K, V> {
    final ArrayList<K> keys = new ArrayList<K>();
    final ArrayList<V> values = new ArrayList<V>();

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /**
     * A missing key gives -1 here; the library gives a negative value derived from the key's
     * insertion point.
     */
    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    public V get(Object key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : values.get(i);
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public V setValueAt(int index, V value) {
        return values.set(index, value);
    }

    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        for (int i = 0; i < array.size(); i++) {
            put(array.keyAt(i), array.valueAt(i));
        }
    }

    public V remove(Object key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : removeAt(i);
    }

    public V removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SimpleArrayMap)) {
            return false;
        }
        SimpleArrayMap<?, ?> other = (SimpleArrayMap<?, ?>) object;
        if (other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!other.containsKey(keyAt(i)) || !Objects.equals(other.get(keyAt(i)), valueAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size(); i++) {
            hash += Objects.hashCode(keyAt(i)) ^ Objects.hashCode(valueAt(i));
        }
        return hash;
    }
}
