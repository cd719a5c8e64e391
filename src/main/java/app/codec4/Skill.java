/*
 * Tracks a skill's cooldown, which lasts size milliseconds from startTime, returns level and count
 * with optional Settings overrides, and draws the skill icon with an overlay while the cooldown
 * runs; its constants come from a table filled when the class loads.
 */
package app.codec4;

public final class Skill{
	
	public EffectInfo target;
	
	public boolean ready=constants18[0]!=0;
	
	public long startTime;
	public short tag;
	
	public int level;
	public int index;
	public int size;
	public int count;
	public int phase;
	public int mode;
	public int flags;
	
	public ItemEntry[] items;
	
	private static int[] constants18;
	public static void clears() {}
	static{
		Static.regClass(85);
		cinitclone();
	}
	public static void cinitclone(){
		initConstants();
	}
	private static void initConstants() {
		constants18=new int[9];
		constants18[0]=0;
		constants18[1]=0x333333;
		constants18[2]=6;
		constants18[3]=2;
		constants18[4]=0x444444;
		constants18[5]=9;
		constants18[6]=18;
		constants18[7]=1;
		constants18[8]=24;
	}
	public final boolean
		isCoolingDown(){
		return System.currentTimeMillis()-startTime<size?
			constants18[7]!=0
		:
			constants18[0]!=0;
	}
	public final int
		getLevel(){
		return Settings.useCustomLevel?Settings.customLevel:level;
	}
	public final int
		getCount(){
		if(!Settings.useCustomCount){
			return count;
		}else if(Settings.customCount<constants18[8]){
			return constants18[8];
		}else{
			return Settings.customCount;
		}
	}
	public final void
		render(int s,int e,Painter g){
		IconDrawer.draw(g,target.iconId,s,e,constants18[0],DrawConfig.anchor);
		long gap=System.currentTimeMillis()-startTime;
		if(gap<size){
			g.setColor(constants18[1]);
			// blink every few frames while ready is set
			if(this.ready&&(FrameCounter.ticks%constants18[2])>constants18[3]){
				g.setColor(constants18[4]);
			}
			
			// the overlay shrinks from the top as the time runs out
			int kp=(int)((gap*18L)/size);
			g.fillRect(
				s-constants18[5],
				e-constants18[5]+kp,
				constants18[6],
				constants18[6]-kp);
		}else{
			// The comparison is false, so ready is cleared once the cooldown has passed.
			ready=constants18[0]==constants18[1];
		}
	}
}
