package jg.util;

/**
 * An Object Array that will grow to twice the size as required.
 */
public final class ArrayList {

    /**
     * The number of elements
     */
    private int elementCount;

    /**
     * The ObjectArray where the elements are stored
     */
    private Object[] elementData;

    /**
     * The amount by which the capacity of the vector is automatically incremented when its size
     * becomes greater than its capacity.
     * If the capacity increment is less than or equal to zero, the capacity of the vector is
     * doubled each time it needs to grow.
     */
    private int capacityIncrement;

    /**
      * Constructs a an <tt>ArrayList</tt> with an initial capacity of eight.
      */
    public ArrayList() {
        this(8, 0);
    }

    /**
      * Constructs a an <tt>ArrayList</tt> with an initial capacity of <tt>initialCapacity</tt>.
      * @param initialCapacity The initial capacity of the array
      * @param capacityIncrement The amount by which the capacity is to be incremented each time the
     * ObjectArray needs to grow beyond its capacity
      */
    public ArrayList(int initialCapacity, int capacityIncrement) {
        super();
        if (initialCapacity < 0)
            throw new IllegalArgumentException("Illegal Capacity: "+
                                               initialCapacity);
        this.elementData = new Object[initialCapacity];
        this.capacityIncrement = capacityIncrement;
    }

    /**
     * Returns the number of elements in this array list.
     *
     * @return  the number of elements in this array list.
     */
    public int size() {
        return elementCount;
    }

    /**
     * Returns the element at the specified position in this array list.
     *
     * @param      index   index of element to return.
     * @return     object at the specified position in this array list.
     * @exception  IndexOutOfBoundsException  index is out of range
     *		   (<tt>index &lt; 0 || index &gt;= size()</tt>).
     */
    public Object get(int index) {
        rangeCheck(index);
        return elementData[index];
    }

    /**
     * Appends the specified element to the end of this ArrayList.
     *
     * @param e element to be appended to this ObjectArray.
     */
    public void add(Object e) {
        ensureCapacity(elementCount + 1);
        elementData[elementCount++] = e;
    }

    /**
     * Removes the element at the specified position in this ArrayList.
     * Shifts any subsequent elements to the left (subtracts one from their indices).
     * @param index the index of the element to removed.
     * @exception  IndexOutOfBoundsException  index is out of range
     *		   (<tt>index &lt; 0 || index &gt;= size()</tt>).
     */
    public Object remove(int index) {
        rangeCheck(index);

        Object oldValue = elementData[index];

        fastRemove(index);

        return oldValue;
    }

    /**
     * Removes the first occurrence of the specified element in this ArrayList. Shifts any
     * subsequent elements to the left.
     *
     * @param e the element to removed.
     * @return <code>true</code> if a matching element was removed from this list, otherwise
     * <code>false</code>
     */
    public boolean remove(Object e) {
        int i = indexOf(e);
        if (i >= 0) {
            fastRemove(i);
            return true;
        }
        return false;
    }

    /**
     * Removes all of the elements from this ArrayList. The ArrayList will
     * be empty after this call returns.
     */
    public void clear() {
        for (int j = 0; j < elementCount; j++)
            elementData[j] = null;
        elementCount = 0;
    }

    /**
     * Searches for the first occurence of the given argument, using equals method.
     * @param e an object (possibly null)
     * @return the first index of the element in this list or -1 is it is there is no occurrence.
     */
    public int indexOf(Object e) {
        return indexOf(e, 0);
    }

    /**
     * Searches for the first occurence of the given argument, beginning the search at index,
     * using equals method.
     * @param e an object (possibly null)
     * @param offset the starting index for the search.
     * @return the first index of the element in this list or -1 is it is there is no occurrence.
     */
    public int indexOf(Object e, int offset) {
        if (e == null) {
            for (int i = offset; i < elementCount; i++)
                if (elementData[i] == null)
                    return i;
        } else {
            for (int i = offset; i < elementCount; i++)
                if (e.equals(elementData[i]))
                    return i;
        }
        return -1;
    }

    /**
     * Ensures that this ArrayList can hold the specified number of elements without growing.
     *
     * @param minCapacity the desired minimum capacity, an int >= 0
     */
    public void ensureCapacity(int minCapacity) {
        int oldCapacity = elementData.length;
        if (minCapacity > oldCapacity) {
            Object oldData[] = elementData;
            int newCapacity = (capacityIncrement <= 0 ?
                               (oldCapacity << 1) : (oldCapacity + capacityIncrement));
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            elementData = new Object[newCapacity];
            System.arraycopy(oldData, 0, elementData, 0, elementCount);
        }
    }

    /**
     * Service method to range check index.
     * @param index
     */
    private void rangeCheck(int index) {
        if (index >= elementCount || index < 0)
            throw new IndexOutOfBoundsException("Index: "+index+", Size: "+elementCount);
    }

    /**
     * Removes the element at the specified position in this ArrayList and decrements the element
     * count. This does not check that the index exists.
     *
     * @param index the index of the element to removed.
     */
    private void fastRemove(int index) {
        int numMoved = elementCount - index - 1;
        if (numMoved > 0)
            System.arraycopy(elementData, index+1, elementData, index, numMoved);
        elementCount--;
        elementData[elementCount] = null; /* to let gc do its work */
    }
}
