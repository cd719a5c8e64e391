/*
 * Fans buffer operations out to a vector of Element objects: relayAll calls process and
 * relayActive calls apply on each non-null element, widening the end index for active ones.
 * release resets every element, removes expired ones, and may clear the whole pool. All loop
 * starts and offsets come from constants0, which the static initializer fills.
 */
package codec;

public class ElementPool
{
   public ElementVector elements = new ElementVector();
   
   public final void relayAll(Buffer buf, 
                              int startIndex, 
                              int endIndex, 
                              int pos)
   {
      int x[] = constants0;
      Element el;
      for(int i = x[0]; i < elements.size(); i++)
      {
         if((el = (Element) elements.elementAt(i)) != null)
         {
            int k = endIndex;
            // Active elements get the end pushed out by pos plus 4, e.g. endIndex 10 and pos 3
            // give 17; inactive ones keep endIndex.
            if(el.active)
               k = endIndex + pos + x[1];
            el.process(buf, startIndex, k);
         }
      }
   }

   public final void release(byte type, int index)
   {
      int i = constants0[0];
      for(; i < elements.size(); i++)
      {
         Element el;
         if((el = (Element) elements.elementAt(i)) != null)
         {
            el.reset();
            if(el.expired)
            {
               elements.removeElement(el);
               // Step back so the element that shifts into slot i after removal is not skipped.
               i--;
            }
         }
      }
      // The pool is emptied for type 0 with index 14 or type 1 with index 0, after the reset and
      // expiry pass has run.
      if((type == 0) && (index == constants0[2]))
         elements.removeAllElements();
      if((type == constants0[3]) && (index == 0))
         elements.removeAllElements();
   }

   
   public final void relayActive(Buffer buf, 
           int startIndex, 
           int endIndex, 
           int pos)
   {
	  int x[] = constants0;
      Element elem;
      for(int j = x[0]; j < elements.size(); j++)
      {
         if((elem = (Element) elements.elementAt(j)) != null)
         {
		    int shift = endIndex;
		    // Same widening as relayAll, but the element's apply receives the range instead of
		    // process.
		    if(elem.active)
		       shift = endIndex + pos + x[1];
		    elem.apply(buf, startIndex, shift);
         }
      }
   }
      
   public static void clears()
   {
   }

   
   static
   {
      Static.regClass(148);
      cinitclone();
   }

   private static int[] constants0;

   public static void cinitclone()
   {
      initConstants_0();
   }

  // Evaluates to {0, 4, 14, 1}.
  private static void initConstants_0()
  {
     constants0 = new int[4];
     constants0[0] = (149 + 114 - 113 + 0 ^ 17 + 79 - 26 + 90)
           & (120 + 154 - 126 + 10 ^ 143 + 7 - -8 + 10 ^ -" ".length());
     constants0[1] = 0x80 ^ 0x84;
     constants0[2] = 0xdb ^ 0x8f ^ (0xfa ^ 0xa0);
     constants0[3] = " ".length();
  }
}
