public final class Span
{
    public int mid;
    public int first;
    public int height;
    public int tail;
    public byte tag;
    public int extra;
    public long total;
    public SpanAttachment attachment;
    public SpanData helper;
    public boolean flag = Span.constants14[1] != 0;
    public int width;
    public int pos;
    private static int[] constants14;
    
    public final void setRange(final int n, final int extra) {
        this.pos = n;
        this.extra = extra;
        // Subtraction binds tighter than the shift, so this is (n - width) >> 2, which rounds down
        // even for negatives: n=10, width=2 gives 2, and n=1, width=2 gives -1.
        this.mid = n - this.width >> Span.constants14[0];
        this.tail = extra - this.height >> Span.constants14[0];
        this.tag = (byte)Span.constants14[0];
    }
    
    public Span(final short n, final short dataId, final int width, final int height, final int pos, final int n2) {
        this.total = 0L;
        this.first = n;
        this.helper = SpanDataRegistry.get(dataId);
        this.width = pos;
        this.height = height;
        this.pos = pos;
        this.extra = n2;
        this.mid = pos - width >> Span.constants14[0];
        this.tail = Span.constants14[2];
    }
    
    public Span(final short n, final short dataId, final int n2, final int extra) {
        this.total = 0L;
        this.first = n;
        this.helper = SpanDataRegistry.get(dataId);
        this.pos = n2;
        this.width = n2;
        this.extra = extra;
        this.height = extra;
        // Mid and tail stay 0 here, and tag is 1, while setRange sets tag to 2.
        this.tag = (byte)Span.constants14[3];
    }
    
    // Fills the constant table: 2, 0, 5, 1
    private static void initConstants() {
        constants14 = new int[4];
        Span.constants14[0] = "  ".length();
        Span.constants14[1] = ((0x8c ^ 0x96) & ~(0x23 ^ 0x39));
        Span.constants14[2] = (0x81 ^ 0x84);
        Span.constants14[3] = " ".length();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(78);
        cinitclone();
    }
}
