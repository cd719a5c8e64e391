package app.codec2;

/**
 * Formats text by putting param into template.pattern, and caches the first result it produces.
 */
public final class ItemOption {
    private String text;
    public int param;

    public FrameSource template;

    public final String getText()
    {
        // Computed once and cached; later changes to param or template never refresh it.
        if (text == null)
        {
            // '#' in the pattern becomes the param, or the param / 1000 for the three listed kinds
            if (template.kind != constants[0]
                && template.kind != constants[1]
                && template.kind != constants[2])
            {
                // template must be non-null on the first call, because template.kind is read
                // before anything else.
                text = TextUtil.replace(template.pattern, "#", String.valueOf(param));
            } 
            else
            {
                // A param of 1500 gives "1.5" and 1000 gives "1.0".
                float seconds = param / 1000.0F;
                text = TextUtil.replace(template.pattern, "#", String.valueOf(seconds));
            }     
        }
        
        return text;
    }

    private static int[]constants;
    public static void clears(){}
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        // The static block fills these before any getText call.
        constants = new int[3];
        constants[0] = 62;
        constants[1] = 64;
        constants[2] = 70;
    
    }
    
    static{
        Static.regClass(113);
        cinitclone(); 
    }
    
    }
