import java.util.Vector;

public final class Lightning extends EffectBase {
	private int[] values;
	private Vector lane;
	private Vector[] lanes;
	private LightningPoint node;
	private int phase, counter;
	private int limit;
	private boolean paused, active;
	private long lastTick;
	private int age;
	private static int[] consts;
	static {
		Static.regClass(131);
		cinitclone();
	}

	/**
	 * Draws each walked segment whose two endpoints are both near. When paused and active, age
	 * counts the segments handled this call and stops once it reaches limit. Limit then grows by
	 * consts[5], so each call reveals more of the path.
	 */
	public final void paint(ScaledGraphics paramWorld) {
		this.age = consts[1];
		this.counter += consts[3];
		if (this.counter >= consts[6]) {
			this.counter = consts[1];
		}
		if (this.lanes != null) {
			for (int i = consts[1]; i < this.lanes.length; i++) {
				for (int j = consts[1]; j < this.lanes[i].size(); j++) {
					LightningPoint localNode1;
					// A point whose next index falls outside its own lane ends a run, so no
					// segment is drawn from it.
					if (((localNode1 = (LightningPoint) this.lanes[i].elementAt(j)).next < 0)
							|| (localNode1.next >= this.lanes[i].size())) {
						continue;
					}
					LightningPoint localNode2 = (LightningPoint) this.lanes[i].elementAt(localNode1.next);
					if ((GameScr.isVisible(localNode1.x, localNode1.y))
							&& (GameScr.isVisible(localNode2.x, localNode2.y))) {
						paramWorld.setColor(this.values[consts[1]]);
						paramWorld.drawLine(localNode1.x, localNode1.y, localNode2.x, localNode2.y);
						if (localNode1.state == consts[7]) {
							paramWorld.setColor(this.values[consts[3]]);
							paramWorld.drawLine(localNode1.x - consts[3], localNode1.y,
									localNode2.x - consts[3], localNode2.y);
							if ((this.paused) && (this.active)) {
								paramWorld.drawLine(localNode1.x + consts[3], localNode1.y,
										localNode2.x + consts[3], localNode2.y);
							}
						}
					}
					if ((this.paused) && (this.active)) {
						this.age += consts[3];
						if (this.age >= this.limit) {
							this.limit += consts[5];
							// Returning here also skips the frame advance below for this call.
							return;
						}
					}
				}
				// Assumes lane and lanes have the same length, which build sets up by sizing lanes
				// from the vector it stores in lane.
				LightningPoint localNode = (LightningPoint) this.lane.elementAt(i);
				localNode.frame += consts[3];
				if (localNode.frame >= consts[6]) {
					localNode.frame = (byte) consts[1];
				}
			}
		}
	}

	private static void initConsts() {
		consts = new int[16];
		consts[0] = "  ".length();
		consts[1] = (0x86 ^ 0xE7) & ~(0x30 ^ 0x51);
		consts[2] = ~0x200 & 0xFCFEFD;
		consts[3] = " ".length();
		consts[4] = -(~0x1CF0 & 0x5CF4) & (~0 & 0xAAF7FF);
		consts[5] = 0x6F ^ 0x68;
		consts[6] = 0x7A ^ 0xC ^ (0x57 ^ 0x2D);
		consts[7] = -" ".length();
		consts[8] = 0x11 ^ 0x3E ^ (0x78 ^ 0x33);
		consts[9] = 0x15 ^ 0x27;
		consts[10] = 0xE1 ^ 0x92 ^ (0x67 ^ 0x1B);
		consts[11] = 0xC4 ^ 0xB7 ^ (0x2 ^ 0x7B);
		consts[12] = 0xCE ^ 0x92 ^ (0xEE ^ 0xB7);
		consts[13] = 0x2D ^ 0x7F ^ (0x1C ^ 0x5A);
		consts[14] = 140 + 80 - 204 + 164;
		consts[15] = "   ".length();
	}

