/**
 * Fixed-capacity array of bullets packed into slots 0..endPt. add appends, and remove moves the
 * last bullet into the freed slot, so order changes. Going past capacity throws
 * ArrayIndexOutOfBoundsException.
 */
public class BulletList {
	BulletObject v[];

	short endPt = -1;

	public BulletList(int size) {
		v = new BulletObject[size];
	}

	void clear() {
		
		endPt = -1;
		for (int i=0; i<v.length; i++) {
			v[i] = null;
		}
	}

	BulletObject get(int index) {
		return v[index];
	}
	
	void add(BulletObject animObj) {

		endPt++;
		v[endPt] = animObj;

	}

	int size() {
		return endPt + 1;
	}

	void remove(int index) {

			v[index] = v[endPt];
			v[endPt] = null;
			endPt--;

	}

	boolean isEmpty() {
		return (endPt < 0);
	}

	int capacity() {
		return v.length;
	}
}
