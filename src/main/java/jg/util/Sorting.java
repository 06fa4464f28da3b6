package jg.util;

/**
 * A class containing a Merge Sort algorithm for sorting Objects.
 */
public class Sorting {
    public static interface Comparator {
        /**
         * Compares two objects.
         * @param o1 the first object to compare
         * @param o2 the second object to compare
         * @return a negative value if o1 &lt; o2, 0 if o1 = o2, and a positive value if o1 &gt; o2.
         */
        public int compare(Object o1, Object o2);
    }

    private Object[] target;
    private final Object[] source;
    private final Comparator comparator;

    private Sorting(Object[] a, Comparator c) {
        this.source = a;
        this.comparator = c;
    }

    /**
     * Sorts an Object array in-place.
     * @param x array to sort
     * @param comp comparator
     */
    public static void sort(Object[] x, Comparator comp) {
        new Sorting(x, comp).sort();
    }

    private void sort() {
        int len = this.source.length;

        this.insertionSort();
        if (len < 8) {
            insertionSort();
            return;
        }
        this.target = new Object[len];
        System.arraycopy(this.source, 0, this.target, 0, len);
        this.mergeSort(0, len, 0);
    }

    private void insertionSort() {
        int length = this.source.length;
        for (int i = 0; i < length; i++) {
            for (int j = i;
                    (j > 0) && (this.comparator.compare(this.source[j - 1],
                    this.source[j]) > 0); j--) {
                Object swap = this.source[j];
                this.source[j] = this.source[j - 1];
                this.source[j - 1] = swap;
            }
        }
    }

    private void mergeSort(int p, int r, int off) {
        int length = r - p;
        if (length < 8) {
            this.insertionSort();
            return;
        }

        int low = p, high = r;
        p += off;
        r += off;

        int mid = (p + r) >>> 1;

        mergeSort(p, mid, -off);
        mergeSort(mid, r, -off);


        /* If the list is already in sorted order, just copy it over.*/
        if (this.comparator.compare(this.target[mid - 1],
                this.target[mid]) <= 0) {
            System.arraycopy(this.target, p, this.source, low, length);
            return;
        }

        /*
        At this stage we need to merge the two arrays sorted arrays in order to
        have a single sorted array. Low to mid and mid to high will have to be
        checked to see which should be copied into the "new" array. This check
        will allow the destination array to be sorted.

        In This new array that will be filled, at each run we will have to
        check if there are other elements to be sorted:
        */

        for (int i = low, p1 = p, p2 = mid; i < high; i++) {

            if (p2 >= r || (p1 < mid
                    && this.comparator.compare(this.target[p1],
                    this.target[p2]) <= 0)) {
                this.source[i] = this.target[p1++];
            } else {
                this.source[i] = this.target[p2++];
            }

        }
    }
}
