/*
 * Plain data holder with four public int fields; loading the class calls Static.regClass.
 */
package app.codec4;

public final class EffectFrame
{
    static { Static.regClass(137);
cinitclone();}

    public static void cinitclone() {
}

    public static void clears() {
	}

    public int codeA;
    public int codeB;
    public int codeC;
    public int codeD;
}
