/*
 * Extends Vector with a label and id, set only by the two-argument constructor and read through
 * getters; the element methods just delegate to Vector.
 */
import java.util.Vector;

@SuppressWarnings("unchecked")
public final class TaggedVector extends Vector
	{

		public TaggedVector()
		{
		}

		public TaggedVector(String name, int idx)
		{
			label = name;
			id = idx;
		}

		public final String getLabel()
		{
			return label;
		}

		public final int getId()
		{
			return id;
		}

		/**
		 * Each override is final and synchronized on this instance, so subclasses cannot change
		 * these operations.
		 */
		public final synchronized void insertElementAt(Object e, int i)
		{
			super.insertElementAt(e, i);
		}

		public final synchronized void addElement(Object e)
		{
			super.addElement(e);
		}

		public final synchronized void removeAllElements()
		{
			super.removeAllElements();
		}

		public final synchronized boolean removeElement(Object obj)
		{
			return super.removeElement(obj);
		}

		public final synchronized Object elementAt(int i)
		{
			return super.elementAt(i);
		}

		public final synchronized void removeElementAt(int i)
		{
			super.removeElementAt(i);
		}


		/**
		 * Stays null, and id stays zero, after the no-argument constructor.
		 */
		private String label;
		private int id;


		static
		{
			Static.regClass(82);
			cinitclone();
		}


		public static void cinitclone()
		{
		}
		public static void clears()
		{
		}
	}
