package app.codec2;

public final class ItemOption {
    private String frameName;
    public int frameIndex;

    public FrameSource frameSource;

    public final String getFrameName()
    {
        // Computed once and cached; later changes to frameIndex or frameSource never refresh it.
        if (frameName == null)
        {
            // '#' in the pattern becomes the index, or the index / 1000 for the three listed kinds
            if (frameSource.kind != constants[0]
                && frameSource.kind != constants[1]
                && frameSource.kind != constants[2])
            {
                frameName = TextUtil.replace(frameSource.pattern, "#", String.valueOf(frameIndex));
            } 
            else
            {
                // Index 1500 gives "1.5" and index 1000 gives "1.0".
                float seconds = frameIndex / 1000.0F;
                frameName = TextUtil.replace(frameSource.pattern, "#", String.valueOf(seconds));
            }     
        }
        
        return frameName;
    }

    private static int[]constants;
    public static void clears(){}
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        // The static block fills these before any getFrameName call.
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
