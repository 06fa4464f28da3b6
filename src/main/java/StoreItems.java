/*
 * Holds one store entry: cost, image, level, display text and purchase or lock flags. Both
 * constructors set the same fields, but only the first records a type.
 */
import jg.Gob;

public class StoreItems {
	String name;
	String name2;
	int cost;
	Gob image;
	short level;
	byte curType;
	final byte NULL = -128;
	/**
	 * -128 (NULL) marks that no list slot is assigned yet.
	 */
	byte magicListIndex =NULL;
	short boughtCounter;
	String description="";
	boolean purchased =false;
	boolean locked=false;
	
	public StoreItems(int type, int cost, Gob image, int level) {
        this.cost = cost;
        this.image = image;
        // The cast to byte wraps values outside -128..127 before they are stored in the short, so
        // a level of 200 is kept as -56.
        this.level = (byte)level;
        curType = (byte)type;
        magicListIndex =NULL;
	}
	public StoreItems( int cost, Gob image, int level) {
        this.cost = cost;
        this.image = image;
        this.level = (byte)level;
        magicListIndex =NULL;
	}
}
