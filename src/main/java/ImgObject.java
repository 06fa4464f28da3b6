/*
 * Holds a Gob image with an x, y position, an anc value, a show flag that starts true and an
 * optional byte ID.
 */
import jg.Gob;

public class ImgObject
{
    public Gob img;
    /**
     * Neither constructor sets img2 or img3.
     */
    public Gob img2;
    public Gob img3;
    public int x;
    public int y;
    public int anc;
    public boolean show;
    public byte ID;
    
    public ImgObject ( Gob _img, int _x, int _y, int _anc )
    {
        img = _img;
        x = _x;
        y = _y;
        anc = _anc;
        show = true;
    }
    
    public ImgObject ( Gob _img, int _x, int _y, int _anc, byte id )
    {
        img = _img;
        x = _x;
        y = _y;
        anc = _anc;
        ID = id;
        show = true;
    }
}
