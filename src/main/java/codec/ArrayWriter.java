package codec;

/**
 * Writes either a region followed by its items, or one animated frame, depending on singleFrame.
 */
public final class ArrayWriter extends BaseWriter
{
	private static int[] constants4;

	// write this and its items to the output
	public final void writeTo(Output out)
	{
		// Multi-frame path: draws a region picked by amount, then the items, and always returns
		// before the frame logic.
		if (!singleFrame)
		{
			// the region written depends on the amount
			if (amount > constants4[44])
			{
				// Only this top band offsets the source by row; the lower bands all start at the
				// same corner.
				out.writeRegion(Assets.regionSource, constants4[2],
						row * constants4[23], constants4[71], constants4[23],
						mode,
						x,
						y,
						constants4[2]);
			} else if (amount > constants4[45] && amount <= constants4[44])
			{
				out.writeRegion(Assets.regionSource, constants4[2], constants4[2], constants4[16], constants4[16],
						mode,
						x,
						y,
						constants4[2]);
			} else if (amount > constants4[46] && amount <= constants4[45])
			{
				// This band and the next write the same region, so they look the same.
				out.writeRegion(Assets.regionSource, constants4[2], constants4[2], constants4[26], constants4[26],
						mode,
						x,
						y,
						constants4[2]);
			} else if (amount > 0 && amount <= constants4[46])
			{
				// When amount is zero or negative no region is written, but the items below are
				// still written.
				out.writeRegion(Assets.regionSource, constants4[2], constants4[2], constants4[26], constants4[26],
						mode,
						x,
						y,
						constants4[2]);
			}
			// Null entries are skipped, so a vector with gaps is allowed.
			for (int i=constants4[2]; i<items.size(); i++)
			{
				Item item;

				if ((item = (Item) items.elementAt(i)) != null)
				{
					item.write(out);
				}
			}
			return;
		}
		// the frame is chosen by the kind and the shared counter
		int i = Clock.ticks % constants4[11];
		if (kind == constants4[53])
		{
			if (i < constants4[25])
			{
				FrameWriter.writeFrame(out, constants4[54],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			FrameWriter.writeFrame(out, constants4[55],
								  x,
								  y,
								  constants4[2],
								  constants4[4]);
			return;
		}
		if (kind == constants4[56])
		{
			int klen;
			// The checks run in order, so each frame covers the ticks left over from the checks
			// above it. Ticks at or past constants4[24] write nothing.
			if ((klen = Clock.ticks % constants4[57]) < constants4[25])
			{
				FrameWriter.writeFrame(out,
									  constants4[58],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[26])
			{
				FrameWriter.writeFrame(out,
									  constants4[59],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[27])
			{
				FrameWriter.writeFrame(out,
									  constants4[58],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[24])
			{
				FrameWriter.writeFrame(out,
									  constants4[60],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
		} else if (kind == constants4[61])
		{
			int klen;
			// This kind cycles on its own period, constants4[18], not constants4[57].
			if ((klen = Clock.ticks % constants4[18]) < constants4[25])
			{
				FrameWriter.writeFrame(out,
									  constants4[62],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[26])
			{
				FrameWriter.writeFrame(out,
									  constants4[63],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[27])
			{
				FrameWriter.writeFrame(out,
									  constants4[64],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[24])
			{
				FrameWriter.writeFrame(out,
									  constants4[65],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
		} else if (kind == constants4[66])
		{
			int klen;
			if ((klen = Clock.ticks % constants4[57]) < constants4[25])
			{
				FrameWriter.writeFrame(out,
									  constants4[67],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[26])
			{
				FrameWriter.writeFrame(out,
									  constants4[59],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[27])
			{
				FrameWriter.writeFrame(out,
									  constants4[68],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[24])
			{
				FrameWriter.writeFrame(out,
									  constants4[60],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
		} else if (kind == constants4[69] || kind == constants4[70])
		{
			int klen;
			if ((klen = Clock.ticks % constants4[57]) < constants4[25])
			{
				FrameWriter.writeFrame(out,
									  constants4[67],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[26])
			{
				FrameWriter.writeFrame(out,
									  constants4[59],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[27])
			{
				FrameWriter.writeFrame(out,
									  constants4[68],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
			if (klen < constants4[24])
			{
				FrameWriter.writeFrame(out,
									  constants4[60],
									  x,
									  y,
									  constants4[2],
									  constants4[4]);
				return;
			}
		}
	}
}
