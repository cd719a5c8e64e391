/*
 * A canvas that passes key, pointer and paint events on to a Painter engine, dividing pointer
 * coordinates by a pixel scale chosen in the constructor from the screen area. The static block
 * fills constants22 before any instance exists, because the scale field initializer, the
 * full-screen flag and the constructor all read it. getViewWidth and getViewHeight give the
 * logical view size in scaled pixels.
 */
import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

public final class GameCanvas extends Canvas  {
	public static GameCanvas instance = null;

	
	
	
	private Painter engine; 			/* Engine render
									 */
	
	private int scale = constants22[0]; /* Scale of the screen pixels
							  */
	
	
	private static boolean fullScreen;  /* Loader is run in full screen mode
	 									 */
	
	
	private int viewWidth;   
	private int viewHeight; 
	                    
	
	/* Constants
	 * */
	private static int[] constants22;
	

	static {
		Static.regClass(89);
		// The table must exist here, before the scale field initializer of any instance reads
		// constants22[0].
		cinitclone();
	}

	protected final void keyPressed(final int keyCode) {

		
		
		this.engine.keyPressed(keyCode);
		

	}

	
	protected final void keyReleased(final int keyCode) {

		this.engine.keyReleased(keyCode);
	}

	
	
	protected final void pointerDragged(final int x, int y) {
		// Integer division maps device pixels to logical ones; with a scale of 2, device x 5
		// becomes logical 2.
		final int scaledX = x / this.scale;
		final int scaledY = y /  this.scale;
		this.engine.pointerDragged(scaledX, scaledY);
	}

	
	
	protected final void pointerPressed(final int x, final int y) {
		final int scaledX = x /  this.scale;
		final int scaledY = y /  this.scale;
		this.engine.pointerPressed(scaledX, scaledY);
	}

	
	
	protected final void pointerReleased(final int x, final int y) {
		final int scaledX = x /  this.scale;
		final int scaledY = y /  this.scale;
		this.engine.pointerReleased(scaledX, scaledY);
	}

		
	
	protected final void paint(final Graphics g) {

		
		this.engine.paint(g);

		
	}


	
	public static void cinitclone() {
		initConstants();
		
		
		// Derived from the same entry the constructor passes to setFullScreenMode.
		fullScreen = constants22[0] != 0;
	}
	
	
	private static void initConstants() {
		constants22 = new int[6];
		constants22[0] = " ".length();
		constants22[1] = -(~0x700 & 0xF80) & (~0x1000 & 0x1FBC7F);
		constants22[2] = 0x79 ^ 0x7D;
		constants22[3] = "  ".length();
		constants22[4] = ~0x272 & 0x25A72;
		constants22[5] = "   ".length();
	}
	
	
	public GameCanvas()  {
	
		
		/* Set full screen mode
		 */
		this.setFullScreenMode(constants22[0] != 0);
		

		// ScaledGraphics.scale is shared static state that mirrors this.scale, so every branch
		// below sets both.
		ScaledGraphics.scale = GameCanvas.constants22[0];
		
		
		// The larger area threshold constants22[1] is tested first, so bigger screens take
		// constants22[2] before the constants22[4] test can pick constants22[5]; each view size is
		// the divided size plus constants22[3].
		if(!fullScreen) {
			/* Larger screens get a larger pixel scale */
			if((this.getWidth() * this.getHeight()) > (GameCanvas.constants22[1])) {
				ScaledGraphics.scale = this.scale = GameCanvas.constants22[2];
				
				this.viewWidth = (this.getWidth() / this.scale) +
						GameCanvas.constants22[3];
					
				this.viewHeight = (this.getHeight() / this.scale) +
						GameCanvas.constants22[3];
				return;
			}
			if((this.getWidth() * this.getHeight()) > (GameCanvas.constants22[4])) {
				ScaledGraphics.scale = this.scale = GameCanvas.constants22[5];
				
				this.viewWidth = (this.getWidth() / this.scale) +
						GameCanvas.constants22[3];
					
				this.viewHeight = (this.getHeight() / this.scale) +
						GameCanvas.constants22[3];
				return;
			}
			// Here viewWidth and viewHeight stay zero, which is why the view getters fall back to
			// the canvas size at this scale.
			ScaledGraphics.scale = this.scale = GameCanvas.constants22[0];
		}
	
		
	}
	

	
	/**
	 * Must be called before the first event or repaint, since every handler dereferences engine.
	 */
	public final void setEngine(final Painter e) {
		this.engine = e;
	}
	
		
	public static void clears() {
	}

	
	public final int getViewWidth() {
		int res = this.scale;
		if(res == constants22[0]) {
	        res = this.getWidth();			
		} else { 
	        res = this.viewWidth;			
		}

		return res;
	}
	
	
	
	public final int getViewHeight() {
		int res = this.scale;
		if(res == constants22[0]) {
	        res = this.getHeight();			
		} else { 
	        res = this.viewHeight;			
		}
		
		
		
		return res;
		
	}



	
}
