package codec;

public final class Segment extends SegmentBase
{
   private static int[] constants4;

   public static void addEntry(int offset, int length, BasicSource source)
   {
      SegmentBase.segments.addElement(new Segment(offset, length, source));
   }

   public static void addEntryWithFlags(int offset, int length, boolean flag, short tag, int count, int limit, int step, RangeSource source)
   {
      // The tag is kept only in shared static state, not in the segment, so each call overwrites
      // the previous tag.
      currentTag = tag;
      SegmentBase.segments.addElement(new Segment(offset, length, flag, count, limit, step, source));
   }

   private Segment(int offset, int length, boolean flag, int count, int limit, int step, RangeSource source)
   {
      state = constants4[2];
      this.offset = offset;
      this.length = length;
      flagged = flag;
      this.count = count;
      this.limit = limit;
      this.step = step;
      this.source = source;
      if (flag)
      {
         // Uses the cycle index before it advances, so consecutive flagged segments get successive
         // values.
         applyValue(cycleIndex * constants4[3]);

         // Advance the shared cycle and wrap it around past its upper bound
         cycleIndex += constants4[1];
         if (cycleIndex > constants4[4])
         {
            cycleIndex = constants4[1];
            return;
         }
      }
      else
      {
         // Offsets beyond the source's range get a different value
         if (offset > source.maxOffset)
         {
            applyValue(constants4[5]);
            return;
         }
         // Offsets equal to maxOffset also land here.
         applyValue(constants4[6]);
      }
   }
}
