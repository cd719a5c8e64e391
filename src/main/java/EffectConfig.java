/** The captions of Widget's (id 116) soft keys; the tree never sets them. */
public final class EffectConfig {
    public static String defaultSource;
    public static String primary;
}
