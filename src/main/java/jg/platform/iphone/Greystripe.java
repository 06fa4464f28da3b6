/*
 * Ad stub whose two queries both return false, so ads never show.
 */
package jg.platform.iphone;

public class Greystripe {

    private Greystripe() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean displayAd() {
        return false;
    }

}
