/*
 * Holds a list of Element objects. prune ticks each element, drops finished ones and may empty the
 * list for certain mode and value pairs, while render and renderReady draw the elements and shift
 * ready ones. Loop starts and offsets come from constants11, which the static initializer fills.
 */
package e;

public class EffectManager
{
	static
	{
		Static.regClass(148);
		cinitclone();
	}

	public ElementList elements = new ElementList();
	private static int[] constants11;

	public final void prune(byte mode, int i1)
	{
		for(int i = EffectManager.constants11[0]; i < elements.size(); i++)
		{
			Element element;
			if((element = (Element)elements.elementAt(i)) != null)
			{
				element.tick();
				if(element.done)
				{
					elements.removeElement(element);
					// Step back so the element that the removal shifted into this slot is not
					// skipped.
					i--;
				}
			}
		}

		// Clearing runs after the tick pass, so every element is ticked even when the list is then
		// emptied.
		if(mode == 0 && i1 == EffectManager.constants11[2])
			elements.removeAllElements();
		if(mode == EffectManager.constants11[3] && i1 == 0)
			elements.removeAllElements();
	}

	public static void cinitclone()
	{
		EffectManager.initConstants();
	}

	public final void render(Target target, int i, int j, int k)
	{
		for(int l = EffectManager.constants11[0]; l < elements.size(); l++)
		{
			Element element;
			if((element = (Element)elements.elementAt(l)) != null)
			{
				int i1 = j;
				if(element.ready)
					i1 = j + k + EffectManager.constants11[1];
				element.render(target, i, i1);
			}
		}
	}

	public final void renderReady(Target target, int i, int j, int k)
	{
		for(int l = EffectManager.constants11[0]; l < elements.size(); l++)
		{
			Element element;
			if((element = (Element)elements.elementAt(l)) != null)
			{
				int i1 = j;
				if(element.ready)
					i1 = j + k + EffectManager.constants11[1];
				element.renderReady(target, i, i1);
			}
		}
	}

	// the expressions evaluate to 0, 4, 14 and 1
	private static void initConstants()
	{
		EffectManager.constants11 = new int[4];
		EffectManager.constants11[0] = (0x95 + 0x72 - 0x71 + 0 ^ 0x11 + 0x4f - 0x1a + 0x5a) & (0x78 + 0x9a - 0x7e + 0xa ^ 0x8f + 0x7 - -0x8 + 0xa ^ -" ".length());
		EffectManager.constants11[1] = 0x80 ^ 0x84;
		EffectManager.constants11[2] = 0xdb ^ 0x8f ^ 0xfa ^ 0xa0;
		EffectManager.constants11[3] = " ".length();
	}

	public static void clears() {
	}

}