	public final void update() {
		// With no origin yet, the lightning is queued in EffectBase.second and nothing else runs.
		if (this.node == null) {
			EffectBase.second.addElement(this);
			return;
		}
		try {
			// Rebuilds only on ticks where Game.ticks modulo consts[0] equals consts[3].
			if (Game.ticks % consts[0] == consts[3]) {
				// Every node is reset to the unvisited state, so build's random pick can reach all
				// of them again.
				this.node.next = ((byte) consts[7]);
				this.node.state = ((short) consts[7]);
				for (int i = consts[1]; i < this.lane.size(); i++) {
					LightningPoint localNode;
					(localNode = (LightningPoint) this.lane.elementAt(i)).state = ((short) consts[7]);
					localNode.next = ((byte) consts[7]);
				}
				if ((this.paused) && (this.active)
						&& (this.lane.size() > consts[3])) {
					// Time is in hundredths of a second, so 30 means more than 300 ms since the
					// last origin change.
					if (System.currentTimeMillis() / 10L - this.lastTick > 30L) {
						this.lastTick = (System.currentTimeMillis() / 10L);
						// The lane's first point becomes the new origin and leaves the lane, so
						// the path starts one point further along.
						this.node = ((LightningPoint) this.lane.elementAt(consts[1]));
						this.lane.removeElementAt(consts[1]);
					}
				}
				build(this.lane, this.node, this.paused);
				// After phase passes consts[15], the lightning leaves EffectBase.first and limit is
				// reset.
				if (this.phase > consts[15]) {
					this.limit = consts[5];
					EffectBase.first.removeElement(this);
				}
				this.phase += consts[3];
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public static void spawn(Vector paramVector, LightningPoint paramNode, int paramInt) {
		Lightning localEntity;
		(localEntity = new Lightning()).values[consts[3]] = paramInt;
		// drop points that are too far away from the origin
		for (int i = consts[1]; i < paramVector.size(); i++) {
			LightningPoint localNode;
			if (((localNode = (LightningPoint) paramVector.elementAt(i)) != null)
					&& ((Utils.abs(localNode.x - paramNode.x) >= consts[8]) || (Utils
							.abs(localNode.y - paramNode.y) >= consts[9]))) {
				// Stepping i back keeps the element that shifts into slot i from being skipped.
				paramVector.removeElementAt(i);
				i--;
			}
		}
		localEntity.build(paramVector, paramNode, consts[3] != 0);
		EffectBase.first.addElement(localEntity);
	}

	public Lightning() {
		this.values = new int[consts[0]];
		this.values[consts[1]] = consts[2];
		this.values[consts[3]] = consts[4];
		this.lane = new Vector();
		this.lastTick = 0L;
		this.paused = (consts[1] != 0);
		this.active = (consts[3] != 0);
		this.phase = (this.age = this.counter = consts[1]);
		this.limit = consts[5];
	}

	private void build(Vector paramVector, LightningPoint paramNode, boolean paramBoolean) {
		// An empty vector leaves every field as it was, so lanes can stay null.
		if (paramVector.size() == 0) {
			return;
		}
		this.paused = paramBoolean;
		if (!paramBoolean) {
			// sort the points by x
			int i = paramVector.size();
			for (int k = consts[1]; k < i - consts[3]; k++) {
				LightningPoint localNode1 = (LightningPoint) paramVector.elementAt(k);
				for (int m = k + consts[3]; m < i; m++) {
					LightningPoint localNode2 = (LightningPoint) paramVector.elementAt(m);
					if (localNode1.x > localNode2.x) {
						paramVector.setElementAt(localNode1, m);
						paramVector.setElementAt(localNode2, k);
						// Keeps localNode1 equal to whatever now sits at index k.
						localNode1 = localNode2;
					}
				}
			}
		}
		this.lane = paramVector;
		this.node = paramNode;
		this.lanes = new Vector[paramVector.size()];
		for (int j = consts[1]; j < this.lanes.length; j++) {
			this.lanes[j] = new Vector();
		}
		paramNode.next = ((byte) consts[7]);
		this.lanes[consts[1]].addElement(paramNode);

		int target = consts[7];
		int n = consts[1];
		while (n < paramVector.size()) {
			int startX = paramNode.x;
			int startY = paramNode.y;
			if ((paramBoolean) && (target != consts[7])) {
				LightningPoint previousNode = (LightningPoint) paramVector.elementAt(target);
				startX = previousNode.x;
				startY = previousNode.y;
			}
			if (!paramBoolean) {
				// pick one of the points not reached yet at random
				int remaining = consts[1];
				for (int i1 = consts[1]; i1 < paramVector.size(); i1++) {
					if (((LightningPoint) paramVector.elementAt(i1)).state == consts[7]) {
						remaining++;
					}
				}
				int picked = consts[7];
				// Only points still unvisited can be picked, and a picked point is marked so it is
				// not chosen twice.
				if (remaining != 0) {
					int choice = Utils.randomInt(remaining);
					int i3 = consts[1];
					for (int i4 = consts[1]; i4 < paramVector.size(); i4++) {
						LightningPoint candidate;
						if ((candidate = (LightningPoint) paramVector.elementAt(i4)).state == consts[7]) {
							if (choice == i3) {
								candidate.state = ((short) consts[1]);
								picked = i4;
								break;
							}
							i3++;
						}
					}
				}
				target = picked;
			} else {
				target++;
			}
			int index = this.lanes[target].size() - consts[3];
			LightningPoint targetNode;
			int angle = Utils.arcAngle((targetNode = (LightningPoint) paramVector.elementAt(target)).x - startX,
					-(targetNode.y - startY));
			int step = Utils.randomInt(consts[10]) + consts[11];
			int i3 = consts[1];
			// walk towards the target with a slightly jittered direction
			while (true) {
				int i4 = consts[1];
				if (i3 != 0) {
					i4 = angle - consts[12] + Utils.randomInt(consts[11]);
				}
				int i5 = Utils.normalizeAngle(i4);
				int dx = step * i3 * Utils.cosFromAngle(i5) >> consts[11];
				int dy = -(step * i3 * Utils.sinFromAngle(i5)) >> consts[11];
				LightningPoint point = new LightningPoint(startX + dx, startY + dy, index++);
				this.lanes[target].addElement(point);
				// The walk stops consts[13] short of the target's distance, and n counts the
				// targets reached.
				if (Utils.integerDistance(startX, startY, startX + dx, startY + dy)
						>= Utils.integerDistance(startX, startY, targetNode.x, targetNode.y) - consts[13]) {
					n++;
					break;
				}
				i3++;
			}
		}
		for (int ii = consts[1]; ii < this.lanes.length; ii++) {
			// The size is read before the end point and branches are added, so branches grow only
			// from the original walk points.
			int i = this.lanes[ii].size();
			LightningPoint localNode;
			(localNode = (LightningPoint) paramVector.elementAt(ii)).next = ((byte) (this.lanes[ii].size() - consts[3]));
			localNode.state = ((short) consts[7]);
			LightningPoint mo;
			(mo = new LightningPoint(localNode.x, localNode.y, localNode.next)).state = ((short) consts[7]);
			this.lanes[ii].addElement(mo);
			// add short random branches around each point
			for (int i1 = consts[3]; i1 < i; i1++) {
				LightningPoint base = (LightningPoint) this.lanes[ii].elementAt(i1);
				int i5 = Utils.randomInt(consts[0]);
				for (int i6 = consts[1]; i6 < i5; i6++) {
					int i7 = consts[14] + Utils.randomInt(consts[14]);
					int radius = consts[12] + Utils.randomInt(consts[11]);
					int i8 = radius * Utils.cosFromAngle(Utils.normalizeAngle(i7)) >> consts[11];
					int i9 = -(radius * Utils.sinFromAngle(Utils.normalizeAngle(i7))) >> consts[11];
					(mo = new LightningPoint(base.x + i8, base.y + i9, i1)).state = ((short) consts[1]);
					this.lanes[ii].addElement(mo);
				}
			}
		}
	}
	public static void cinitclone() { initConsts(); }
	public static void clears() {}
}
