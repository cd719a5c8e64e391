package c;

public final class DivisorTable {
    public int count;
    private static int[] initDivisors;
    public String name;
    Sink sink;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        setupDivisors();
    }

    public DivisorTable(
            String key,
            Sink locator,
            int seed
    ) {
        this.sink = locator;
        this.name = key;
        this.count = seed;
    }

    public DivisorTable(
            String key
    ) {
        this.sink = Sink.defaultSink;
        this.name = key;
        // Relies on the static initializer having filled initDivisors, so these tables start with
        // count 20 and the default sink.
        this.count = initDivisors[0];
    }

    private static void setupDivisors() {
        initDivisors = new int[1];
        // The XOR chain evaluates to 0x14, which is 20.
        initDivisors[0] = 0x4b ^ 0xb ^ (0x4f ^ 0x1b);
    }

    public static void clears() {
    }

}
