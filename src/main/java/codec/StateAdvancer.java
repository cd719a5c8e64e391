package codec;

public final class StateAdvancer
{
	private static int[] limits;

	// Steps the accumulated low and high values forward, clamping them, then eases the
	// encoded values toward them through fixed-point accumulators.
	public final void advanceState()
	{
		if (weight != 0 && !finished)
		{
			if (useLower)
			{
				accLow += weight / limits[10];
				if (accLow < 0)
					accLow = limits[3];
				else if (accLow > lowMax)
					accLow = lowMax;
				else
					encLow = accLow;
			}
			else
			{
				accHigh += weight / limits[10];
				if (accHigh < 0)
					accHigh = limits[3];
				else if (accHigh > highMax)
					accHigh = highMax;
				else
					encHigh = accHigh;
			}
			weight = weight * limits[11] / limits[8];
			// A weight inside this band snaps to limits[3] instead of decaying further.
			if (weight < limits[10] && weight > limits[12])
				weight = limits[3];
		}

		if (encHigh != accHigh && !finished)
		{
			// The difference is scaled up before accumulating, and the right shift below scales it
			// back down. The masked accumulator carries over to the next call.
			diffHigh = (accHigh - encHigh) << limits[2];
			shiftAcc += diffHigh;
			encHigh += shiftAcc >> limits[13];
			shiftAcc &= limits[14];
		}

		if (encLow != accLow && !finished)
		{
			diffLow = (accLow - encLow) << limits[2];
			lowAcc += diffLow;
			encLow += lowAcc >> limits[13];
			lowAcc &= limits[14];
		}
	}
}
