/*
 * Repeatedly passes a task's target to the engine on a background thread, sleeping Settings.delay
 * between passes, while the task has some left, status is positive, the modes match and the pass
 * budget allows. One shared instance holds the task, budget and started flag.
 */
package com.example.worker;

import com.example.core.Config;
import com.example.core.Engine;
import com.example.core.Game;
import com.example.core.Settings;
import com.example.core.Static;
import com.example.core.Task;
import com.example.core.Util;

	public final class Worker implements Runnable {
	private static Worker instance;
		
	private Task task;
	private boolean started;
	private int remaining;
		
	private static int[] constants;
	
	static {
		Static.regClass(119);
		cinitclone();
	}

		/**
		 * Created on first call, then reused by every caller.
		 */
		public static Worker getInstance() {
			if (instance == null) {
				instance = new Worker();
			}
			return instance;
		}

	
		public final void start(Task task, int remaining) {
			if (this.started) {
				return;
			}

			this.task = task;
			this.started = (constants[0] != 0);
			this.remaining = remaining;
	
			new Thread(this).start();
	}

	public final void run() {
		// a remaining value of -1 keeps the worker going without a limit
		while ((this.task != null) && (this.task.remaining > 0)
				&& (Util.getStatus() > 0)
				&&  (Config.mode == Game.getMode())
				&&  (((this.remaining == constants[1]) || (this.remaining > 0)))) {
			
			Engine.getInstance().process(this.task.target);
			// Only a positive budget counts down, so the unlimited sentinel never changes.
			if (this.remaining > 0) {
				this.remaining -= constants[0];
			}
			Util.sleep((long) Settings.delay);
		}
		// start refuses a new thread while this flag is set.
		this.started = (constants[2] != 0);
	}
	
	public static void clears(){ 
	}
		
	public static void cinitclone(){
		initConstants();
	}
	
	private static void initConstants(){
		constants = new int[3];
		constants[0] = "  ".length() >>> 1;
		constants[1] = -("  ".length() >>> 1);
		constants[2] = (0x2f ^ 0x3e) & ~(2 ^ 0x13);
	}
}
