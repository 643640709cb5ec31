/*
 * Backed by SimpleArrayMap's two lists; keySet and values return copies here, so changing them
 * leaves the map as it was, unlike the support library's ArrayMap, whose collections write through
 * to it.
 */
package android.support.v4.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the support library's ArrayMap, which Glide uses: a SimpleArrayMap that is also a
 * java.util.Map.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    int next;

                    @Override
                    public boolean hasNext() {
                        return next < size();
                    }

                    @Override
                    public Map.Entry<K, V> next() {
                        final int i = next++;
                        return new AbstractMap.SimpleEntry<K, V>(keyAt(i), valueAt(i)) {
                            @Override
                            public V setValue(V value) {
                                return setValueAt(i, value);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        removeAt(--next);
                    }
                };
            }

            @Override
            public int size() {
                return ArrayMap.this.size();
            }
        };
    }

    @Override
    public Set<K> keySet() {
        return new java.util.LinkedHashSet<K>(keys);
    }

    @Override
    public Collection<V> values() {
        return new java.util.ArrayList<V>(values);
    }
}
