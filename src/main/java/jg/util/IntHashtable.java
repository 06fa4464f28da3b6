package jg.util;

public class IntHashtable {

    /**
     * The hash table data.
     */
    private jg.util.IntHashtable.Entry table[];

    /**
     * The total number of entries in the hash table.
     */
    private int count;

    /**
     * The table is rehashed when its size reaches this threshold.  (The
     * value of this field is 3/4 of the capacity.)
     */
    private int threshold;

    /**
     * Constructs a new, empty hashtable with the specified initial
     * capacity.
     *
     * @param      initialCapacity   the initial capacity of the hashtable;
     *               values below one are raised to one.
     */
    public IntHashtable(int initialCapacity) {
        super();
        initialCapacity = Math.max(1, initialCapacity);
        table = new Entry[initialCapacity];
        threshold = 3 * initialCapacity >> 2; // Never exceed 75% full
    }

    /**
     * Tests if the specified value is a key in this hashtable.
     *
     * @param   key   possible key.
     * @return  <code>true</code> if and only if the specified value
     *          is a key in this hashtable; <code>false</code> otherwise.
     */
    public boolean containsKey(int key) {
        int index = (key & 0x7FFFFFFF) % table.length;
        for (Entry e = table[index]; e != null; e = e.next) {
            if (e.hash == key) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value to which the specified key is mapped in this hashtable.
     * @param   key a key in the hashtable.
     * @return  the value to which the key is mapped in this hashtable;
     *          <code>null</code> if the key is not mapped to any value in
     *          this hashtable.
     * @see     #put(int, Object)
     */
    public Object get(int key) {
        int index = (key & 0x7FFFFFFF) % table.length;
        for (Entry e = table[index]; e != null; e = e.next) {
            if (e.hash == key) {
                return e.value;
            }
        }
        return null;
    }

    /**
     * Increases the capacity of and internally reorganizes this hashtable, in order to accommodate and
     * access its entries more efficiently.  This method is called automatically when the number of keys
     * in the hashtable reaches the threshold.
     */
    private void rehash() {
        int oldCapacity = table.length;
        Entry oldTable[] = table;
        int newCapacity = oldCapacity * 2 + 1;
        Entry newTable[] = new Entry[newCapacity];
        threshold = 3 * newCapacity >> 2;
        table = newTable;
        for (int i = oldCapacity; i-- > 0;) {
            for (Entry old = oldTable[i]; old != null;) {
                Entry e = old;
                old = old.next;
                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newTable[index];
                newTable[index] = e;
            }
        }
    }

    /**
     * Maps the specified <code>key</code> to the specified <code>value</code> in this hashtable.
     * <p>
     * The value can be retrieved by calling the <code>get</code> method with the same key.
     *
     * @param      key     the hashtable key.
     * @param      value   the value.
     * @return     the previous value to which the key was mapped in this hashtable, or <code>null</code>
     *               if the key did not have a previous value.
     * @see     #get(int)
     */
    public Object put(int key, Object value) {
        // Makes sure the key is not already in the hashtable.
        int index = (key & 0x7FFFFFFF) % table.length;
        for (Entry e = table[index]; e != null; e = e.next) {
            if (e.hash == key) {
                Object old = e.value;
                e.value = value;
                return old;
            }
        }

        if (count >= threshold) {
            // Rehash the table if the threshold is exceeded
            rehash();
            return put(key, value);
        }

        // Creates the new entry.
        Entry e = new Entry();
        e.hash = key;
        e.value = value ;
        e.next = table[index];
        table[index] = e;
        count++;
        return null;
    }

    /**
     * Removes the key (and its corresponding value) from this hashtable.
     * This method does nothing if the key is not in the hashtable.
     * @param   key   the key that needs to be removed.
     * @return  the value to which the key had been mapped in this hashtable,
     *          or <code>null</code> if the key did not have a mapping.
     */
    public synchronized Object remove(int key) {
        int index = (key & 0x7FFFFFFF) % table.length;
        Entry e = table[index];
        for (Entry prev = null; e != null; prev = e, e = e.next) {
            if (e.hash == key) {
                if (prev != null) {
                    prev.next = e.next;
                } else {
                    table[index] = e.next;
                }
                count--;
                return e.value;
            }
        }
        return null;
    }

    /**
     * Clears this hashtable so that it contains no keys.
     */
    public void clear() {
        if (count == 0) {
            return;
        }
        count = 0;
        Entry tab[] = table;
        for (int index = tab.length; --index >= 0;) {
            tab[index] = null;
        }
    }

    /**
     * Hashtable collision list.
     */
    static class Entry {
        /**
         * The hash value for this entry.
         */
        int hash;
        /**
         * The value of this entry.
         */
        Object value;
        /**
         * The next entry in the hash table.
         */
        Entry next;
    }
}
