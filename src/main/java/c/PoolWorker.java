/*
 * Runs a worker loop that removes Task items from the front of a dispatcher's queue and passes
 * each to Dispatcher.process. The constructor first gives the dispatcher a fresh TaggedVector
 * queue, and run drains it only while the dispatcher is running and active.
 */
package c;

public final class PoolWorker
	implements		Runnable
	{
		public PoolWorker(Dispatcher pvector)
		{
			pool = pvector;
			Dispatcher.setQueue(pvector, new TaggedVector());
		}


		public final void run()
		{
			// Drains the dispatcher's queue while it is active, polling every 10 ms
			while (pool.running)
			{
				try
				{
					if (pool.active)
					{
						while (Dispatcher.getQueue(pool).size() > 0)
						{
							TaskHooks.beforeRun();
							Task item = (Task) Dispatcher.getQueue(pool).elementAt(indexes[0]);
							Dispatcher.getQueue(pool).removeElementAt(indexes[0]);
							Dispatcher.process(pool, item);
						}
					}
					try
					{
						Thread.sleep(10L);
					}
					catch (InterruptedException e1) { }
				}
				catch (Exception e)
				{
					// An exception from a task is printed and polling goes on.
					e.printStackTrace();
				}
			}
		}


		private static void initIndexes()
		{
		indexes = new int[1];
		// evaluates to 0
		indexes[0] =  (0x86 ^ 0xc5 ) & ~ (0x2e ^ 0x6d );
		}


		final Dispatcher pool;
		private static int indexes[];


		static
		{
			Static.regClass(71);
			cinitclone();
		}


		public static void cinitclone()
		{
			initIndexes();
		}
		public static void clears()
		{
		}
	}
