/** The captions of Widget's soft keys; nothing sets them. */
public final class EffectConfig {
    /**
     * Neither field is initialized here, so both read null until assigned.
     */
    public static String defaultSource;
    public static String primary;
}
