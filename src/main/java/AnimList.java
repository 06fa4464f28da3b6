/**
 * Fixed-capacity list of animation objects that keeps background items at the front: slots
 * 0..backEndPt hold background items, and the remaining slots up to endPt hold the rest. Adding or
 * inserting a background item grows that front block by moving its first non-background neighbour
 * to the end. remove fills the gap from the last background slot and the end, so order is not
 * preserved. Exceeding capacity throws ArrayIndexOutOfBoundsException.
 */
public class AnimList {
	AnimObj v[];
	byte backEndPt = -1;

	short endPt = -1;

	public AnimList(int size) {
		v = new AnimObj[size];
	}

	void clear() {
		endPt = -1;
		backEndPt = -1;
		for (int i=0; i<v.length; i++) {
			v[i] = null;
		}
	}
	
	AnimObj get(int index) {
		return v[index];
	}

	void insert(int index, AnimObj animObj) {

		if (animObj.backgroundItem)
		{
			endPt++;
			backEndPt++;
			v[endPt] = v[backEndPt];
			v[backEndPt] = v[index];
		}
		else
		{
			endPt++;
			v[endPt] = v[index];
		}
		v[index] = animObj;

	}
	
	void add(AnimObj animObj) {

		if (animObj.backgroundItem)
		{
		backEndPt++;
		endPt++;
		v[endPt] = v[backEndPt];
		v[backEndPt] = animObj;
		}
		else
		{
			endPt++;
			v[endPt] = animObj;
		}

	}

	int size() {
		return endPt + 1;
	}

	void remove(int index) {

		if (v[index].backgroundItem && backEndPt > -1)
		{
			v[index] = v[backEndPt];
			v[backEndPt] = v[endPt];
			v[endPt] = null;
			endPt--;
			backEndPt--;
		}
		else
		{
			v[index] = v[endPt];
			v[endPt] = null;
			endPt--;
		}
	}

	boolean isEmpty() {
		return (endPt == -1);
	}

	int capacity() {
		return v.length;
	}
}
